/*
 * Tests whether a touch's raw screen coordinates fall inside a view's on-screen rectangle, edges
 * included.
 */
package app.capture

import android.view.MotionEvent
import android.view.View

/**
 * 触摸命中检测 —— 判断触摸点是否落在任意 View 内
 */
object ViewTouchHelper {

    /**
     * 检测触摸坐标是否在指定 View 的矩形边界内
     * 以 View 在屏幕上的位置为边界判断
     */
    fun isTouchInView(view: View?, event: MotionEvent): Boolean {
        if (view == null) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        // A view at x=100 with width 50 accepts rawX from 100 through 150.
        return event.rawX >= x && event.rawX <= x + view.width &&
                event.rawY >= y && event.rawY <= y + view.height
    }
}
