package com.obrato.widget.emoji

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import emoji.EmojiParser

/**
 * Displays non-blank text after EmojiParser.applyEmojis has processed a spannable copy of it.
 */
class EmojiTextView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : AppCompatTextView(context, attributes) {
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null, empty or whitespace-only text goes straight to the superclass unparsed.
        if (text.isNullOrBlank()) {
            super.setText(text, type)
            return
        }
        // The builder copies the characters and spans, so parsing leaves the caller's text
        // untouched.
        val content = SpannableStringBuilder(text)
        EmojiParser.applyEmojis(context, content)
        super.setText(content, type)
    }
}
