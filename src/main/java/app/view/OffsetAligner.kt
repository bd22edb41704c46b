/*
 * Computes the translationY that places a CenteredChildLayout's child according to its CenterMode.
 * alignChild does nothing unless the layout is attached and VISIBLE. It then picks one of four
 * offsets: centered on the screen, centered in the layout, centered in the layout's visible part,
 * or that visible-part value cached after its first computation. The Rect and IntArray buffers are
 * reused across calls instead of being allocated each time.
 */
package app.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import app.ui2.DisplayUtils

/**
 * Computes the vertical translation of a [CenteredChildLayout]'s child for its [CenterMode]
 */
class OffsetAligner(val context: Context) {

    var isShown = false

    private val visibleRect = Rect()

    private val screenLocation = IntArray(2)

    /**
     * Offset for [CenterMode.CACHED], computed once and reused afterwards
     */
    private var cachedOffset: Float? = null

    fun alignChild(layout: CenteredChildLayout) {
        if (!layout.isAttachedToWindow) return
        if (layout.visibility != View.VISIBLE) return

        val inCenter = layout.inCenter
        val child = layout.child
        val offset = when (inCenter) {
            CenterMode.SCREEN -> screenCenterOffset(layout, child)
            // Centers within the layout itself: a layout height of 800 with a child of 200 gives
            // 300.
            CenterMode.CENTER -> (layout.height - child.height) / 2f
            CenterMode.VISIBLE -> visibleCenterOffset(layout, child)
            // The first result is stored on this aligner and returned on every later call, even if
            // the layout has since moved or resized.
            CenterMode.CACHED -> cachedOffset ?: visibleCenterOffset(layout, child).also { cachedOffset = it }
        }
        child.translationY = offset
    }

    /**
     * Screen center
     */
    fun screenCenterOffset(layout: CenteredChildLayout, child: View): Float {
        layout.getLocationOnScreen(screenLocation)
        // Offset is measured from the layout's top: screen height 2000, child 200 and layout top
        // 400 give 900 - 400 = 500.
        return (DisplayUtils.getScreenHeight(context) - child.height) / 2f - screenLocation[1]
    }

    /**
     * Visible parent center
     */
    fun visibleCenterOffset(layout: CenteredChildLayout, child: View): Float {
        layout.getGlobalVisibleRect(visibleRect)
        val visibleHeight = visibleRect.height()
        // A visible height of 600 with a child of 200 gives 200. If the visible part is no taller
        // than the child, the offset is 0 and the child stays at the top.
        if (visibleHeight > child.height) return (visibleHeight - child.height) / 2f
        return 0f
    }
}
