/*
 * Builds a bottom sheet that lets the user share an album, featured item, track, artist, playlist
 * or radio station. The caller wraps the item with Parceler and passes a type string through
 * newInstance; onCreateView reads the type, and initShareable unwraps the item and fills the link,
 * title, description and artwork URL fields. onActivityCreated then fills the list with two
 * options, and a tap either hands the fields to the hosting BaseActivity's shareContent or opens a
 * system share chooser, after which the sheet closes. Each shared item is logged through
 * AnalyticsUtil, which onCreate creates before initShareable runs.
 */
package com.gartafen.music.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnItemClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.album.model.Album
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.common.adapter.PopupAdapter
import com.gartafen.music.common.model.Artwork
import com.gartafen.music.common.model.Featured
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.radio.model.Station
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.AnalyticsUtil
import com.gartafen.music.utils.FontUtils
import io.realm.Realm
import org.parceler.Parcels
import java.util.Locale

class ShareContentDialog : BottomSheetDialogFragment() {
    @BindView(R.id.title)
    lateinit var title: TextView
    @BindView(R.id.playlist_recycler)
    lateinit var listView: ListView
    @BindView(R.id.layout)
    lateinit var layout: LinearLayout
    private var ctx: Context? = null

    /**
     * art, name, content and description are filled by initShareable and read only when an option
     * is tapped; they stay null when the type is missing or matches no branch.
     */
    private var art: String? = null
    private var name: String? = null
    private var content: String? = null
    private var description: String? = null
    private val realm: Realm by lazy { Realm.getInstance(Songa.realmConfiguration) }
    private var artwork: Artwork? = null
    private var analyticsUtil: AnalyticsUtil? = null

    @OnItemClick(R.id.playlist_recycler)
    fun onItemClick(position: Int) {
        when (position) {
             0 -> sendToFb()
            1 -> sendToOther()
        }
        dismiss()
    }


    /**
     * type should be one of FM, ARTIST, TRACK, PLAYLIST, ALBUM or FEATURED, since initShareable
     * matches on those strings; the item must be a class Parceler can wrap.
     */
    fun <T> newInstance(item: T, type: String): ShareContentDialog {
        val customDialog = ShareContentDialog()
        val args = Bundle()
        args.putParcelable(CONTENT, Parcels.wrap(item))
        args.putString(TYPE, type)
        customDialog.arguments = args
        return customDialog
    }

    private val shareOptions: ArrayList<String>
        get() =   with(arrayListOf<String>()) {
                    add("Facebook")
                    add("Other")
                    return this
            }

    companion object {
        private const val TYPE = "type"
        const val FM = "fm"
        const val ARTIST = "artist"
        const val TRACK = "track"
        const val PLAYLIST = "playlist"
        const val ALBUM = "album"
        const val FEATURED = "featured"
        private const val CONTENT = "content"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView has bound listView, so the adapter can be attached here.
        val adapter = PopupAdapter(activity as AppCompatActivity, shareOptions)
        listView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it already exists when onCreateView calls initShareable and each branch
        // logs the shared item.
        analyticsUtil = AnalyticsUtil(activity as AppCompatActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.share_dialog_layout, container, false)

        ButterKnife.bind(this, v)
        ctx = activity
        title.typeface = FontUtils.getRegularTypeface()
        // A missing type leaves every share field null.
        initShareable(arguments?.getString(TYPE))
        return v
    }

    private fun initShareable(type: String?) {
        type?.let {
            when (it) {
                "album" -> {
                    val album = Parcels.unwrap<Album>(arguments!!.getParcelable(CONTENT))
                    // Only the first artwork is used; art becomes its large URL, or null when the
                    // artwork list is null or empty.
                    artwork = if (album.artwork != null && !album.artwork.isEmpty()) album.artwork.first() else null
                    art = artwork?.large
                    // For example, an album with id 42 gives the link Constants.SITE followed by
                    // album/42.
                    content = "${Constants.SITE}album/${album.id}"
                    name = album.title
                    description = album.artist
                    analyticsUtil?.logSharedItem(album)
                }
                FEATURED -> {
                    val feature = Parcels.unwrap<Featured>(arguments?.getParcelable(CONTENT))
                    artwork = if (feature.artwork != null && !feature.artwork.isEmpty()) feature.artwork.first() else null
                    name = feature.name
                    art = artwork?.large
                    // The path segment comes from the feature's own type, lowercased, so a type of
                    // Album yields album/ plus the feature id; this branch sets no description, so
                    // sendToOther uses its shorter text.
                    content = "${Constants.SITE}${feature.type.toLowerCase(Locale.getDefault())}/${feature.featureId}"
                    analyticsUtil?.logSharedItem(feature)
                }
                "track" -> {
                    val track = Parcels.unwrap<Track>(arguments!!.getParcelable(CONTENT))
                    artwork = if (track.artwork != null && !track.artwork.isEmpty()) track.artwork.first() else null
                    art = artwork?.large
                    content = "${Constants.SITE}track/${track.id}"
                    name = track.title
                    description = track.artist
                    analyticsUtil?.logSharedItem(track)
                }
                "artist" -> {
                    val artist = Parcels.unwrap<Artist>(arguments!!.getParcelable(CONTENT))
                    artwork = if (artist.artwork != null && !artist.artwork.isEmpty()) artist.artwork.first() else null
                    art = artwork?.large
                    content = "${Constants.SITE}artist/${artist.id}"
                    name = artist.name
                    description = artist.bio
                    analyticsUtil?.logSharedItem(artist)
                }
                "playlist" -> {
                    val playlist = Parcels.unwrap<Playlist>(arguments!!.getParcelable(CONTENT))
                    artwork = if (playlist.artwork != null && !playlist.artwork.isEmpty()) playlist.artwork.first() else null
                    art = artwork?.large
                    content = "${Constants.SITE}playlist/${playlist.id}"
                    name = playlist.name
                    description = playlist.description
                    analyticsUtil?.logSharedItem(playlist)
                }
                "fm" -> {
                    val station = Parcels.unwrap<Station>(arguments!!.getParcelable(CONTENT))
                    artwork = if (station.artwork != null && !station.artwork.isEmpty()) station.artwork.first() else null
                    art = artwork?.large
                    content = "${Constants.SITE}station/${station.id}"
                    name = station.title
                    description = station.description
                    analyticsUtil?.logSharedItem(station)
                }
            }
        }
    }

    private fun sendToFb() {
        // The message is passed on only when the hosting activity is a BaseActivity; otherwise the
        // tap just dismisses.
        val shareContent = "Click here to listen. \n$content"
        val activity = activity
        if (activity != null && activity is BaseActivity) {
            // art may be null; a missing name or description is passed as an empty string.
            activity.shareContent(shareContent, art, name ?: "", description ?: "")
        }
    }


    private fun sendToOther() {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        // Picks the text with or without the description line depending on whether description was
        // set.
        share.putExtra(Intent.EXTRA_TEXT, if (description == null)
            "Listening to $name on Songa. Click here to listen:  \n$content" else
            "Listening to $name\n$description on Songa. Click here to listen: \n$content")
        share.type = "text/plain"
        // The chooser lets the user pick any app that accepts plain text; it starts before
        // onItemClick dismisses the sheet.
        startActivity(Intent.createChooser(share, "Share Via"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        realm.close()
    }
}
