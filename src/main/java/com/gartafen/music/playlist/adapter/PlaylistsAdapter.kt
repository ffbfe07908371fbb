/*
 * Binds a list of playlists to cards in a RecyclerView, loading each cover with Glide and opening
 * a detail screen when a card or its layout is tapped. The constructors set the item layout, the
 * list and two flags. isChart and isFromDownloads decide which screen a tap opens and what that
 * screen is told. setData refills the list already held instead of replacing the reference.
 */
package com.gartafen.music.playlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartafen.music.R
import com.gartafen.music.module.GlideApp
import com.gartafen.music.playlist.activity.Charts
import com.gartafen.music.playlist.activity.MyPlaylistPage
import com.gartafen.music.playlist.activity.PlaylistPage
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.utils.FontUtils
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.viewholders.PlaylistViewHolder
import io.realm.RealmList
import org.jetbrains.anko.startActivity

class PlaylistsAdapter : RecyclerView.Adapter<PlaylistViewHolder> {

    /**
     * Every constructor assigns a list, so the null-safe calls below only satisfy the declared
     * type.
     */
    private var playlists: RealmList<Playlist>? = null
    /**
     * -1 means the default playlist card layout is inflated. The two constructors that take no
     * resource leave it at -1.
     */
    private var resource = -1
    private var context: Context? = null
    private var isChart = false
    private var isFromDownloads = false

    constructor(context: Context, resource: Int) {
        this.context = context
        this.resource = resource
        this.playlists = RealmList()
    }

    constructor(context: Context, playlists: RealmList<Playlist>) {
        this.playlists = playlists
        this.context = context
    }

    constructor(context: Context, playlists: RealmList<Playlist>, resource: Int, isChart: Boolean = false, isFromDownloads: Boolean = false) {
        this.context = context
        this.playlists = playlists
        this.resource = resource
        this.isChart = isChart
        this.isFromDownloads = isFromDownloads
    }

    constructor(context: Context, isChart: Boolean) {
        this.context = context
        this.isChart = isChart
        this.playlists = RealmList()
    }


    /**
     * Clears and refills the list held by the adapter, so a list passed to a constructor is
     * changed as well. No notify call is made here, so the caller must refresh the views.
     */
    fun setData(items: RealmList<Playlist>) {
        this.playlists?.clear()
        this.playlists?.addAll(items)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder =
            PlaylistViewHolder(LayoutInflater.from(parent.context)
                    .inflate(if (resource == -1) R.layout.playlist_card else resource, parent, false))

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val playlist = playlists!![holder.adapterPosition]!!
        holder.title.text = playlist.name
        holder.title.typeface = FontUtils.getRegularTypeface()

        // Only the first artwork's medium image is requested; with no artwork any earlier
        // request is cleared and the placeholder is shown.
        if (playlist.artwork != null && playlist.artwork!!.isNotEmpty()) {
            GlideApp.with(context!!).load(playlist.artwork!!.first()?.medium)
                    .centerCrop()
                    .placeholder(R.drawable.empty_album).into(holder.art)
        } else {
            GlideApp.with(context!!).clear(holder.art)
            holder.art.setImageResource(R.drawable.empty_album)
        }

        // Both the card and the inner layout open the same screen. Either may be missing from a
        // given layout, hence the safe calls.
        holder.card?.setOnClickListener {
            showPlaylist(playlist)
        }

        holder.layout?.setOnClickListener {
            showPlaylist(playlist)
        }

    }


    override fun getItemCount(): Int {
        return playlists?.size ?: 0
    }

    /**
     * Charts open Charts keyed by "chardId". Otherwise a playlist whose creator equals the
     * signed-in user's id, ignoring case, opens MyPlaylistPage, and any other playlist opens
     * PlaylistPage. For example, creator "AB12" with user id "ab12" opens MyPlaylistPage. Each
     * screen receives is_download from isFromDownloads.
     */
    private fun showPlaylist(playlist: Playlist) {
        if (isChart) {
            context?.startActivity<Charts>("chardId" to playlist.id, "is_download" to isFromDownloads)
        } else if (GsonUtils.ragUser != null && playlist.creator != null &&
                playlist.creator!!.equals(GsonUtils.ragUser!!.user.id, true)) {
            context?.startActivity<MyPlaylistPage>("playlistId" to playlist.id, "is_download" to isFromDownloads)
        } else {
            context?.startActivity<PlaylistPage>("playlistId" to playlist.id, "is_download" to isFromDownloads)
        }
    }
}
