// Stands in for the properties Kotlin Android Extensions generates from res/layout/collections.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.collections

import com.gartafen.music.R

val android.app.Activity.empty: android.widget.TextView get() = findViewById(R.id.empty)
val android.app.Activity.loadingIndicator: android.widget.ProgressBar get() = findViewById(R.id.loadingIndicator)
val android.app.Activity.realm_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.realm_recycler_view)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
