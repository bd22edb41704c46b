/*
 * Measures as a strip whose width comes from the parent's spec and whose height comes from a
 * dimension resource looked up by name at runtime.
 */
package com.obrato.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.text.ByteDecoder as StringCodec

class StatusBarHolder @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0)
    : View(context, attrs, defStyleAttr, defStyleRes)
{
    fun getStatusBarHeight(context: Context): Int
    {
        // getIdentifier returns 0 when nothing matches, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        val resourceId = context.resources.getIdentifier(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()))
        return context.resources.getDimensionPixelSize(resourceId)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The parent's height constraint is not consulted.
        val height = getStatusBarHeight(context)
        setMeasuredDimension(width, height)
    }
}
