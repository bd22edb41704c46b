/*
 * Robolectric tests for two widgets: the grid spacing decoration and the draggable progress bar.
 * Both are placed at 300 by 300 px in a plain activity through show(), and the main looper is
 * idled so they are laid out before the test reads offsets or sends touches.
 */
package com.obrato.widget

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrato.widget.decoration.GridDecoration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun show(view: View) {
        activity.setContentView(FrameLayout(activity).apply { addView(view, 300, 300) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun gridDecorationSpacesColumnsEquallyAndLeavesTheLastRowOpen() {
        // Three columns and five items give a full first row and a second row of two; each item is
        // a bare View at least 20 px tall.
        val list = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 3)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, type: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 20 }) {}
                override fun getItemCount() = 5
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
        }
        val decoration = GridDecoration(20, 30)
        show(list)
        // Asks the decoration directly for each laid-out child's offsets, with a fresh State.
        val offsets = (0 until list.childCount).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }
        }
        // Left plus right is 20 for every item, so the columns keep equal widths, and each gap
        // between columns is 20 + 10 = 30; the first row gets 20 px below it, the last row none.
        assertEquals(listOf(Rect(0, 0, 20, 20), Rect(10, 0, 10, 20), Rect(20, 0, 0, 20),
            Rect(0, 0, 20, 0), Rect(10, 0, 10, 0)), offsets)
    }

    @Test
    fun progressBarFollowsDragsInStepsWithinZeroToHundred() {
        val bar = MyProgressBar(activity).apply { orientation = LinearLayout.VERTICAL }
        val reported = mutableListOf<Pair<Int, Boolean>>()
        // Records each reported value with whether it came from a drag.
        bar.setProgressListener { p, fromUser -> reported += p to fromUser }
        show(bar)
        // Set in code, so it is reported as not from the user.
        bar.setProgress(97)
        fun touch(action: Int, y: Float) =
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10f, y, 0))
        // A vertical bar: moving the finger up, to a smaller y, raises the progress.
        touch(MotionEvent.ACTION_DOWN, 100f)
        touch(MotionEvent.ACTION_MOVE, 99.5f) // under a pixel: no step
        touch(MotionEvent.ACTION_MOVE, 90f)   // up: +2
        touch(MotionEvent.ACTION_MOVE, 88.5f) // +1
        touch(MotionEvent.ACTION_MOVE, 80f)   // past 100: refused
        assertEquals(listOf(97 to false, 99 to true, 100 to true), reported)
        // With enable off, a further move leaves the progress at 100.
        bar.enable = false
        touch(MotionEvent.ACTION_MOVE, 100f)
        assertEquals(100, bar.getProgress())
    }
}
