/*
 * Shows each emoji string in a new EmojiTextView cell and reports the tapped cell's current text
 * to the optional listener.
 */
package com.obrato.widget.emoji

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import emoji.EmojiViewHolder

class EmojiAdapter(val emojis: List<String>) : RecyclerView.Adapter<EmojiViewHolder>() {
    var listener: EmojiPanel.EmojiSelectListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        // The click handler is attached once per view and reads the text at click time, so it
        // follows rebinding.
        return EmojiViewHolder(EmojiTextView(parent.context).apply {
            setOnClickListener {
                onEmojiClick(this@EmojiAdapter, this@apply, it)
            }
        })
    }

    private fun onEmojiClick(adapter: EmojiAdapter, emojiTextView: EmojiTextView, view: View) {
        // Taps are ignored while no listener is set.
        adapter.listener?.onEmojiSelected(emojiTextView.text.toString())
    }

    override fun getItemCount() = emojis.size

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        holder.bindText(emojis[position])
    }
}
