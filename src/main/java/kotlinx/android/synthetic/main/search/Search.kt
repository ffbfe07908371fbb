// Stands in for the properties Kotlin Android Extensions generates from res/layout/search.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.search

import com.gartafen.music.R

/**
 * Exposes the search layout's views as Activity extension properties, each repeating findViewById
 * on every read with no caching. A read depends on this layout being the content view, and the
 * view under each id must be of the declared class. singles is the only list exposed here; the
 * *_layout LinearLayouts and all_* TextViews are each a separate lookup.
 */
val android.app.Activity.albums_layout: android.widget.LinearLayout get() = findViewById(R.id.albums_layout)
val android.app.Activity.all_albums: android.widget.TextView get() = findViewById(R.id.all_albums)
val android.app.Activity.all_artists: android.widget.TextView get() = findViewById(R.id.all_artists)
val android.app.Activity.all_playlists: android.widget.TextView get() = findViewById(R.id.all_playlists)
val android.app.Activity.all_singles: android.widget.TextView get() = findViewById(R.id.all_singles)
val android.app.Activity.all_stations: android.widget.TextView get() = findViewById(R.id.all_stations)
val android.app.Activity.artists_layout: android.widget.LinearLayout get() = findViewById(R.id.artists_layout)
val android.app.Activity.loadingIndicator: android.widget.ProgressBar get() = findViewById(R.id.loadingIndicator)
val android.app.Activity.nestedScrollView: androidx.core.widget.NestedScrollView get() = findViewById(R.id.nestedScrollView)
val android.app.Activity.playlists_layout: android.widget.LinearLayout get() = findViewById(R.id.playlists_layout)
val android.app.Activity.singles: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.singles)
val android.app.Activity.singles_layout: android.widget.LinearLayout get() = findViewById(R.id.singles_layout)
val android.app.Activity.stations_layout: android.widget.LinearLayout get() = findViewById(R.id.stations_layout)
/**
 * toolbar is declared on Activity in several synthetic packages, among them account, album,
 * collections and library. A file importing two of them by star must import toolbar by name to use
 * it.
 */
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
