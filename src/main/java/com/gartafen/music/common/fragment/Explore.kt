/*
 * Builds the Explore screen: a scrolling page of horizontal carousels, a featured pager and a
 * promotion banner. initLayouts attaches an empty adapter to every carousel when the view is
 * created. 300 ms after onActivityCreated, showData subscribes to three view models and reads a
 * Competition row from Realm. Each carousel's list, header and "see all" link are revealed only
 * when its data arrives non-empty, and taps on the featured pager start playback of that item's
 * tracks. The Realm instance opens lazily on first use and is closed in onDestroy.
 */
package com.gartafen.music.common.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.album.adapter.AlbumsAdapter
import com.gartafen.music.artist.activity.BrowseArtists
import com.gartafen.music.artist.adapter.PopularArtistAdapter
import com.gartafen.music.common.activity.More
import com.gartafen.music.common.activity.MoreDiscoverContent
import com.gartafen.music.common.activity.ShowMore
import com.gartafen.music.common.model.Content
import com.gartafen.music.common.model.Featured
import com.gartafen.music.genre.model.Genre
import com.gartafen.music.model.Competition
import com.gartafen.music.model.ProfileData
import com.gartafen.music.module.GlideApp
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.playlist.adapter.PlaylistsAdapter
import com.gartafen.music.promo.activity.Promo
import com.gartafen.music.track.adapter.TrackCardAdapter
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.view.DividerItemDecoration
import com.gartafen.music.viewmodel.DiscoverContentViewModel
import com.gartafen.music.viewmodel.RecentsViewModel
import com.gartafen.music.viewmodel.SermonsViewModel

import io.realm.Realm
import io.realm.RealmList

import kotlinx.android.synthetic.main.explore.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.intentFor

import timber.log.Timber

/**
 * Adapter fields are assigned once in initLayouts and later refilled by the observers; the ?.
 * calls skip the work while a field is still null.
 */
class Explore : Fragment() {

    /**
     * Holds the last non-null hero list received from the content observer, the same list handed
     * to the featured pager.
     */
    private var heroes: RealmList<Featured>? = null
    private var recentsAdapter: TrackCardAdapter? = null
    private var releasesAdapter: TrackCardAdapter? = null
    private var popularAdapter: TrackCardAdapter? = null
    private var moreTracksAdapter: TrackCardAdapter? = null
    private var recommendedAdapter: TrackCardAdapter? = null
    private var popularArtistAdapter: PopularArtistAdapter? = null
    private var recommendedPlaylistsAdapter: PlaylistsAdapter? = null
    private var chartsAdapter: PlaylistsAdapter? = null
    private var albumsAdapter: AlbumsAdapter? = null
    /**
     * mostRecommended and mostPopular keep the latest non-empty recommended and popular track
     * lists written by setContent.
     */
    private var mostRecommended: RealmList<Track>? = null
    private var mostPopular: RealmList<Track>? = null
    /**
     * Opened on first access, which is the Competition query in showData, and closed in onDestroy;
     * if showData never ran, the access in onDestroy opens an instance only to close it.
     */
    private val realm by lazy { Realm.getInstance(Songa.realmConfiguration) }
    private var sermonsAdapter: PopularArtistAdapter? = null

    /**
     * A null emission is ignored, so the page keeps its previous sections and the loading
     * indicator stays until a non-null Content arrives.
     */
    private val discoverContentObserver = object: Observer<Content> {
        override fun onChanged(content: Content?) {
            content?.let { setContent(it) }
        }
    }

    private val recentsObserver = object: Observer<ProfileData> {
        override fun onChanged(data: ProfileData?) {

            // Duplicates are dropped by equality, keeping first-occurrence order, e.g. [A, B, A,
            // C] becomes [A, B, C]; an empty or missing list maps to null so the recents section
            // is not touched.
            val recents = data?.tracks?.let {if (it.isNotEmpty()) it.distinct() else null }
            recents?.let {
                // The plain List returned by distinct is copied into an unmanaged RealmList
                // because showRecents takes a RealmList.
                val recentTracks = RealmList<Track>()
                recentTracks.addAll(it)
                showRecents(recentTracks)
            }
        }
    }

