package com.obrato.extension

import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener

/**
 * Adds an [OnPageChangeListener] to this [ViewPager] that invokes [onPageSelected]
 * only when a page becomes selected (i.e., the currently visible page changes).
 *
 * This is a convenient extension function for handling page selection events
 * without needing to override all methods of the [OnPageChangeListener] interface.
 *
 * @param onPageSelected A lambda function that receives the index of the newly selected page.
 */
fun ViewPager.addOnPageSelectedListener(onPageSelected: (Int) -> Unit) {
    addOnPageChangeListener(object : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) = onPageSelected.invoke(position)
        override fun onPageScrollStateChanged(state: Int) {}
    })
}
