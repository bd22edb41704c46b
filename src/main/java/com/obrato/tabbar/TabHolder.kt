/*
 * Base view holder for one tab cell. bind attaches a click listener that routes through the owning
 * TabAdapter back into TabBar, then hands the tab to the subclass's onBind.
 * TabAdapter.onCreateViewHolder assigns the adapter field, which must be set before any click or
 * isSelected call.
 */
package com.obrato.tabbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fragment.TabTitleProvider

abstract class TabHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun inflate(parent: ViewGroup? = null, layoutId: Int): View {
            val context = parent?.context!!
            return LayoutInflater.from(context).inflate(layoutId, parent, false)
        }

        @JvmStatic
        protected fun handleClick(holder: TabHolder, tab: TabTitleProvider, v: View) {
            holder.adapter.select(tab)
        }
    }

    lateinit var adapter: TabBar.TabAdapter
    constructor(parent: ViewGroup?, layoutId: Int): this(inflate(parent, layoutId))

    /**
     * The listener is replaced on every bind, so a recycled holder always reports the tab it
     * currently shows.
     */
    fun bind(tab: TabTitleProvider) {
        itemView.setOnClickListener {
            handleClick(this, tab, it)
        }
        onBind(tab)
    }

    abstract fun onBind(tab: TabTitleProvider)

    fun isSelected(tabKey: String): Boolean {
        return adapter.isSelected(tabKey)
    }
}