    /**
     * Fills the sermons carousel from a Genre's artists; a null genre, or one with no artists,
     * leaves the section as the layout defines it.
     */
    private val sermonsObserver = object: Observer<Genre> {
        override fun onChanged(genre: Genre?) {
            genre?.let {

                if (!it.artists.isEmpty()) {
                    sermonsAdapter?.setData(genre.artists)
                    sermonsAdapter?.notifyDataSetChanged()

                    sermons.visibility = View.VISIBLE

                    sermonsHeader.visibility = View.VISIBLE

                    allSermons.visibility = View.VISIBLE
                    // The getDrawable overload with a theme argument exists only from API 21, so
                    // older devices show the link without the right caret.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        allSermons.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, resources.getDrawable(R.drawable.ic_right_caret, null), null)
                    }
                    // The full artist list is serialised to JSON and passed as an extra, with
                    // item_type telling More which kind of items the JSON holds.
                    allSermons.setOnClickListener {
                        startActivity(intentFor<More>("data" to Gson().toJson(genre.artists),
                                "item_type" to "Artists"))
                    }

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.explore, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Adapters must be attached before showData's observers start delivering data, since the
        // observers write through these adapter fields.
        initLayouts()

       // activity!! throws if the fragment is not attached; being offline only produces a warning
       // here and does not stop the later data loading.
       if (!NetworkHelper.isOnline(activity!!))
            Snackbar.make(nestedScrollView, getString(R.string.no_internet), Snackbar.LENGTH_LONG).show()

        // Records the visit with the analytics helper, tagged with this class's simple name.
        AnalyticsUtil((activity as AppCompatActivity)).apply {
            addToTimeline("Browsing Explore page")
            logFragment(Explore::class.java.simpleName)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Data loading is deferred by 300 ms on the current thread's looper; showData checks
        // activity again because the fragment may detach during the delay.
        if (!isDetached) {
            Handler().postDelayed({
                showData()
            }, 300)
        }

        // The banner is clickable from here on, but only showData makes it visible, and only for
        // an active or blocked competition.
        promotion.setOnClickListener {
            requireActivity().startActivity<Promo>()
        }
    }

    /**
     * Sets up all ten carousels the same way: a horizontal LinearLayoutManager, nested scrolling
     * off so the enclosing NestedScrollView handles vertical scrolling, and a fixed size. Each
     * adapter starts empty and is filled later by the observers.
     */
    private fun initLayouts() {


        // For the releases, trending, popular and recommended carousels, the label given to
        // TrackCardAdapter is the same string later passed as "section" to MoreDiscoverContent
        // from that carousel's link.
        releasesAdapter = TrackCardAdapter(activity as AppCompatActivity, getString(R.string.new_releases))
        releases.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = releasesAdapter
        }

        moreTracksAdapter = TrackCardAdapter(activity as AppCompatActivity, getString(R.string.trending))
        more.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = moreTracksAdapter
        }

        recentsAdapter = TrackCardAdapter(activity as AppCompatActivity, getString(R.string.recently_played))
        recents.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = recentsAdapter
        }


        popularAdapter = TrackCardAdapter(activity as AppCompatActivity, getString(R.string.popular_this_week))
        popular.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            // Only the popular and recommended carousels get a divider decoration.
            addItemDecoration(DividerItemDecoration(activity as AppCompatActivity))
            adapter = popularAdapter
        }


