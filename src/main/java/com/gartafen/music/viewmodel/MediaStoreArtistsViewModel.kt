/*
 * Publishes stored media-store artists as live Realm results and creates the LiveData on the first
 * read of artists. When none are stored, it derives one artist per SD-card track from that track's
 * artist name and artwork, saves them in a transaction and queries again. One Realm instance is
 * opened lazily, reused by later passes and closed in onCleared, because the published results
 * need it to stay open.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gartafen.music.Songa
import com.gartafen.music.artist.model.MediaStoreArtist
import com.gartafen.music.track.model.Track

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

class MediaStoreArtistsViewModel: ViewModel() {

    var artists: MutableLiveData<RealmResults<MediaStoreArtist>>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
                loadAlbumsFromDisk()
            }
            return field
        }
        private set

    private var openRealm: Realm? = null

    /**
     * Opens the Realm only if openRealm is still null, so this method can call itself again
     * without opening a second instance.
     */
    private fun loadAlbumsFromDisk() {
        (openRealm ?: Realm.getInstance(Songa.realmConfiguration).also { openRealm = it }).let { realm ->
            val mediaStoreArtists = realm.where(MediaStoreArtist::class.java)
                .findAll()

            if (mediaStoreArtists.isNotEmpty()) {
                artists?.value = mediaStoreArtists
            } else {
                // The open realm is passed on to the derivation.
                getArtistsFromTracks(realm)
            }
        }
    }

    private fun getArtistsFromTracks(realm: Realm) {
        val tracks = realm.where(Track::class.java)
            .equalTo("isFromSD", true)
            .findAll()

        if (tracks.isNotEmpty()) {
            val mediaStoreArtists = RealmList<MediaStoreArtist>()

            tracks.forEach { mediaStoreTrack ->
                val mediaStoreArtist = MediaStoreArtist()
                mediaStoreArtist.name = mediaStoreTrack.artist
                mediaStoreArtist.artwork = mediaStoreTrack.artwork

                mediaStoreArtists.add(mediaStoreArtist)
            }

            realm.executeTransaction {
                it.copyToRealmOrUpdate(mediaStoreArtists)
            }

            // The rerun reuses openRealm, now finds the saved artists and publishes them.
            loadAlbumsFromDisk()

        } else {
            // When there are no SD-card tracks either, observers receive null.
            artists?.value = null
        }
    }

    override fun onCleared() {
        openRealm?.close()
        openRealm = null
        super.onCleared()
    }

}
