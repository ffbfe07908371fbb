// Stand-in for BubbleShowCase 1.x (com.elconfidencial.bubbleshowcase, not served): only the members the app calls.
package com.elconfidencial.bubbleshowcase

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

interface BubbleShowCaseListener {
    fun onTargetClick(bubbleShowCase: BubbleShowCase)
    /**
     * One callback serves both the close mark and the dim here; the library reports these taps
     * through separate callbacks.
     */
    fun onClose(bubbleShowCase: BubbleShowCase)
}

class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var title: String? = null
    internal var description: String? = null
    internal var titleTextSize = 16
    internal var descriptionTextSize = 14
    internal var arrowPosition: BubbleShowCase.ArrowPosition? = null
    internal var backgroundColor = Color.DKGRAY
    internal var textColor = Color.WHITE
    internal var listener: BubbleShowCaseListener? = null
    internal var targetView: View? = null

    fun title(title: String) = apply { this.title = title }
    fun titleTextSize(sp: Int) = apply { titleTextSize = sp }
    fun description(description: String) = apply { this.description = description }
    fun descriptionTextSize(sp: Int) = apply { descriptionTextSize = sp }
    fun arrowPosition(position: BubbleShowCase.ArrowPosition) = apply { arrowPosition = position }
    fun backgroundColor(color: Int) = apply { backgroundColor = color }
    fun textColor(color: Int) = apply { textColor = color }
    fun listener(listener: BubbleShowCaseListener) = apply { this.listener = listener }
    fun targetView(view: View) = apply { targetView = view }
    fun show() = BubbleShowCase(this).also { it.show() }
}

/**
 * A dimmed overlay on the activity's content with a bubble (title, description, close mark) beside
 * the target. Tapping the target calls onTargetClick, tapping the mark or the dim calls onClose;
 * either removes the overlay.
 */
class BubbleShowCase internal constructor(private val b: BubbleShowCaseBuilder) {
    enum class ArrowPosition { LEFT, RIGHT, TOP, BOTTOM }

    private var overlay: FrameLayout? = null

    internal fun show() {
        val ctx = b.activity
        val root = ctx.findViewById<ViewGroup>(android.R.id.content) ?: return
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, ctx.resources.displayMetrics).toInt()
        fun text(s: String?, sp: Int) = TextView(ctx).apply { text = s; textSize = sp.toFloat(); setTextColor(b.textColor) }
        val close = text("\u2715", b.titleTextSize).apply { setOnClickListener { dismiss(); b.listener?.onClose(this@BubbleShowCase) } }
        val bubble = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(b.backgroundColor)
            setPadding(pad, pad, pad, pad)
            addView(close, LinearLayout.LayoutParams(-2, -2).apply { gravity = android.view.Gravity.END })
            b.title?.let { addView(text(it, b.titleTextSize)) }
            b.description?.let { addView(text(it, b.descriptionTextSize)) }
        }
        // The bare hole leaves the target under the same dim as the rest; the library shows the
        // target undimmed.
        val hole = View(ctx).apply { setOnClickListener { dismiss(); b.listener?.onTargetClick(this@BubbleShowCase) } }
        val layer = FrameLayout(ctx).apply {
            setBackgroundColor(0x99000000.toInt())
            setOnClickListener { dismiss(); b.listener?.onClose(this@BubbleShowCase) }
            addView(hole, FrameLayout.LayoutParams(0, 0))
            addView(bubble, FrameLayout.LayoutParams(-2, -2))
        }
        overlay = layer
        root.addView(layer, FrameLayout.LayoutParams(-1, -1))
        layer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, bt: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                v.removeOnLayoutChangeListener(this)
                place(layer, hole, bubble)
            }
        })
    }

    /** Puts the hole over the target and the bubble on the side the arrow names. */
    private fun place(layer: View, hole: View, bubble: View) {
        val t = b.targetView
        if (t == null || !t.isShown) {
            bubble.x = (layer.width - bubble.width) / 2f; bubble.y = (layer.height - bubble.height) / 2f
            return
        }
        val lo = IntArray(2).also { layer.getLocationInWindow(it) }
        val to = IntArray(2).also { t.getLocationInWindow(it) }
        val x = (to[0] - lo[0]).toFloat()
        val y = (to[1] - lo[1]).toFloat()
        hole.layoutParams = FrameLayout.LayoutParams(t.width, t.height)
        hole.x = x; hole.y = y
        val cx = x + (t.width - bubble.width) / 2f
        val cy = y + (t.height - bubble.height) / 2f
        // No arrow is drawn; the position only picks the bubble's side, and null or BOTTOM puts it
        // above the target, while the library draws an arrow toward the target.
        val (bx, by) = when (b.arrowPosition) {
            ArrowPosition.LEFT -> x + t.width to cy
            ArrowPosition.RIGHT -> x - bubble.width to cy
            ArrowPosition.TOP -> cx to y + t.height
            else -> cx to y - bubble.height
        }
        bubble.x = bx.coerceIn(0f, maxOf(0f, (layer.width - bubble.width).toFloat()))
        bubble.y = by.coerceIn(0f, maxOf(0f, (layer.height - bubble.height).toFloat()))
    }

    fun dismiss() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }
}
