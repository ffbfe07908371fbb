/*
 * Bottom-sheet dialog that adds one track to a playlist. newInstance wraps the track into the
 * fragment arguments, and onCreateView unwraps it and builds the list: a create-playlist row
 * first, followed by the user's playlists. Tapping row 0 opens CreateCollectionDialog for the
 * track; any other row adds the track to the playlist with that name and syncs it. The Realm
 * instance is opened lazily on first use and closed in onDestroy.
 */
package com.gartafen.music.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.common.adapter.PopupAdapter
import com.gartafen.music.favorite.util.SyncUtil
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.track.model.Track
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.GsonUtils

import io.realm.Realm
import io.realm.exceptions.RealmException

import org.jetbrains.anko.bundleOf
import org.parceler.Parcels

import timber.log.Timber

class CollectionsDialog : BottomSheetDialogFragment() {
    /**
     * Shared by getCollections and addTracksToCollection. Playlist objects read through it are
     * only usable until onDestroy closes it.
     */
    private val realm: Realm by lazy { Realm.getInstance(Songa.realmConfiguration) }

    @BindView(R.id.headerText)
    lateinit var headerText: TextView
    @BindView(R.id.listView)
    lateinit var listView: ListView

    /**
     * Null until onCreateView unwraps the argument; while it is null, list taps do nothing.
     */
    private var track: Track? = null
    /**
     * The same list the adapter shows, so a tapped position indexes straight into it.
     */
    private var collections: ArrayList<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.add_to_collection, container, false)
        ButterKnife.bind(this, view)
        headerText.typeface = FontUtils.getMediumTypeface()
        // arguments!! requires the dialog to be built through newInstance, which stores the
        // wrapped track under TRACKS.
        track = Parcels.unwrap<Track>(arguments!!.getParcelable(TRACKS))
        collections = getCollections()
        val adapter = PopupAdapter(
                activity as AppCompatActivity,
                collections!!
        )

        listView.adapter = adapter

        listView.onItemClickListener = object: AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                if (track != null) {
                    // Position 0 is the create row that getCollections adds first. Example:
                    // playlists Rock, Favorites and Jazz give rows [create, Jazz, Rock], so
                    // position 2 adds the track to Rock.
                    if (i == 0) {
                        val dialog = CreateCollectionDialog.newInstance(track!!)
                        dialog.show(activity!!.supportFragmentManager, "Create Playlist")
                    } else
                        addTracksToCollection(collections!![i], track!!)
                    // Runs for either branch, so the sheet closes once any row is chosen with a
                    // track present.
                    dismiss()
                }
            }
        }

        return view
    }

    override fun onDestroy() {
        realm.close()
        super.onDestroy()
    }

    /**
     * Without a signed-in user, only the create row is returned. Otherwise, the user's own
     * playlists are added sorted by name.
     */
    private fun getCollections(): ArrayList<String> {
        val names = ArrayList<String>()
        names.add(getString(R.string.create_playlist))
        if (GsonUtils.ragUser != null) {
            val playlists = realm.where(Playlist::class.java)
                    .equalTo("creator", GsonUtils.ragUser!!.user.id)
                    .sort("name").findAll()
            for (playlist in playlists) {
                // Playlists with these two reserved names are left out of the list.
                if (playlist.name != "Favorites" && playlist.name != "User Activity")
                    names.add(playlist.name)
            }
        }
        return names
    }

    private fun addTracksToCollection(playlistName: String, newTrack: Track) {
        try {
            // Looked up by name alone, not by creator, so the first playlist with that name is
            // used.
            val existingPlaylist = realm.where(Playlist::class.java).equalTo("name", playlistName).findFirst()
            // A track already in the playlist only produces a toast; nothing is written.
            if (existingPlaylist?.tracks != null && existingPlaylist.tracks.contains(newTrack)) {
                val text = "Track already exists in " + existingPlaylist.name
                val duration = Toast.LENGTH_SHORT
                val toast = Toast.makeText(requireActivity(), text, duration)
                toast.show()
            } else {
                realm.executeTransaction { r ->
                    val p = existingPlaylist!!
                    p.tracks?.add(newTrack)
                    // p is a managed object of this Realm, so the add above is written by this
                    // transaction.
                    r.copyToRealmOrUpdate(p)
                    Toast.makeText(activity, "Added to $playlistName", Toast.LENGTH_SHORT).show()
                    // Runs inside the transaction block, before the transaction commits.
                    SyncUtil.syncPlaylist(activity!!, existingPlaylist, true)
                    dismiss()
                }
            }
        } catch (e: RealmException) {
            Timber.e(e)
        }

    }

    companion object {
        /**
         * Bundle key under which newInstance stores the wrapped track and from which onCreateView
         * reads it.
         */
        const val TRACKS = "music"

        fun newInstance(track: Track): CollectionsDialog {
            val tracksDialog = CollectionsDialog()
            tracksDialog.arguments = bundleOf(TRACKS to Parcels.wrap(track))
            return tracksDialog
        }
    }
}
