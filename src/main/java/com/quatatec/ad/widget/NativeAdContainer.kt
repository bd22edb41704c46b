/*
 * Lays out its first child at full screen width, then scales it so it fills the width the child
 * measures to on its own. The container reports that natural width and the scaled height as its
 * size. Only the child at index 0 is measured here.
 */
package com.quatatec.ad.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.roundToInt

class NativeAdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * This is read once at construction, so later changes in display width are not seen.
     */
    private val screenWidth = resources.displayMetrics.widthPixels

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0)
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // 先按原参数测量子 View，获取其自然尺寸
        child.measure(widthMeasureSpec, heightMeasureSpec)
        val naturalWidth = child.measuredWidth
        val naturalHeight = child.measuredHeight

        // 计算缩放比例
        val scale = (naturalWidth * 1.0f / screenWidth)

        // 若不需要缩放，直接使用自然尺寸
        if (scale == 1f) {
            setMeasuredDimension(naturalWidth, naturalHeight)
            return
        }

        // 按屏幕宽度重新测量内容，再缩放到自然宽度
        child.pivotX = 0f
        child.pivotY = 0f
        child.scaleX = scale
        child.scaleY = scale
        child.measure(
            MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY),
            heightMeasureSpec
        )

        // 根据缩放比例换算出的期望高度
        val targetHeight = (child.measuredHeight * scale).roundToInt()
        setMeasuredDimension(naturalWidth, targetHeight)
    }
}
