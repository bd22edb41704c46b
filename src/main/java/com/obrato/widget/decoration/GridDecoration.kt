/*
 * Computes item offsets for RecyclerView grids so that items are separated horizontally by spacing
 * and vertically by bottomSpacing. There is no right gap after the item that ends a row and no
 * bottom gap on the last row. getItemOffsets gathers span count, span index, span size and
 * last-row status from helper methods. Each helper branches on GridLayoutManager or
 * StaggeredGridLayoutManager. getSpanCount, getSpanSize and getSpanIndex throw
 * UnsupportedLayoutManagerException for anything else.
 */
package com.obrato.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.text.ByteDecoder as StringDecoder

class GridDecoration(
    private val bottomSpacing: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = getSpanCount(parent)
        // Requires an adapter to be attached; the !! throws otherwise.
        val itemCount = parent.adapter!!.itemCount
        val spanIndex = getSpanIndex(view)
        val isLastSpanGroup = isLastSpanGroup(parent, position, spanCount, itemCount)
        val isLastInSpanRow = isLastInSpanRow(view, parent)
        // Spread the spacing over the columns so that every item keeps the same width
        val itemSpacing = (spanCount - 1) * spacing / spanCount
        // Integer arithmetic, e.g. spanCount 3 and spacing 30 give itemSpacing 20, left offsets 0,
        // 10, 20 and right offsets 20, 10, 0, so every gap between neighbours is 30 and every item
        // loses 20.
        val leftSpacing = spanIndex % spanCount * (spacing - itemSpacing)
        // Top is always 0; vertical separation comes only from the bottom offset.
        rect.set(
            leftSpacing,
            0,
            if (isLastInSpanRow) 0 else itemSpacing - leftSpacing,
            if (isLastSpanGroup) 0 else bottomSpacing
        )
    }

    /**
     * Grid sizes come from the SpanSizeLookup at the view's layout position; staggered items count
     * as the whole span count when full-span, otherwise 1.
     */
    fun getSpanSize(view: View, parent: RecyclerView): Int {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        return when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                layoutManager.spanSizeLookup.getSpanSize(position)
            }

            is StaggeredGridLayoutManager -> {
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                if (lp.isFullSpan) getSpanCount(parent) else 1
            }

            else -> {
                throw UnsupportedLayoutManagerException(layoutManager?.javaClass)
            }
        }
    }

    /**
     * For a grid, the item is in the last group when its span group index equals that of the final
     * adapter item.
     */
    fun isLastSpanGroup(
        parent: RecyclerView,
        position: Int,
        spanCount: Int,
        itemCount: Int
    ): Boolean {
        return when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanSizeLookup = layoutManager.spanSizeLookup
                val currentSpanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount)
                val lastItemSpanGroupIndex =
                    spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)
                currentSpanGroupIndex == lastItemSpanGroupIndex
            }

            is StaggeredGridLayoutManager -> {
                // Horizontal staggered grids instead test whether position + 1 is a multiple of
                // spanCount.
                if (layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL) {
                    // E.g. itemCount 10 and spanCount 3 give remainder 1, so only position 9
                    // qualifies; itemCount 9 gives remainder 0, so positions 6 to 8 qualify.
                    position >= itemCount - (itemCount % spanCount).let { if (it == 0) spanCount else it } //跨列-->判断是否在最后一行
                } else {
                    //跨行-->判断是否在最后一列,这里有点问题，需要考虑spanSize跨多行多列的情况
                    (position + 1) % spanCount == 0
                }
            }

            else -> false
        }
    }

    fun getSpanCount(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        return when (layoutManager) {
            is GridLayoutManager -> {
                layoutManager.spanCount
            }

            is StaggeredGridLayoutManager -> {
                layoutManager.spanCount
            }

            else -> {
                throw UnsupportedLayoutManagerException(layoutManager?.javaClass)
            }
        }
    }

    /**
     * Reads the index from the layout params type, so the view must already carry params from one
     * of the two managers.
     */
    fun getSpanIndex(view: View): Int {
        return when (val lp = view.layoutParams) {
            is GridLayoutManager.LayoutParams -> {
                lp.spanIndex
            }

            is StaggeredGridLayoutManager.LayoutParams -> {
                lp.spanIndex
            }

            else -> {
                throw UnsupportedLayoutManagerException(lp?.javaClass)
            }
        }
    }

    /**
     * E.g. spanCount 4, spanIndex 2 and spanSize 2 sum to 4, so the item touches the last column.
     */
    fun isLastInSpanRow(view: View, parent: RecyclerView): Boolean {
        val spanCount = getSpanCount(parent)
        val spanIndex = getSpanIndex(view)
        val spanSize = getSpanSize(view, parent)
        return spanIndex + spanSize == spanCount
    }

    /**
     * A null class prints as "null" before the decoded suffix.
     */
    class UnsupportedLayoutManagerException(clazz: Class<*>?) : Exception(clazz.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
}
