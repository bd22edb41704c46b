/*
 * Robolectric tests for the app's custom views and view helpers: scrolling comments, fragment
 * switching, dragging, highlight taps, swiping, tag overlays, a balance card and an emoji span.
 * Most tests place the view in a plain activity through show(), which wraps it at a fixed size and
 * idles the main looper so layout has run. They then feed synthetic MotionEvents through touch()
 * and check translations, child counts or callback counts.
 */
package app.ui

import android.app.Activity
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import emoji.EmojiSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.fragment.FragmentSwitcher
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Replaces the activity's content with a FrameLayout holding the view at w by h pixels (400 by
     * 400 unless given); the idle lets layout run, so touch coordinates and size limits apply.
     */
    private fun show(view: View, w: Int = 400, h: Int = 400): View {
        activity.setContentView(FrameLayout(activity).apply { addView(view, w, h) })
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /**
     * Builds a single-pointer event at (x, y) in the view's own coordinates, with down time 0, and
     * dispatches it straight to the view, not through its parents.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))

    @Test
    fun danmakuAddsACommentEachIntervalUntilCleared() {
        ShadowChoreographer.setPaused(true) // frames would move the clock on as long as comments scroll
        val danmaku = show(DanmakuView(activity)) as DanmakuView
        val rounds = mutableListOf<Int>()
        // Each getView call records the round it was asked for, so rounds shows how many comments
        // were requested and in what order; 100 is the interval between them.
        danmaku.startComments(object : DanmakuView.ViewProvider {
            override fun getView(round: Int) = TextView(activity).also { rounds += round }
        }, 100, 5000)
        // Two 100 ms steps of the clock give one comment per interval: rounds 1 and 2.
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(listOf(1, 2), rounds)
        assertEquals(2, danmaku.childCount)
        danmaku.clearComments()
        assertEquals(0, danmaku.childCount)
        // a screen that closes without clearing them stops them too
        danmaku.startComments(object : DanmakuView.ViewProvider {
            override fun getView(round: Int) = TextView(activity).also { rounds += round }
        }, 100, 5000)
        // Swapping the content view detaches the danmaku view; the 300 ms that follow span three
        // more intervals, yet rounds must stay 1, 2.
        activity.setContentView(View(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf(1, 2), rounds)
    }

    @Test
    fun switcherShowsAFragmentAgainAfterItWasRemoved() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(container)
        // The lambda is the factory the switcher gets; here it always builds a bare Fragment.
        val switcher = FragmentSwitcher(host.supportFragmentManager, container.id) { Fragment() }
        switcher.showFragment("a", listOf("a"))
        // Commits are asynchronous, so each step is flushed before the next one reads the
        // manager's state.
        host.supportFragmentManager.executePendingTransactions()
        switcher.removeFragment("a")
        host.supportFragmentManager.executePendingTransactions()
        switcher.showFragment("a", listOf("a"))
        host.supportFragmentManager.executePendingTransactions()
        // The second show must put a fragment under tag "a" back into the manager after
        // removeFragment took it out.
        assertTrue(host.supportFragmentManager.findFragmentByTag("a")!!.isAdded)
    }

    @Test
    fun draggableLayoutMovesItsChildWithinItselfAndTapsClick() {
        val child = View(activity)
        var clicks = 0
        child.setOnClickListener { clicks++ }
        show(DraggableLayout(activity).apply { addView(child, 100, 100) })
        touch(child, MotionEvent.ACTION_DOWN, 10f, 10f)
        // The finger moves 50 px right and 500 px down; the child follows 50 px horizontally but
        // stops at 400 - 100 = 300 vertically.
        touch(child, MotionEvent.ACTION_MOVE, 60f, 510f)
        assertEquals(50f, child.translationX)
        assertEquals(300f, child.translationY) // held inside the 400 px layout
        touch(child, MotionEvent.ACTION_UP, 60f, 510f)
        assertEquals(1, clicks) // a press under 100 ms is a click
    }

    @Test
    fun spotlightTapOnAHighlightCallsIt() {
        var hits = 0
        // The lambda counts taps on the highlight covering (0, 0) to (100, 100).
        val spot = show(SpotlightView(activity).addRectHighlight(RectF(0f, 0f, 100f, 100f), 8f) { hits++ })
        touch(spot, MotionEvent.ACTION_DOWN, 50f, 50f)
        // Press and lift both land inside the rectangle, one pixel apart, which counts as one tap.
        touch(spot, MotionEvent.ACTION_UP, 51f, 51f)
        assertEquals(1, hits)
        // a lift with no press inside, or a cancelled press, is no tap
        touch(spot, MotionEvent.ACTION_UP, 51f, 51f)
        touch(spot, MotionEvent.ACTION_DOWN, 50f, 50f)
        touch(spot, MotionEvent.ACTION_CANCEL, 50f, 50f)
        assertEquals(1, hits)
    }

    @Test
    fun swipeMovesTheViewNoFurtherThanItsLimit() {
        val view = show(View(activity), 100, 100)
        // The drag below goes 100 px right but must end at 40, the largest translation this setup
        // allows.
        view.enableSwipe(30f, 40f)
        touch(view, MotionEvent.ACTION_DOWN, 10f, 10f)
        Thread.sleep(150) // a drag starts after the tap timeout
        touch(view, MotionEvent.ACTION_MOVE, 110f, 10f)
        assertEquals(40f, view.translationX)
    }

    @Test
    fun tagOverlaySitsAboveTheNamedTextUntilRemoved() {
        val id = View.generateViewId()
        show(TextView(activity).apply { this.id = id; text = "t" })
        // The overlay is given the id and text "t" of the TextView above and a stock list-item
        // layout, and carries the tag "tag" by which the test finds it.
        val overlay = TagOverlay("tag", id, "t", android.R.layout.simple_list_item_1)
        overlay.addOverlay(activity)
        val content = activity.findViewById<View>(android.R.id.content)
        assertTrue(content.findViewWithTag<View>("tag") != null)
        overlay.removeOverlays(activity)
        assertNull(content.findViewWithTag<View>("tag"))
    }

    @Test
    fun withdrawCardShowsItsBalance() {
        val card = WithdrawView(activity)
        // Setting balance must put the same string into tvBalance, unformatted.
        card.balance = "12.50"
        assertEquals("12.50", card.tvBalance.text.toString())
    }

    @Test
    fun emojiSpanIs25dpWide() {
        val span = EmojiSpan(activity, com.zennerel.force.R.drawable.tab_home)
        // 25 dp converted with the system display density and truncated to an int is the width the
        // span must report for one character.
        val px = (25 * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
        assertEquals(px, span.getSize(Paint(), "x", 0, 1, Paint.FontMetricsInt()))
    }
}
