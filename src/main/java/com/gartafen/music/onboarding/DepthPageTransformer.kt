package com.gartafen.music.onboarding

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class DepthPageTransformer : ViewPager.PageTransformer {
    private val MIN_SCALE = 0.75f

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        when {
            // Position is the page's offset from the centred page: 0 is centred, -1 is one page to
            // the left and 1 is one page to the right.
            position < -1 -> // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.alpha = 0f
            position <= 0 -> { // [-1,0]
                // Use the default slide transition when moving to the left page
                page.alpha = 1f
                // Reset all three properties so values set while this page was in (0,1] do not
                // remain.
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            position <= 1 -> { // (0,1]
                // Fade the page out.
                page.alpha = 1 - position
                // Counteract the default slide transition
                page.translationX = pageWidth * -position
                // Scale the page down (between MIN_SCALE and 1)
                val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
                // At position 0.5, alpha is 0.5, scale is 0.75 + 0.25 × 0.5 = 0.875, and the page
                // is shifted back by half a width.
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }
            else -> // (1,+Infinity]
                // This page is way off-screen to the right.
                page.alpha = 0f
        }
    }
}
