/*
 * A runnable walk-through of the base screen classes that prints each stage instead of asserting.
 * It drives the example subclasses also used by BaseScreensTest through the main looper clock:
 * pass() moves virtual time so the one-second delays in the example view models end, and host()
 * attaches a fragment to a fresh activity. The order of steps matters, since the later stages of
 * the items screen depend on its first load having failed once.
 */
package com.solroto.base

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseBinderAdapter
import com.obrato.vm_action.loading.FragmentActionLoading
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The base screens at work: one subclass of each kind (see ExampleScreens.kt), printing each state it
 * passes through. Run: mvn -B -q test -Dtest=BaseScreensExample
 */
@RunWith(RobolectricTestRunner::class)
class BaseScreensExample {
    /**
     * Moves the main looper's clock by the given seconds and runs every task that falls due;
     * pass(0) runs only what is due now.
     */
    private fun pass(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * commitNow attaches the fragment synchronously, so its view exists when host returns.
     */
    private fun host(fragment: Fragment) = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun run() {
        System.setErr(java.io.PrintStream(java.io.OutputStream.nullOutputStream())) // the code prints each failure's stack trace
        println("VM: CounterActivity shows its view model's count")
        val counter = Robolectric.buildActivity(CounterActivity::class.java).setup().get()
        // Before any change, the observer has already shown count 0.
        println("  ${counter.binding.text.text}")
        counter.viewModel.count.value = 1
        println("  ${counter.binding.text.text}")

        println("Loading: SaveFragment runs an action behind the loading overlay")
        val save = SaveFragment()
        val saveHost = host(save)
        fun overlay() = if (saveHost.supportFragmentManager.findFragmentByTag(FragmentActionLoading.loadingTag()) != null) "overlay shown" else "no overlay"
        save.getViewModel().save()
        // Lets the save begin so the overlay is up; the full second after that ends its delay.
        pass(0)
        println("  saving: ${overlay()}")
        pass()
        println("  saved: ${overlay()}")

        println("Bottom sheet: SheetDialog")
        val sheet = SheetDialog()
        sheet.showDialog(saveHost.supportFragmentManager)
        pass(0)
        println("  shown in a ${sheet.dialog?.javaClass?.simpleName}")

        println("Stateful: GreetingActivity loads its greeting")
        val greeting = Robolectric.buildActivity(GreetingActivity::class.java).setup().get()
        println("  ${greeting.shown()}")
        pass()
        println("  ${greeting.shown()}: ${greeting.binding.text.text}")

        println("Lce: ItemsFragment loads pages of items")
        val items = ItemsFragment()
        host(items)
        val adapter = items.getPresenter().adapter as BaseBinderAdapter
        // Sums up which state view is visible, the adapter's item count and its load-more status.
        fun list() = "${items.shown()}: ${adapter.data.size} items, load-more ${adapter.loadMoreModule.loadMoreStatus}"
        // Printed before the clock moves, while the first request is still pending.
        println("  first load   -> ${list()}")
        pass()
        println("  it fails     -> ${list()}")
        // Tapping the error view starts the load again; ItemsViewModel fails only once, so this
        // load succeeds.
        items.view!!.findViewById<TextView>(com.obrato.vm_action.R.id.idTvError).performClick()
        println("  reload tap   -> ${list()}")
        pass()
        println("  page 1       -> ${list()}")
        // Starts loading page 2 by hand.
        adapter.loadMoreModule.loadMoreToLoading()
        pass(0)
        println("  load more    -> ${list()}")
        pass()
        println("  page 2, last -> ${list()}")
        // A refresh reloads from page 1, so the seven extra items are gone once it finishes.
        items.refresh()
        println("  pull refresh -> ${list()}, refreshing ${items.contentHolder.isRefreshing}")
        pass()
        println("  page 1       -> ${list()}, refreshing ${items.contentHolder.isRefreshing}")
    }
}
