/*
 * Draws a square bitmap SIZE_DP on a side, with the logo shrunk into its lower left. For a
 * positive count it adds a filled circle in the top right corner with the count in it, and returns
 * the result as a drawable.
 */
package com.gartafen.music.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.gartafen.music.R

/**
 * Builds the toolbar logo with the unread count on it.
 */
object BadgeCounter {

    private const val SIZE_DP = 40
    private const val BADGE_RADIUS_DP = 9

    /**
     * The app logo with, when count is above 0, a round badge at its top right holding the count
     * (above 99 shown as "99+").
     */
    fun convertLayoutToImage(context: Context, count: Int): Drawable {
        val density = context.resources.displayMetrics.density
        // At density 2.0 the bitmap is 80 px square and the radius is 18 px.
        val size = (SIZE_DP * density).toInt()
        val radius = BADGE_RADIUS_DP * density
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        ContextCompat.getDrawable(context, R.drawable.ic_songa_logo)?.let {
            val inset = radius.toInt()
            // The logo is inset by one radius from the top and right, which frees that corner for
            // the badge; at 80 px it fills (0,18) to (62,80).
            it.setBounds(0, inset, size - inset, size)
            it.draw(canvas)
        }

        if (count > 0) {
            // A centre at (size - radius, radius) makes the circle touch the top and right edges.
            val cx = size - radius
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = ContextCompat.getColor(context, R.color.app_theme)
            canvas.drawCircle(cx, radius, radius, paint)

            paint.color = android.graphics.Color.WHITE
            paint.typeface = Typeface.DEFAULT_BOLD
            paint.textAlign = Paint.Align.CENTER
            val text = if (count > 99) "99+" else count.toString()
            // The three characters of "99+" get a smaller size so they fit inside the circle.
            paint.textSize = radius * if (text.length > 2) 0.8f else 1.1f
            // ascent is negative, so subtracting half of descent + ascent centres the text
            // vertically on the circle.
            canvas.drawText(text, cx, radius - (paint.descent() + paint.ascent()) / 2, paint)
        }
        return BitmapDrawable(context.resources, bitmap)
    }
}
