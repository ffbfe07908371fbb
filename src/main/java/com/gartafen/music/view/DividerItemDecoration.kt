/*
 * Reserves a strip of the divider's height under each item and paints the divider into it.
 * getItemOffsets sets the gap and onDraw draws the drawable at the same place below each visible
 * child. Both skip the last adapter position through isLast, and neither does anything when no
 * drawable was found.
 */
package com.gartafen.music.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

/**
 * Draws a divider under every item of a vertical list but the last: the theme's list divider, or
 * the given drawable.
 */
class DividerItemDecoration(context: Context, @DrawableRes dividerRes: Int = 0) : RecyclerView.ItemDecoration() {

    /**
     * A non-zero id loads that drawable; 0, the default, reads android:listDivider from the
     * context's theme. Either lookup can give null.
     */
    private val divider: Drawable? = if (dividerRes != 0) {
        ContextCompat.getDrawable(context, dividerRes)
    } else {
        val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        // The TypedArray is recycled once the drawable has been read from it.
        attributes.getDrawable(0).also { attributes.recycle() }
    }

    /**
     * Drawables without a height of their own, such as plain colours, give a 1 px line.
     */
    private val height: Int
        get() = divider?.intrinsicHeight?.takeIf { it > 0 } ?: 1

    /**
     * With 5 items, positions 0 to 3 get a divider and 4 does not. A view being removed reports
     * NO_POSITION (-1), so it is not treated as last.
     */
    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State) =
            parent.getChildAdapterPosition(view) >= state.itemCount - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider != null && !isLast(view, parent, state)) {
            outRect.set(0, 0, 0, height)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        // The divider spans the parent's width between its left and right padding.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            // The bottom margin and the translation are added so the divider follows items while
            // they animate.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin +
                    child.translationY.roundToInt()
            divider.setBounds(left, top, right, top + height)
            divider.draw(canvas)
        }
    }
}
