/*
 * Builds a centered empty-state message. A TextView created in the companion is passed up as the
 * layout's child, and is then exposed as tvEmpty so its text and top icon can be changed. The four
 * factories differ only in the CenterMode they pass to buildView. buildView applies the mode, text
 * and image only when each argument is non-null, so any omitted argument keeps its default.
 */
package app.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.text.ByteDecoder
import app.ui2.DisplayUtils

class EmptyStateView(context: Context) : CenteredChildLayout(createTextView(context), context) {
    /**
     * The cast holds because the constructor always receives the TextView built by createTextView.
     */
    val tvEmpty: TextView = child as TextView

    fun setEmptyViewContent(content: String?) {
        tvEmpty.text = content
    }

    /**
     * Resolves the string through this view's resources; an unknown id makes getString throw.
     */
    fun setEmptyViewContent(resId: Int) {
        tvEmpty.text = resources.getString(resId)
    }

    /**
     * Places the drawable above the text and leaves the other sides empty; resId 0 clears the top
     * icon.
     */
    fun setEmptyViewImage(resId: Int) {
        tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
    }

    companion object {

        private fun createTextView(context: Context): View {
            return TextView(context).apply {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                text = ByteDecoder.decode(byteArrayOf(), byteArrayOf())
                // Converts 16 dp to pixels and drops the fraction, giving the gap between the icon
                // and the text.
                compoundDrawablePadding = DisplayUtils.dpToPx(16).toInt()
                gravity = Gravity.CENTER
            }
        }

        /**
         * CACHED makes OffsetAligner compute the visible-area offset once and then reuse it.
         */
        @JvmStatic
        @JvmOverloads
        fun newTopIconView(context: Context, contentText: String? = null, imageRes: Int? = null): EmptyStateView {
            return EmptyStateView.buildView(context, CenterMode.CACHED, contentText, imageRes)
        }

        @JvmStatic
        @JvmOverloads
        fun newIconView(context: Context, contentText: String? = null, imageRes: Int? = null): EmptyStateView {
            return EmptyStateView.buildView(context, CenterMode.VISIBLE, contentText, imageRes)
        }

        @JvmStatic
        @JvmOverloads
        fun newStartIconView(context: Context, contentText: String? = null, imageRes: Int? = null): EmptyStateView {
            return EmptyStateView.buildView(context, CenterMode.SCREEN, contentText, imageRes)
        }

        @JvmStatic
        @JvmOverloads
        fun newCenteredView(context: Context, contentText: String? = null, imageRes: Int? = null): EmptyStateView {
            return EmptyStateView.buildView(context, CenterMode.CENTER, contentText, imageRes)
        }

        @JvmStatic
        @JvmOverloads
        fun buildView(
            context: Context,
            centerMode: CenterMode? = null,
            contentText: String? = null,
            imageRes: Int? = null
        ): EmptyStateView {
            return EmptyStateView(context).apply {
                // Without a mode, inCenter keeps whatever default CenteredChildLayout assigns.
                if (centerMode != null) {
                    inCenter = centerMode
                }
                if (contentText != null) {
                    setEmptyViewContent(contentText)
                }
                if (imageRes != null) {
                    setEmptyViewImage(imageRes)
                }
            }
        }
    }
}
