package ads

/** Outlined string building: the builder, then a flag and a closing character. */
object ToStringHelper {
    @JvmStatic
    fun appendLast(builder: StringBuilder, value: Boolean, end: Char): String = builder.append(value).append(end).toString()
}
