package androidx.core.view.accessibility

/** Outlined string building: the builder, then a flag and a closing character. */
object lIiL_2 {
    @JvmStatic
    fun l丨(builder: StringBuilder, value: Boolean, end: Char): String = builder.append(value).append(end).toString()
}
