/*
 * Assertion-based tests of the base screen classes, each using one example subclass from
 * ExampleScreens: a view-model activity, a loading fragment, a stateful activity, a paging list
 * fragment and a bottom sheet. Time moves on the main looper through pass(), so the one-second
 * delays inside the view models end without real waiting.
 */
package com.solroto.base

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obrato.vm_action.R
import com.obrato.vm_action.loading.FragmentActionLoading
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {
    /**
     * pass(0) runs work already due; pass() moves the clock one second, past each example's
     * delay(1000).
     */
    private fun pass(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun host(fragment: Fragment) = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun vmActivityObservesTheViewModelOfItsTypeArgument() {
        val activity = Robolectric.buildActivity(CounterActivity::class.java).setup().get()
        activity.viewModel.count.value = 2
        // The observer set up in initView rewrites the text on each new value.
        assertEquals("count 2", activity.binding.text.text)
    }

    @Test
    fun loadingFragmentShowsTheOverlayWhileAnActionRuns() {
        val fragment = SaveFragment()
        val fm = host(fragment).supportFragmentManager
        fragment.getViewModel().save()
        pass(0)
        // After only pass(0) the action is still inside its delay, so the overlay fragment is
        // present; one more second removes it.
        assertNotNull(fm.findFragmentByTag(FragmentActionLoading.loadingTag()))
        pass()
        assertNull(fm.findFragmentByTag(FragmentActionLoading.loadingTag()))
    }

    @Test
    fun statefulActivityLoadsItsDataBehindTheLoadingView() {
        val activity = Robolectric.buildActivity(GreetingActivity::class.java).setup().get()
        // Right after setup the load is pending, so only the loading view is visible.
        assertEquals("loading", activity.shown())
        pass()
        assertEquals("content", activity.shown())
        assertEquals("hello", activity.binding.text.text)
    }

    @Test
    fun lceFragmentLoadsPageByPageAndReloadsAfterAnError() {
        val fragment = ItemsFragment()
        host(fragment)
        val adapter = fragment.getPresenter().adapter as BaseBinderAdapter
        pass()
        // The first page-1 request throws, so the error view shows.
        assertEquals("error", fragment.shown())
        fragment.view!!.findViewById<TextView>(R.id.idTvError).performClick()
        assertEquals("loading", fragment.shown())
        pass()
        assertEquals("content", fragment.shown())
        // The retry returns a full first page of 20.
        assertEquals(20, adapter.data.size)
        adapter.loadMoreModule.loadMoreToLoading()
        // The first pass starts the load-more request, and the second lets its delay end.
        pass(0)
        pass()
        // Page 2 holds items (2 - 1) * 20 + 0 + 1 = 21 up to 20 + 6 + 1 = 27, a page of 7 instead
        // of 20, after which the status is End.
        assertEquals(listOf("item 21", "item 27"), listOf(adapter.data[20], adapter.data.last()))
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        fragment.refresh()
        // refresh() turns the pull indicator on at once, before any data comes back.
        assertTrue(fragment.contentHolder.isRefreshing)
        pass()
        assertEquals(20, adapter.data.size)
        // The reload replaces the list with page 1 again, and the status goes back to Complete.
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)
    }

    @Test
    fun bottomDialogFragmentShowsABottomSheet() {
        val dialog = SheetDialog()
        dialog.showDialog(host(Fragment()).supportFragmentManager)
        pass(0)
        // showDialog must produce a material BottomSheetDialog.
        assertTrue(dialog.dialog is BottomSheetDialog)
    }
}
