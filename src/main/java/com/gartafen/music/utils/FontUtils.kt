/*
 * Supplies Roboto typefaces loaded from the app's assets/fonts folder through the application
 * singleton. Every property getter calls Typeface.createFromAsset again on each access, so each
 * read returns a newly built Typeface rather than a shared one.
 */
package com.gartafen.music.utils

import android.graphics.Typeface
import com.gartafen.music.Songa

object FontUtils {


    val boldTypeface: Typeface
        get() = Typeface.createFromAsset(Songa.getInstance().assets, "fonts/Roboto-Bold.ttf")


    val blackTypeface: Typeface
        get() = Typeface.createFromAsset(Songa.getInstance().assets, "fonts/Roboto-Black.ttf")


    val lightTypeface: Typeface
        get() = Typeface.createFromAsset(Songa.getInstance().assets, "fonts/Roboto-Light.ttf")


    val mediumTypeface: Typeface
        get() = Typeface.createFromAsset(Songa.getInstance().assets, "fonts/Roboto-Medium.ttf")

    val regularTypeface: Typeface
        get() = Typeface.createFromAsset(Songa.getInstance().assets, "fonts/Roboto-Regular.ttf")


    val italicTypeface: Typeface
        get() = Typeface.createFromAsset(Songa.getInstance().assets, "fonts/Roboto-Italic.ttf")

    // Java-style accessors for the Kotlin callers that use them; Java sees the properties above.
    @JvmName("regular") fun getRegularTypeface() = regularTypeface
    @JvmName("bold") fun getBoldTypeface() = boldTypeface
    @JvmName("medium") fun getMediumTypeface() = mediumTypeface
    @JvmName("black") fun getBlackTypeface() = blackTypeface
}
