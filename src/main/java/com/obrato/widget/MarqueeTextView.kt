/*
 * Makes a single-line text view that scrolls its text as a marquee.
 */
package com.obrato.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 一个用于项目中跑马灯
 *
 * ellipsize="marquee";
 * setSingleLine;
 * setMarqueeRepeatLimit;(-1)
 */
class MarqueeTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A limit of -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
    }

    /**
     * A marquee only runs while the view reports focus, so answering true keeps it scrolling
     * without real focus.
     */
    override fun isFocused(): Boolean {
        return true
    }
}
