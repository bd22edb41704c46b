/*
 * Rebuilds emoji spans on a Spannable. Old EmojiSpan objects are removed first, then every pattern
 * match is trimmed of its first and last character to get a resource name. That name is resolved
 * to an id through emojiCache, and an EmojiSpan is attached only when the id is nonzero.
 */
package emoji

import android.content.Context
import android.text.Spannable
import app.text.ByteDecoder as StringDecoder

object EmojiParser {
    val emojiCache = mutableMapOf<String, Int>()
    fun applyEmojis(context: Context, spannable: Spannable) {
        spannable.getSpans(0, spannable.length, EmojiSpan::class.java).forEach(spannable::removeSpan)
        Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf())).findAll(spannable).toList().forEach { match ->
            val name = match.value.substring(1, match.value.length - 1)
            // Ids of 0 are cached too, so a name that did not resolve is not looked up again. A
            // name whose lookup threw is not cached and is retried each time.
            val resId = emojiCache[name] ?: resolveResourceId(context, name)
            if (resId != 0) {
                spannable.setSpan(EmojiSpan(context, resId),
                    match.range.first, match.range.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
    fun resolveResourceId(context: Context, name: String): Int {
        var resId: Int
        try {
            resId = context.resources.getIdentifier(name, StringDecoder.decode(byteArrayOf(), byteArrayOf()), context.packageName)
            emojiCache[name] = resId
        } catch (e: Exception) {
            resId = 0
        }
        return resId
    }
}
