/*
 * Applies a given Typeface to text, both when the text is measured and when it is drawn, so the
 * width matches what is painted. Styles the paint's previous typeface had but the new one lacks
 * are faked with bold and skew flags.
 */
package com.gartafen.music.utils

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

@SuppressLint("ParcelCreator")
internal class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle: Int

        val old = paint.typeface
        oldStyle = if (old == null) 0 else old.style

        // Keeps the style bits the old typeface had and the new one lacks. For example, old
        // BOLD_ITALIC (3) with a NORMAL new face gives 3 and ~0 = 3, so both fake bold and a -0.25
        // skew are applied; an old BOLD with a BOLD new face gives 0, so nothing is faked.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = tf
    }
}
