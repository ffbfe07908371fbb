// Stands in for the properties Kotlin Android Extensions generates from res/layout/genre_content.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.genre_content

import com.gartafen.music.R

/**
 * Exposes the genre_content layout's views as Activity extension properties, each repeating
 * findViewById through the activity's window on every read. The declared types are non-null, so a
 * read is only meaningful after this layout is the content view and when it holds the id.
 */
val android.app.Activity.albums: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.albums)
val android.app.Activity.albumsHeader: android.widget.TextView get() = findViewById(R.id.albumsHeader)
/**
 * all_albums also exists on Activity in the search package, as does loadingIndicator.
 * Star-importing both packages makes those names ambiguous.
 */
val android.app.Activity.all_albums: android.widget.TextView get() = findViewById(R.id.all_albums)
val android.app.Activity.all_tracks: android.widget.TextView get() = findViewById(R.id.all_tracks)
val android.app.Activity.art: android.widget.ImageView get() = findViewById(R.id.art)
val android.app.Activity.background: android.widget.ImageView get() = findViewById(R.id.background)
val android.app.Activity.contentLayout: android.widget.LinearLayout get() = findViewById(R.id.contentLayout)
val android.app.Activity.loadingIndicator: android.widget.ProgressBar get() = findViewById(R.id.loadingIndicator)
val android.app.Activity.trackArtist: android.widget.TextView get() = findViewById(R.id.trackArtist)
val android.app.Activity.tracks: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.tracks)
val android.app.Activity.tracksLayout: android.widget.LinearLayout get() = findViewById(R.id.tracksLayout)
val android.app.Activity.trackTitle: android.widget.TextView get() = findViewById(R.id.trackTitle)
