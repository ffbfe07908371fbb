// Stands in for the properties Kotlin Android Extensions generates from res/layout/introduction.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.introduction

import com.gartafen.music.R

val android.app.Activity.freeCaveat: android.widget.TextView get() = findViewById(R.id.freeCaveat)
val android.app.Activity.freeTrial: br.com.simplepass.loading_button_lib.customViews.CircularProgressButton get() = findViewById(R.id.freeTrial)
val android.app.Activity.imageSwitcher: android.widget.ImageSwitcher get() = findViewById(R.id.imageSwitcher)
val android.app.Activity.loginLayout: android.widget.LinearLayout get() = findViewById(R.id.loginLayout)
val android.app.Activity.logo: android.widget.ImageView get() = findViewById(R.id.logo)
val android.app.Activity.pageIndicatorView: com.rd.PageIndicatorView get() = findViewById(R.id.pageIndicatorView)
val android.app.Activity.parentLayout: android.widget.FrameLayout get() = findViewById(R.id.parentLayout)
val android.app.Activity.phoneLogin: br.com.simplepass.loading_button_lib.customViews.CircularProgressButton get() = findViewById(R.id.phoneLogin)
val android.app.Activity.viewPager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.viewPager)
