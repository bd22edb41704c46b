/*
 * TextView helpers for capping length, appending a line separator read lazily from a system
 * property with "\n" as fallback, and reading trimmed text.
 */
package app.text2

import android.text.InputFilter
import android.widget.TextView
import app.text.ByteDecoder as StringDecoder

val LINE_SEPARATOR = lazy { System.getProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: "\n" }

fun TextView.setMaxLength(maxLength: Int) {
    // Replaces any existing input filters rather than adding to them.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

fun TextView.appendNewLine() {
    append(getLineSeparator())
}

fun getLineSeparator(): String {
    return LINE_SEPARATOR.value
}

val TextView.trimmedText: String
    get() = text.toString().trim()
