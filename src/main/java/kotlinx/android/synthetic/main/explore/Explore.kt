// Stands in for the properties Kotlin Android Extensions generates from res/layout/explore.xml:
// each looks its view up by id. Only the properties the importing files use.
package kotlinx.android.synthetic.main.explore

import com.gartafen.music.R

/**
 * Exposes the explore layout's views as extension properties on a Fragment rather than an
 * Activity, so each search runs only inside the fragment's own inflated view. Each getter calls
 * findViewById on that root and casts the result to the declared type. A read is valid only while
 * the fragment has a view. Before onCreateView returns or after onDestroyView, view is null, the
 * safe call yields null, and null as RecyclerView throws. An id missing from the tree ends the
 * same way.
 */
val androidx.fragment.app.Fragment.albums: androidx.recyclerview.widget.RecyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.albums) as androidx.recyclerview.widget.RecyclerView
val androidx.fragment.app.Fragment.albumsHeader: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.albumsHeader) as android.widget.TextView
/**
 * The all* properties are separate TextViews. Reading allAlbums and then allArtists performs two
 * tree searches, and reading one property twice searches twice. Code that touches a view often can
 * hold it in a local while the fragment's view lives.
 */
val androidx.fragment.app.Fragment.allAlbums: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.allAlbums) as android.widget.TextView
val androidx.fragment.app.Fragment.allArtists: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.allArtists) as android.widget.TextView
val androidx.fragment.app.Fragment.allCharts: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.allCharts) as android.widget.TextView
val androidx.fragment.app.Fragment.allMore: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.allMore) as android.widget.TextView
val androidx.fragment.app.Fragment.allPlaylists: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.allPlaylists) as android.widget.TextView
val androidx.fragment.app.Fragment.allPopular: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.allPopular) as android.widget.TextView
val androidx.fragment.app.Fragment.allRecents: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.allRecents) as android.widget.TextView
val androidx.fragment.app.Fragment.allRecommended: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.allRecommended) as android.widget.TextView
val androidx.fragment.app.Fragment.allReleases: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.allReleases) as android.widget.TextView
val androidx.fragment.app.Fragment.allSermons: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.allSermons) as android.widget.TextView
/**
 * If the layout held some other view class under R.id.artists, findViewById<RecyclerView> would
 * still compile. The as RecyclerView cast is where the ClassCastException surfaces: at the read,
 * not at inflation.
 */
val androidx.fragment.app.Fragment.artists: androidx.recyclerview.widget.RecyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.artists) as androidx.recyclerview.widget.RecyclerView
val androidx.fragment.app.Fragment.artistsHeader: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.artistsHeader) as android.widget.TextView
val androidx.fragment.app.Fragment.basedHeader: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.basedHeader) as android.widget.TextView
val androidx.fragment.app.Fragment.charts: androidx.recyclerview.widget.RecyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.charts) as androidx.recyclerview.widget.RecyclerView
val androidx.fragment.app.Fragment.chartsHeader: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.chartsHeader) as android.widget.TextView
/**
 * loadingIndicator is also declared on Fragment in the local package. A file star-importing both
 * explore and local gets an ambiguous reference for this name only, since local's empty and
 * recyclerView do not appear here.
 */
val androidx.fragment.app.Fragment.loadingIndicator: android.widget.ProgressBar get() = view?.findViewById<android.widget.ProgressBar>(R.id.loadingIndicator) as android.widget.ProgressBar
/**
 * more is a RecyclerView here but an EditText on Activity in cancellation_feedback_layout. The
 * receivers differ, so both can be imported, and the receiver type decides which one a use binds
 * to.
 */
val androidx.fragment.app.Fragment.more: androidx.recyclerview.widget.RecyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.more) as androidx.recyclerview.widget.RecyclerView
/**
 * nestedScrollView has the same name on Activity in the search package. Inside a Fragment only
 * this Fragment extension applies.
 */
val androidx.fragment.app.Fragment.nestedScrollView: androidx.core.widget.NestedScrollView get() = view?.findViewById<androidx.core.widget.NestedScrollView>(R.id.nestedScrollView) as androidx.core.widget.NestedScrollView
val androidx.fragment.app.Fragment.playlists: androidx.recyclerview.widget.RecyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.playlists) as androidx.recyclerview.widget.RecyclerView
val androidx.fragment.app.Fragment.playlistsHeader: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.playlistsHeader) as android.widget.TextView
val androidx.fragment.app.Fragment.popular: androidx.recyclerview.widget.RecyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.popular) as androidx.recyclerview.widget.RecyclerView
val androidx.fragment.app.Fragment.popularHeader: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.popularHeader) as android.widget.TextView
/**
 * promotion is also declared on Activity in promo_layout. Inside a Fragment this one binds, and it
 * searches the fragment's view, not the activity's window, so an ImageView outside the fragment is
 * not found.
 */
val androidx.fragment.app.Fragment.promotion: android.widget.ImageView get() = view?.findViewById<android.widget.ImageView>(R.id.promotion) as android.widget.ImageView
val androidx.fragment.app.Fragment.recents: androidx.recyclerview.widget.RecyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recents) as androidx.recyclerview.widget.RecyclerView
val androidx.fragment.app.Fragment.recentsHeader: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.recentsHeader) as android.widget.TextView
val androidx.fragment.app.Fragment.recommended: androidx.recyclerview.widget.RecyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recommended) as androidx.recyclerview.widget.RecyclerView
val androidx.fragment.app.Fragment.recommendedHeader: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.recommendedHeader) as android.widget.TextView
val androidx.fragment.app.Fragment.releases: androidx.recyclerview.widget.RecyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.releases) as androidx.recyclerview.widget.RecyclerView
val androidx.fragment.app.Fragment.releasesHeader: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.releasesHeader) as android.widget.TextView
val androidx.fragment.app.Fragment.sermons: androidx.recyclerview.widget.RecyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.sermons) as androidx.recyclerview.widget.RecyclerView
val androidx.fragment.app.Fragment.sermonsHeader: android.widget.TextView get() = view?.findViewById<android.widget.TextView>(R.id.sermonsHeader) as android.widget.TextView
/**
 * viewPager, with a capital P, looks up R.id.viewPager. That is a different id from the viewpager
 * properties of the album, artist and library packages.
 */
val androidx.fragment.app.Fragment.viewPager: androidx.viewpager.widget.ViewPager get() = view?.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager) as androidx.viewpager.widget.ViewPager
