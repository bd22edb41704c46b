/*
 * Extension helpers that turn nullable values into non-null ones, either by failing or by falling
 * back to a default.
 */
package app.text2

import app.text.ByteDecoder as StringDecoder

fun <T : Any> T?.requireValue(name: String): T {
    // Throws IllegalStateException when the receiver is null, with a message built from decoded
    // text around the given name.
    checkNotNull(this) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + name +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    return this
}

fun Boolean?.booleanOrFalse(): Boolean {
    return this ?: false
}

fun Int?.intOrZero(): Int {
    return this ?: 0
}

fun Long?.longOrZero(): Long {
    return this ?: 0
}

fun Float?.floatOrZero(): Float {
    return this ?: 0f
}

fun Double?.doubleOrZero(): Double {
    return this ?: 0.0
}

fun Byte?.byteOrZero(): Byte {
    return this ?: 0
}

fun Short?.shortOrZero(): Short {
    return this ?: 0
}

fun Char?.charOrZero(): Char {
    return this ?: 0.toChar()
}

fun String?.blankOr(other: String): String {
    // Whitespace-only strings also fall back, so "  " returns other.
    return if (this.isNullOrBlank()) other else this
}

fun <T> T?.firstNonNull(other: T): T {
    return this ?: other
}

fun String?.stringOrEmpty(): String {
    return this ?: ""
}
