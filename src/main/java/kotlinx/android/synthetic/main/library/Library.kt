// Stands in for the properties Kotlin Android Extensions generates from res/layout/library.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.library

import com.gartafen.music.R

val android.app.Activity.tabLayout: com.google.android.material.tabs.TabLayout get() = findViewById(R.id.tabLayout)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val android.app.Activity.viewpager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.viewpager)
