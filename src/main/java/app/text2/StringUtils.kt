/*
 * String helpers for parsing colours with a fallback, truncating, joining non-empty parts and
 * parsing integers leniently.
 */
package app.text2

import android.graphics.Color
import androidx.annotation.ColorInt
import app.text.ByteDecoder as StringDecoder

object StringUtils {

    fun parseColorOr(colorOrNull: String?, @ColorInt default: Int): Int {
        // Null input skips parsing; a string Color.parseColor cannot read is logged and replaced
        // by default.
        return colorOrNull?.let {
            try {
                Color.parseColor(colorOrNull)
            } catch (ex: Exception) {
                ex.printStackTrace()
                default
            }
        } ?: default
    }

    fun truncate(str: String?, maxLength: Int): String? {
        // maxLength must not be negative, or substring throws; "abcdef" with 3 gives "abc".
        return if (str != null && str.length > maxLength) {
            str.substring(0, maxLength)
        } else {
            str
        }
    }

    fun String?.ifEmptyUse(otherProvider: () -> String): String {
        return if (isNullOrEmpty()) {
            otherProvider.invoke()
        } else {
            this
        }
    }

    fun joinNonEmpty(
        parts: List<String>,
        separator: CharSequence = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        prefix: CharSequence = "",
        postfix: CharSequence = ""
    ): String {
        // Only empty strings are dropped; whitespace-only parts are still joined.
        return parts.filter { it.isNotEmpty() }.joinToString(separator, prefix, postfix)
    }

    fun String?.truncateWithSuffix(
        maxLength: Int,
        suffix: String? = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ): String? {
        return if (this != null && this.length > maxLength) {
            // The suffix is added after cutting, so the result can exceed maxLength by the
            // suffix's length.
            this.substring(0, maxLength) + (suffix ?: "")
        } else {
            this
        }
    }

    fun String?.toIntOr(default: Int = 0): Int {
        // Non-numeric text or text outside the Int range, such as "12a", yields default.
        return this?.toIntOrNull() ?: default
    }
}
