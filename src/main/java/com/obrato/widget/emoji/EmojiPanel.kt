/*
 * A RecyclerView that lists 105 generated emoji codes in a ten-column grid. It hands selections
 * through its EmojiAdapter to an EmojiSelectListener.
 */
package com.obrato.widget.emoji

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.text.ByteDecoder as StringDecoder

class EmojiPanel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr) {
    /**
     * Each code is a decoded prefix, a number from 1 to 105 and a closing bracket.
     */
    private val emojis = (1..105).map { "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$it]" }
    private val adapter: EmojiAdapter

    init {
        adapter = EmojiAdapter(emojis)
        // With ten columns, 105 items fill ten full rows and leave five items in the eleventh.
        val layoutManager = GridLayoutManager(context, 10)
        setLayoutManager(layoutManager)
        setAdapter(adapter)
    }

    /**
     * The adapter reads the listener on each click, so setting it later still takes effect.
     */
    fun setEmojiSelectListener(listener: EmojiSelectListener) {
        adapter.listener = listener
    }

    interface EmojiSelectListener {
        fun onEmojiSelected(emoji: String)
    }
}