        recommendedAdapter = TrackCardAdapter(activity as AppCompatActivity, getString(R.string.most_recommeneded))
        recommended.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(activity as AppCompatActivity))
            adapter = recommendedAdapter
        }


        popularArtistAdapter = PopularArtistAdapter(activity as AppCompatActivity, R.layout.artist_card_layout)
        artists.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = popularArtistAdapter
        }


        // The playlist and chart carousels share PlaylistsAdapter and differ only in the boolean
        // passed here.
        recommendedPlaylistsAdapter = PlaylistsAdapter(activity as AppCompatActivity, false)
        playlists.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = recommendedPlaylistsAdapter
        }


        chartsAdapter = PlaylistsAdapter(activity as AppCompatActivity, true)
        charts.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = chartsAdapter
        }


        albumsAdapter = AlbumsAdapter(activity as AppCompatActivity, R.layout.album_card_layout)
        albums.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = albumsAdapter
        }

        // Sermons reuse the artist adapter and card layout, so they render like the popular
        // artists row.
        sermonsAdapter = PopularArtistAdapter(activity as AppCompatActivity, R.layout.artist_card_layout)
        sermons.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = sermonsAdapter
        }


    }

    /**
     * Runs after the 300 ms delay and does nothing if the fragment has lost its activity by then.
     */
    private fun showData() {
        activity?.let {
            // Scoped to this fragment, so every call here for this fragment returns the same view
            // model instance.
            val model = ViewModelProviders.of(this).get(DiscoverContentViewModel::class.java)
            // Observing with the view's lifecycle owner removes these observers when the view is
            // destroyed, so a view recreated from the back stack does not stack duplicate
            // observers.
            val viewLifecycleOwner = viewLifecycleOwner
            model.getContent().observe(viewLifecycleOwner, discoverContentObserver)

            val recentsViewModel = ViewModelProviders.of(this).get(RecentsViewModel::class.java)
            recentsViewModel.getRecents().observe(viewLifecycleOwner, recentsObserver)

            val sermonViewModel = ViewModelProviders.of(this).get(SermonsViewModel::class.java)
            sermonViewModel.sermons.observe(viewLifecycleOwner, sermonsObserver)

            // Only the first stored Competition row is checked; with no row the banner keeps the
            // visibility set in the layout.
            val competition = realm.where(Competition::class.java).findFirst()
            competition?.let {
                // Status is matched ignoring case, so "active" or "Blocked" also show the banner;
                // any other status hides it.
                if (it.status.equals("ACTIVE", true) or it.status.equals("BLOCKED", true)) {
                    Timber.e("Here")
                    promotion.visibility = View.VISIBLE
                    GlideApp.with(this).load(it.picture?.src).centerCrop().placeholder(R.drawable.no_cover).into(promotion)
                    // Focusing the pager and scrolling to 0,0 keep the page at its top once the
                    // banner is shown.
                    viewPager.requestFocus()
                    nestedScrollView.scrollTo(0, 0)
                } else {
                    promotion.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows at most the first 30 tracks, e.g. 45 distinct recents fill 30 cards; a null or empty
     * list leaves the section unchanged.
     */
    private fun showRecents(tracks: RealmList<Track>?) {
        tracks?.let {
            if (!it.isEmpty()) {

                val recentList = RealmList<Track>()
                recentList.addAll(it.take(30))
                recentsAdapter?.setData(recentList)
                recentsAdapter?.notifyDataSetChanged()

                recents.visibility = View.VISIBLE

                recentsHeader.visibility = View.VISIBLE

                allRecents.visibility = View.VISIBLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    allRecents.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, resources.getDrawable(R.drawable.ic_right_caret, null), null)
                }
                // The More screen receives the full list passed in, not the 30-track slice shown
                // in the carousel.
                allRecents.setOnClickListener {
                    requireActivity().startActivity<More>("data" to Gson().toJson(tracks),
                            "item_type" to "Tracks")
                }
            }
        }
    }

    /**
     * Applies one Content emission to every section in turn. Each block fills its adapter and
     * reveals its list, header and link only for a non-empty list, and otherwise leaves the views
     * alone, so a later emission with an empty section does not hide a section already shown.
     */
    private fun setContent(content: Content) {
        // A null heroes list leaves the featured pager as it was; any non-null list, even an empty
        // one, makes the pager visible.
        content.heroes?.let {
            heroes = it
            setFeaturedContent(it)

        }

        // Runs before the sections are filled, so the first emission swaps the loading indicator
        // for the scroll view.
        showContent()

        // The releases part is typed non-null here; only its tracks list is checked for null.
        content.releases.let { releases ->
            releases.tracks?.let {
                if (!it.isEmpty()) {

                    releasesAdapter?.setData(it)
                    releasesAdapter?.notifyDataSetChanged()

                    this.releases.visibility = View.VISIBLE

                    releasesHeader.visibility = View.VISIBLE

                    allReleases.visibility = View.VISIBLE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        allReleases.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, resources.getDrawable(R.drawable.ic_right_caret, null), null)
                    }
                    allReleases.setOnClickListener {
                        requireActivity().startActivity<MoreDiscoverContent>("section" to getString(R.string.new_releases))
                    }
                }
            }
        }

        content.recommended.let { tracks ->
            tracks.tracks?.let {
                if (!it.isEmpty()) {

                    mostRecommended = it
                    recommendedAdapter?.setData(it)
                    recommendedAdapter?.notifyDataSetChanged()

                    this.recommended.visibility = View.VISIBLE

                    recommendedHeader.visibility = View.VISIBLE

                    allRecommended.visibility = View.VISIBLE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        allRecommended.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, resources.getDrawable(R.drawable.ic_right_caret, null), null)
                    }
                    allRecommended.setOnClickListener {
                        requireActivity().startActivity<MoreDiscoverContent>("section" to getString(R.string.most_recommeneded))
                    }
                }
            }
        }

        content.popular.let { tracks ->
            tracks.tracks?.let {
                if (!it.isEmpty()) {

                    mostPopular = it
                    popularAdapter?.setData(it)
                    popularAdapter?.notifyDataSetChanged()

                    this.popular.visibility = View.VISIBLE

                    popularHeader.visibility = View.VISIBLE

                    allPopular.visibility = View.VISIBLE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        allPopular.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, resources.getDrawable(R.drawable.ic_right_caret, null), null)
                    }
                    allPopular.setOnClickListener {
                        requireActivity().startActivity<MoreDiscoverContent>("section" to getString(R.string.popular_this_week))
                    }
                }
            }
        }

        // The recent part of the content feeds the trending carousel, not the recently played one,
        // which comes from RecentsViewModel.
        content.recent.let { tracks ->
            tracks.tracks?.let {
                if (!it.isEmpty()) {

                    moreTracksAdapter?.setData(it)
                    moreTracksAdapter?.notifyDataSetChanged()

                    more.visibility = View.VISIBLE

                    allMore.visibility = View.VISIBLE
                    basedHeader.visibility = View.VISIBLE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        allMore.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, resources.getDrawable(R.drawable.ic_right_caret, null), null)
                    }
                    allMore.setOnClickListener {
                        requireActivity().startActivity<MoreDiscoverContent>("section" to getString(R.string.trending))
                    }
                }
            }
        }



        // Albums are taken from the recommended part of the content rather than from a section of
        // their own.
        content.recommended.let { tracks ->
            tracks.albums?.let {
                if (!it.isEmpty()) {

                    albumsAdapter?.setData(it)
                    albumsAdapter?.notifyDataSetChanged()

                    albums.visibility = View.VISIBLE

                    albumsHeader.visibility = View.VISIBLE

                    allAlbums.visibility = View.VISIBLE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        allAlbums.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, resources.getDrawable(R.drawable.ic_right_caret, null), null)
                    }
                    allAlbums.setOnClickListener {
                        // Albums open the generic More screen with their list serialised as JSON,
                        // while the track sections open MoreDiscoverContent by section name.
                        requireActivity().startActivity<More>("data" to Gson().toJson(tracks.albums), "item_type" to "Albums")
                    }
                }
            }
        }

        content.playlists?.let {
            if (!it.isEmpty()) {
                recommendedPlaylistsAdapter?.setData(it)
                recommendedPlaylistsAdapter?.notifyDataSetChanged()

                playlists.visibility = View.VISIBLE

                playlistsHeader.visibility = View.VISIBLE

                allPlaylists.visibility = View.VISIBLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    allPlaylists.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, resources.getDrawable(R.drawable.ic_right_caret, null), null)
                }
                allPlaylists.setOnClickListener {
                    requireActivity().startActivity<MoreDiscoverContent>("section" to getString(R.string.playlists))
                }
            }
        }

        content.charts?.let {
            if (!it.isEmpty()) {
                chartsAdapter?.setData(it)
                chartsAdapter?.notifyDataSetChanged()

                charts.visibility = View.VISIBLE

                chartsHeader.visibility = View.VISIBLE

                allCharts.visibility = View.VISIBLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    allCharts.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, resources.getDrawable(R.drawable.ic_right_caret, null), null)
                }
                allCharts.setOnClickListener {
                    requireActivity().startActivity<MoreDiscoverContent>("section" to getString(R.string.charts))
                }
            }
        }

        // Artists are taken from the popular part of the content; their link opens BrowseArtists
        // with no extras instead of passing these artists.
        content.popular.let { tracks ->
            tracks.artists?.let {
                if (!it.isEmpty()) {

                    popularArtistAdapter?.setData(it)
                    popularArtistAdapter?.notifyDataSetChanged()

                    artists.visibility = View.VISIBLE

                    artistsHeader.visibility = View.VISIBLE

                    allArtists.visibility = View.VISIBLE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        allArtists.setCompoundDrawablesWithIntrinsicBounds(null,
                                null, resources.getDrawable(R.drawable.ic_right_caret, null), null)
                    }
                    allArtists.setOnClickListener {
                        requireActivity().startActivity<BrowseArtists>()
                    }
                }

            }
        }

    }

    /**
     * Plays a hero's tracks only when a connection is available; when offline, a short snackbar
     * reports the network error and nothing plays.
     */
    private fun loadFeaturedContent(hero: Featured) {

        if (NetworkHelper.isOnline(activity as AppCompatActivity))
            startPlayback(hero.tracks)
        else
            Snackbar.make(nestedScrollView, getString(R.string.network_error), Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Starts the queue at index 0 with "Featured Content" as its source label, then names the
     * first track in a snackbar; a null or empty list does nothing.
     */
    private fun startPlayback(tracks: RealmList<Track>?) {

        tracks?.let {
            if (!it.isEmpty()) {
                PlaybackUtil.initiatePlayback(it, 0, "Featured Content")
                Snackbar.make(nestedScrollView, "${getString(R.string.now_playing)} ${it.first()?.title}", Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Acts only while the loading indicator is visible, so repeated content emissions do not touch
     * the scroll view again.
     */
    private fun showContent() {
        if (loadingIndicator.visibility == View.VISIBLE) {
            loadingIndicator.visibility = View.GONE
            nestedScrollView.visibility = View.VISIBLE
        }
    }

    /**
     * Every content emission with heroes builds a new adapter that replaces the previous one;
     * clipChildren false lets page content draw outside each page's bounds.
     */
    private fun setFeaturedContent(heroes: RealmList<Featured>) {

        viewPager.visibility = View.VISIBLE
        val mAdapter = FeaturedContentAdapter((activity as AppCompatActivity),heroes)
        viewPager.adapter = mAdapter
        viewPager.clipChildren = false
    }

    /**
     * Realm instances must be closed on the thread that opened them; this runs on the main thread,
     * where the lazy open in showData also happened.
     */
    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    companion object {
        const val SERMONS_ID = "d3bfa881-1d78-4257-bfb5-5c484f9990ee"
    }

    /**
     * Uses each inflated page view as the key object itself, so isViewFromObject just compares the
     * two, and destroyItem removes that same view from the container.
     */
    private inner class FeaturedContentAdapter(private val context: Context,private val featured: RealmList<Featured>) : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            // The page count follows the list given at construction; setFeaturedContent builds a
            // new adapter instead of updating this one.
            return featured.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.featured, container, false)
            val title = view.findViewById<TextView>(R.id.featured_title)
            val description = view.findViewById<TextView>(R.id.featuredContent)
            val featuredLayout = view.findViewById<FrameLayout>(R.id.featuredLayout)
            val photo = view.findViewById<ImageView>(R.id.featuredImage)

            title.typeface = FontUtils.mediumTypeface
            description.typeface = FontUtils.mediumTypeface

            // Throws a NullPointerException if the list holds null at this position.
            val featuredItem = featured[position]!!

            // Only the first artwork's original image is loaded; with no artwork, the image view
            // keeps what the layout gives it.
            featuredItem.artwork?.let { artworks ->
                if (!artworks.isEmpty()) {
                    GlideApp.with(context).load(featuredItem.artwork.first()?.original)
                            .centerCrop().placeholder(R.drawable.no_cover).into(photo)
                }
            }


            title.text = getTitle(featuredItem.tag)
            description.text = featuredItem.name

            // Tapping a page plays that item's tracks through loadFeaturedContent, which checks
            // the network first.
            featuredLayout.setOnClickListener { loadFeaturedContent(featuredItem) }

            // The view is added to the container here and returned as the page key, as
            // PagerAdapter requires.
            container.addView(view)

            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Maps an item tag to the page title: a null tag, or "New Music From" in any letter case,
         * becomes the localized new_music_from string, and any other tag is shown unchanged, e.g.
         * "Top Picks" stays "Top Picks".
         */
        private fun getTitle(string: String?): String? {
            return when {
                string.equals("New Music From", true) -> getString(R.string.new_music_from)
                string == null -> getString(R.string.new_music_from)
                else -> string
            }

        }
    }

}
