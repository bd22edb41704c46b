/*
 * An EditText that reruns EmojiParser.applyEmojis over its own editable buffer after every text
 * change.
 */
package com.obrato.widget.emoji

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import emoji.EmojiParser

class EmojiEditText @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : AppCompatEditText(context, attributes) {
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Parses the live Editable rather than the passed text, so spans land in the buffer
        // itself.
        EmojiParser.applyEmojis(context, getText()!!)
    }
}
