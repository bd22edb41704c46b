/*
 * A RecyclerView that lays out one cell per tab in a single-row grid and, when a tab is chosen,
 * swaps fragments in a container through a FragmentSwitcher. setup must run first: it stores the
 * holder factory and builds the switcher, and setTabs throws until it has. A click goes from a
 * TabHolder through TabAdapter.select into onTabClick. That either fires the reselect listener, or
 * shows the fragment, rebinds every cell and fires the change listener. The selected tab is not
 * stored here but read from the switcher's current tag.
 */
package com.obrato.tabbar

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.FragmentSwitcher
import app.fragment.TabTitleProvider
import app.text.ByteDecoder as StringDecoder

class TabBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.recyclerview.R.attr.recyclerViewStyle
): RecyclerView(context, attrs, defStyleAttr) {
    inner class TabAdapter: Adapter<TabHolder>() {
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun onBindViewHolder(
            holder: TabHolder,
            position: Int
        ) {
            holder.bind(tabs[position])
        }

        fun isSelected(tabKey: String): Boolean {
            return currentTab == tabKey
        }

        fun select(tabKey: TabTitleProvider) {
            onTabClick(tabKey.title)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TabHolder {
            return holderFactory(parent).also {
                it.adapter = this
            }
        }
    }

    val tabs = mutableListOf<TabTitleProvider>()
    lateinit var holderFactory: (ViewGroup)->TabHolder
    var ready = false
        private set
    var onTabReSelectListener: ((String)->Unit)? = null

    var onTabChangeListener: ((String)->Unit)? = null

    private lateinit var controller: FragmentSwitcher

    val tabAdapter = TabAdapter()

    /**
     * Reading this before setup throws, because controller is lateinit and only setup assigns it.
     */
    val currentTab: String? get() = controller.currentTag

    fun setup(
        fragmentManager: FragmentManager,
        fcId: Int,
        holderFactory: (ViewGroup) -> TabHolder,
        fragmentFactory: (String) -> Fragment
    ) {
        this.holderFactory = holderFactory
        controller = FragmentSwitcher(fragmentManager, fcId, fragmentFactory)
        ready = true
    }

    fun setTabs(list: List<TabTitleProvider>, recreateAll: Boolean, selected: String) {
        if (!ready) throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Drop the fragments of tabs that are gone, or of every tab when recreating all of them.
        this.tabs.forEach {
            if (!list.contains(it)) {
                controller.removeFragment(it.title)
            } else if (recreateAll) {
                controller.removeFragment(it.title)
            }
        }

        this.tabs.clear()
        this.tabs.addAll(list)
        // The span count equals the tab count, so three tabs give three spans and each cell takes
        // one column of a single row. An empty list gives a span count of zero, which
        // GridLayoutManager rejects with an exception.
        this.layoutManager = GridLayoutManager(context, list.size)
        this.adapter = tabAdapter
        tabAdapter.notifyDataSetChanged()
        // Posted so the selection runs after the new adapter data is applied. Because it goes
        // through onTabClick, a selected title that already matches the current tag only fires the
        // reselect listener.
        post {
            onTabClick(selected)
        }
    }

    fun onTabClick(tabTitle: String, parameters: Bundle? = null) {
        if (currentTab == tabTitle) {
            notifyReselect(tabTitle)
        } else {
            selectTab(tabTitle, parameters)
        }
    }
    fun getCurrentFragment(): Fragment? {
        return controller.currentFragment
    }

    fun refresh() {
        tabAdapter.notifyDataSetChanged()
    }

    fun notifyReselect(tabKey: String) {
        onTabReSelectListener?.invoke(tabKey)
    }

    fun selectTab(tabKey: String, parameters: Bundle?) {
        // Every current tab title is passed along with the key. The whole adapter is then rebound
        // so each holder can recompute its selected state from the new current tag.
        controller.showFragment(tabKey, tabs.map { it.title }, parameters)
        tabAdapter.notifyDataSetChanged()
        onTabChangeListener?.invoke(tabKey)
    }
}
