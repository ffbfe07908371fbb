// Stands in for the properties Kotlin Android Extensions generates from res/layout/promo_layout.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.promo_layout

import com.gartafen.music.R

val android.app.Activity.parentLayout: android.widget.LinearLayout get() = findViewById(R.id.parentLayout)
val android.app.Activity.promotion: android.widget.ImageView get() = findViewById(R.id.promotion)
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
