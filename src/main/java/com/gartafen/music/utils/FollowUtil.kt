/*
 * Keeps follow totals for artists and playlists in two Firestore collections, with one document
 * per item keyed by its id and holding id, name and follow_count. A follow or unfollow first reads
 * the current document. A private writer then overwrites that document with the adjusted count.
 * When the write completes, the matching count getter re-reads the document and posts the value on
 * the default EventBus for subscribed screens. The artist and playlist paths run the same three
 * steps against separate collections and event types.
 */
package com.gartafen.music.utils

import com.google.firebase.firestore.FirebaseFirestore
import com.gartafen.music.Songa
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.events.ArtistFollowCountEvent
import com.gartafen.music.events.PlaylistFollowCountEvent
import com.gartafen.music.playlist.model.Playlist
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

object FollowUtil {

    /**
     * Separate collections mean an artist and a playlist with the same id keep independent counts.
     */
    private const val ARTIST_FOLLOWS = "artist_follows"
    private const val PLAYLIST_FOLLOWS = "playlist_follows"

    /**
     * Looked up from the application singleton on every call, so this object keeps no state of its
     * own.
     */
    private fun getFirestore(): FirebaseFirestore {
        return Songa.getInstance().firestore
    }

    fun followArtist(artist: Artist, unfollow: Boolean = false) {

        //Get artist from firebase database
        getFirestore().collection(ARTIST_FOLLOWS)
                .document(artist.id).get().addOnCompleteListener {
                    // If the read task is unsuccessful, neither branch runs, so no write happens
                    // and no count event is posted.
                    if (it.isSuccessful) {
                        val document = it.result
                        if (document != null && document.exists()) {
                            Timber.e(document.data.toString())

                            addToFollowList(artist,
                                    document.data!!["follow_count"].toString().toInt(),
                                    unfollow)
                        } else {
                            // A missing document starts from 0, so a first follow stores
                            // follow_count 1.
                            addToFollowList(artist, 0, unfollow)
                        }
                    }
                }.addOnFailureListener {
                    Timber.e(it)
                }
    }

    /**
     * Builds the whole document and overwrites it with set, so any other fields already stored on
     * it are not kept.
     */
    private fun addToFollowList(artist: Artist, count: Int, isUnfollow: Boolean = false) {
        val data: MutableMap<String, Any> = HashMap()
        data["id"] = artist.id
        data["name"] = artist.name
        // For example, a stored 3 becomes 4 on follow and 2 on unfollow, while a stored 0 stays 0
        // on unfollow, so this path never writes a negative count.
        data["follow_count"] = if (isUnfollow) (if (count != 0) count - 1 else count) else count + 1

        getFirestore().collection(ARTIST_FOLLOWS)
                .document(artist.id).set(data).addOnCompleteListener {
                    Timber.e("${artist.name} follow count modified")
                    // The complete listener also runs when set fails, so the count is re-read and
                    // posted either way.
                    getArtistFollowCount(artist.id)
                }.addOnFailureListener {
                    Timber.e(it)
                }
    }

    fun getArtistFollowCount(artistId: String) {
        getFirestore().collection(ARTIST_FOLLOWS)
                .document(artistId).get().addOnCompleteListener {
                    // Each call posts exactly one event. It posts 0 when the read failed, returned
                    // no document data or has no follow_count. Otherwise it posts the stored
                    // number parsed from its string form, so a stored 12 arrives as 12.
                    if (it.isSuccessful && it.result != null && it.result!!.data != null) {
                        EventBus.getDefault().post(ArtistFollowCountEvent(it.result!!.data!!["follow_count"]?.toString()?.toInt() ?: 0))
                    } else {
                        EventBus.getDefault().post(ArtistFollowCountEvent(0))
                        Timber.e("Artist does not exist")
                    }
                }.addOnFailureListener {
                    Timber.e(it)
                }
    }

    fun followPlaylist(playlist: Playlist, unfollow: Boolean = false) {

        //Get playlist from firebase database
        getFirestore().collection(PLAYLIST_FOLLOWS)
                .document(playlist.id).get().addOnCompleteListener {
                    if (it.isSuccessful) {
                        val document = it.result
                        if (document != null && document.exists()) {
                            Timber.e(document.data.toString())

                            addToPlaylistFollowList(playlist,
                                    document.data!!["follow_count"].toString().toInt(),
                                    unfollow)
                        } else {
                            addToPlaylistFollowList(playlist, 0, unfollow)
                        }
                    }
                }.addOnFailureListener {
                    Timber.e(it)
                }
    }

    private fun addToPlaylistFollowList(playlist: Playlist, count: Int, isUnfollow: Boolean = false) {
        val data: MutableMap<String, Any> = HashMap()
        data["id"] = playlist.id
        data["name"] = playlist.name
        // Same arithmetic as the artist writer: a stored 0 stays 0 on unfollow and otherwise moves
        // by one.
        data["follow_count"] = if (isUnfollow) (if (count != 0) count - 1 else count) else count + 1

        getFirestore().collection(PLAYLIST_FOLLOWS)
                .document(playlist.id).set(data).addOnCompleteListener {
                    Timber.e("${playlist.name} follow count modified")
                    // Runs whether or not the write succeeded, because a completion listener fires
                    // on both outcomes.
                    getPlaylistFollowCount(playlist.id)
                }.addOnFailureListener {
                    Timber.e(it)
                }
    }

    fun getPlaylistFollowCount(playlistId: String) {
        getFirestore().collection(PLAYLIST_FOLLOWS)
                .document(playlistId).get().addOnCompleteListener {
                    // Mirrors the artist getter: it falls back to 0 on any missing piece and
                    // always posts one PlaylistFollowCountEvent.
                    if (it.isSuccessful && it.result != null && it.result!!.data != null) {
                        EventBus.getDefault().post(PlaylistFollowCountEvent(it.result!!.data!!["follow_count"]?.toString()?.toInt() ?: 0))
                    } else {
                        EventBus.getDefault().post(PlaylistFollowCountEvent(0))
                        Timber.e("Playlist does not exist")
                    }
                }.addOnFailureListener {
                    Timber.e(it)
                }
    }
}
