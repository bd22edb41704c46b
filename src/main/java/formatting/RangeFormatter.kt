/*
 * Builds one string for a start/end pair by formatting each bound with TimeUtils.formatMillis in
 * the given unit and joining them with the separator.
 */
package formatting

import app.text.ByteDecoder as StringDecoder

object RangeFormatter {

    @JvmField
    val EMPTY_VALUES = listOf<String>()

    @JvmStatic
    @JvmOverloads
    fun formatRange(
        start: Long?,
        end: Long?,
        unit: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        separator: CharSequence = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ): String {
        // A null bound is formatted as 0.
        val startText = TimeUtils.formatMillis(start ?: 0, unit)
        val endText = TimeUtils.formatMillis(end ?: 0, unit)
        return startText + separator + endText
    }

    fun getEmptyValues(): List<String> = EMPTY_VALUES

}
