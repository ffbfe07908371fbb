// Stands in for the properties Kotlin Android Extensions generates from res/layout/artist.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.artist

import com.gartafen.music.R

/**
 * Gives each view of the artist screen as an Activity extension property, backed by a fresh
 * findViewById on every read. Most names here also appear in the album package with the same
 * receiver. A file importing both packages by star cannot use those names unless it imports them
 * one by one.
 */
val android.app.Activity.addToFavorites: android.widget.ImageView get() = findViewById(R.id.addToFavorites)
val android.app.Activity.art: android.widget.ImageView get() = findViewById(R.id.art)
val android.app.Activity.background_image: android.widget.ImageView get() = findViewById(R.id.background_image)
val android.app.Activity.coordinatorLayout: androidx.coordinatorlayout.widget.CoordinatorLayout get() = findViewById(R.id.coordinatorLayout)
val android.app.Activity.excerpt: android.widget.TextView get() = findViewById(R.id.excerpt)
val android.app.Activity.followCount: android.widget.TextView get() = findViewById(R.id.followCount)
val android.app.Activity.loadingIndicator: android.widget.ProgressBar get() = findViewById(R.id.loadingIndicator)
/**
 * mix_button and play_button are typed MaterialButton here but TextView in the album package. The
 * getter is cast to the declared type, so a layout with a plain TextView under this id fails at
 * the read.
 */
val android.app.Activity.mix_button: com.google.android.material.button.MaterialButton get() = findViewById(R.id.mix_button)
val android.app.Activity.name: android.widget.TextView get() = findViewById(R.id.name)
val android.app.Activity.play_button: com.google.android.material.button.MaterialButton get() = findViewById(R.id.play_button)
val android.app.Activity.relativeLayout: android.widget.RelativeLayout get() = findViewById(R.id.relativeLayout)
val android.app.Activity.share: android.widget.ImageView get() = findViewById(R.id.share)
val android.app.Activity.tabLayout: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tabLayout)
val android.app.Activity.viewpager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.viewpager)
