// Stands in for the properties Kotlin Android Extensions generates from res/layout/load_more.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.load_more

import com.gartafen.music.R

val android.app.Activity.loadingIndicator: android.widget.ProgressBar get() = findViewById(R.id.loadingIndicator)
val android.app.Activity.recyclerView: com.hendraanggrian.widget.PaginatedRecyclerView get() = findViewById(R.id.recyclerView)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
