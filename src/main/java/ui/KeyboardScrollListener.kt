/*
 * Scrolls a root view up while the soft keyboard covers its focused child, and back down when the
 * keyboard closes. attach stores the focused view and registers for global layout callbacks. On
 * each layout, the visible window frame is compared with the root height to detect show and hide.
 * On show, the covered amount is animated into rootView.scrollTo and kept in keyboardHeight; on
 * hide, that same value is animated back to zero. Callbacks continue until detach unregisters the
 * listener and drops the focused view.
 */
package ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import app.text.ByteDecoder as StringDecoder

open class KeyboardScrollListener(val rootView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    open var keyboardVisible = false
    open var focusedView: View? = null
    open var keyboardHeight = 0

    fun attach(focusedView: View) {
        this.focusedView = focusedView
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun detach() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        focusedView = null
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.rootView.height
        // height hidden by the keyboard; above 300 px it counts as shown
        val keyboardCandidateHeight = screenHeight - (rect.bottom - rect.top)
        // Example: a root height of 2000 with a visible frame from 0 to 1200 gives 800, so the
        // keyboard is marked shown. A result of exactly 300 changes neither state.
        if (!keyboardVisible && keyboardCandidateHeight > 300) {
            keyboardVisible = true
            onKeyboardShown(keyboardCandidateHeight)
        } else if (keyboardVisible && keyboardCandidateHeight < 300) {
            keyboardVisible = false
            scrollBack()
        }
    }

    open fun onKeyboardShown(candidateHeight: Int) {
        val context = rootView.context
        val rect = Rect()
        focusedView?.getGlobalVisibleRect(rect)
        // distance the focused view's bottom is covered by the keyboard
        val offset = candidateHeight - (Resources.getSystem().displayMetrics.heightPixels - rect.bottom)
        // keyboardHeight is stored so scrollBack starts from the same offset. With no focused
        // view, rect stays all zero, so rect.bottom counts as 0. Example: candidate 800, display
        // height 1920, rect.bottom 1500, status bar 60 and navigation bar 0 give 800 - 420 - 60 =
        // 320 px of scroll.
        keyboardHeight = (offset - getStatusBarHeight(context) - getNavigationBarHeight(context)).coerceAtLeast(0)
        if (keyboardHeight > 0) {
            val valueAnimator = ValueAnimator.ofInt(0, keyboardHeight)
            valueAnimator.duration = 200
            valueAnimator.addUpdateListener {
                onScrollAnimationUpdate(this@KeyboardScrollListener, it)
            }
            valueAnimator.start()
        }
    }

    open fun scrollBack() {
        val valueAnimator = ValueAnimator.ofInt(keyboardHeight, 0)
        valueAnimator.duration = 200
        valueAnimator.addUpdateListener {
            onScrollBackAnimationUpdate(this@KeyboardScrollListener, it)
        }
        valueAnimator.start()
    }

    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        var result = 0
        // getIdentifier returns 0 when no resource matches, so the height falls back to 0.
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun getNavigationBarHeight(context: Context): Int {
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        val wm = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager
        val display = wm.defaultDisplay
        val realDisplayMetrics = Point()
        display.getRealSize(realDisplayMetrics)
        // This is the real display height minus the usable height, for example 2340 - 2214 = 126;
        // negative results become 0.
        val navigationBarHeight = realDisplayMetrics.y - heightPixels
        return if (navigationBarHeight < 0) 0 else navigationBarHeight
    }

    companion object {
        @JvmStatic
        private fun onScrollAnimationUpdate(listener: KeyboardScrollListener, animation: ValueAnimator) {
            // A non-Int animated value scrolls to 0 instead of throwing.
            val value = animation.animatedValue as? Int ?: 0
            listener.rootView.scrollTo(0, value)
        }

        @JvmStatic
        private fun onScrollBackAnimationUpdate(listener: KeyboardScrollListener, animation: ValueAnimator) {
            val value = animation.animatedValue as? Int ?: 0
            listener.rootView.scrollTo(0, value)
        }
    }

}
