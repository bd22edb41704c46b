/*
 * Minimal subclasses of each kind of base screen, built without XML layouts so tests can host them
 * in Robolectric. Two hand-written ViewBinding classes supply the views. Each view model fakes its
 * work with delay(1000), so tests control timing through the main looper clock. shown() reports
 * which state view of a stateful screen is visible.
 */
package com.solroto.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import animation.ViewContainer
import app.loading2.Event
import app.loading2.Session
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obrato.adapter.AppAdapter
import com.solroto.base.lce.LceFragment
import com.solroto.base.lce.LceViewModel
import com.solroto.base.loading.LoadingFragment
import com.solroto.base.loading.LoadingViewModel
import com.solroto.base.stateful.StatefulActivity
import com.solroto.base.stateful.StatefulViewModel
import com.solroto.base.vm.BaseViewModel
import com.solroto.base.vm.VMActivity
import kotlinx.coroutines.delay
import java.io.IOException

/** One subclass of each kind of base screen, as the app would write them; used by the example and the tests. */
class TextBinding(private val root: FrameLayout, val text: TextView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        /**
         * Has the same static inflate(LayoutInflater, ViewGroup?, Boolean) shape as a generated
         * view binding; parent and attach are ignored, so the FrameLayout root comes back
         * unattached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TextBinding {
            val text = TextView(inflater.context)
            return TextBinding(FrameLayout(inflater.context).apply { addView(text) }, text)
        }
    }
}

class ListBinding(private val root: RecyclerView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        /**
         * Same shape as TextBinding.inflate; the RecyclerView itself is the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = ListBinding(RecyclerView(inflater.context))
    }
}

/** VM: a counter. */
class CounterViewModel : BaseViewModel() {
    /**
     * Starts at 0, so a fresh CounterActivity shows "count 0".
     */
    val count = MutableLiveData(0)
}

class CounterActivity : VMActivity<CounterViewModel, TextBinding>() {
    /**
     * Every value the LiveData emits is written as "count N".
     */
    override fun initView() = observeData(viewModel.count) { binding.text.text = "count $it" }
}

/** Loading: an action that takes a second behind the loading overlay. */
class SaveViewModel : LoadingViewModel() {
    /**
     * The whole one-second delay runs inside withActionLoading, which is why the tests see the
     * overlay at time 0 and no overlay one second later.
     */
    fun save() = withActionLoading({ delay(1000) })
}

/**
 * Adds nothing to its base class; the type arguments choose the view model and the binding.
 */
class SaveFragment : LoadingFragment<SaveViewModel, TextBinding>()

/** Stateful: a greeting loaded behind the loading view. */
class GreetingViewModel : StatefulViewModel<String>() {
    /**
     * The event is unused; every load waits one second and returns "hello".
     */
    override suspend fun loadData(event: Event): String {
        delay(1000)
        return "hello"
    }
}

class GreetingActivity : StatefulActivity<GreetingViewModel, TextBinding, String>() {
    override fun showData(data: String?) {
        // A null result leaves the TextView empty.
        binding.text.text = data
    }
}

/** Lce: pages of 20 items, then a last page of 7; the first load fails once. */
class ItemsViewModel : LceViewModel() {
    /**
     * How many page-1 loads fail before one succeeds.
     */
    var failures = 1

    override suspend fun loadPagingData(event: Event): List<Any> {
        delay(1000)
        // The event must be a Session; current is the page number, starting at 1.
        val page = (event as Session).current
        // Post-decrement compares the old value: with failures = 1, the first page-1 call sees 1 >
        // 0, sets it to 0 and throws, while later calls see 0 or less and go through.
        if (page == 1 && failures-- > 0) throw IOException("offline")
        // Page 1 has event.count items and every later page has 7; item n on page p is (p - 1) *
        // count + n + 1, so with count 20 page 2 holds items 21 to 27.
        return List(if (page == 1) event.count else 7) { "item ${(page - 1) * event.count + it + 1}" }
    }
}

class ItemsFragment : LceFragment<ItemsViewModel, ListBinding>() {
    /**
     * The root of the binding is the list itself.
     */
    override fun getRecyclerView() = binding.root

    override fun isLoadMoreEnabled() = true

    override fun setupAdapter(adapter: AppAdapter) {
        // Registers a binder for String items that shows each one in a bare TextView.
        adapter.addItemBinder(String::class.java, object : BaseItemBinder<String, BaseViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(TextView(parent.context))
            override fun convert(holder: BaseViewHolder, data: String) {
                (holder.itemView as TextView).text = data
            }
        })
    }
}

/** Which of a stateful screen's views shows: loading, error or content. */
fun ViewContainer.shown(): String = with(getStateHelper()) {
    // Names each visible state view and joins the names with ", ": "content" when one shows,
    // "loading, content" if two do, and an empty string if none does.
    listOf("loading" to loadingView, "error" to errorView, "content" to contentView)
        .filter { it.second.visibility == android.view.View.VISIBLE }.joinToString { it.first }
}

/** Bottom sheet: a dialog from the material package. */
class SheetDialog : com.solroto.base.base.BaseBottomDialogFragment() {
    /**
     * Reuses the error-view layout from vm_action as the sheet's content.
     */
    override fun getLayoutId() = com.obrato.vm_action.R.layout.layoutVmErrorView
}
