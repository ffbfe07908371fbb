/*
 * Publishes all stored media-store albums as live Realm results and creates the LiveData on the
 * first read of albums. If none are stored, it builds one album per SD-card track from that
 * track's album title and artwork, writes them in a transaction and then loads again.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gartafen.music.Songa
import com.gartafen.music.album.model.MediaStoreAlbum
import com.gartafen.music.track.model.Track

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

class MediaStoreAlbumsViewHolder: ViewModel() {

    // Held open so that published results stay readable until this model is cleared.
    private val heldRealm: Realm = Realm.getInstance(Songa.realmConfiguration)

    var albums: MutableLiveData<RealmResults<MediaStoreAlbum>>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
                loadAlbumsFromDisk()
            }
            return field
        }
        private set

    private fun loadAlbumsFromDisk() {
        Realm.getInstance(Songa.realmConfiguration).use { realm ->
            val mediaStoreAlbums = realm.where(MediaStoreAlbum::class.java)
                .findAll()

            if (mediaStoreAlbums.isNotEmpty()) {
                albums?.value = mediaStoreAlbums
            } else {
                // The same open instance is handed down, so the derivation reads and writes
                // through it before use closes it.
                getAlbumsFromTracks(realm)
            }
        }
    }

    private fun getAlbumsFromTracks(realm: Realm) {
        val tracks = realm.where(Track::class.java)
            .equalTo("isFromSD", true)
            .findAll()

        if (tracks.isNotEmpty()) {
            val mediaStoreAlbums = RealmList<MediaStoreAlbum>()

            // Each track yields its own object, so three SD tracks from one album still give three
            // objects before the write.
            tracks.forEach { mediaStoreTrack ->
                val mediaStoreAlbum = MediaStoreAlbum()
                mediaStoreAlbum.title = mediaStoreTrack.album
                mediaStoreAlbum.artwork = mediaStoreTrack.artwork

                mediaStoreAlbums.add(mediaStoreAlbum)
            }

            realm.executeTransaction {
                it.copyToRealmOrUpdate(mediaStoreAlbums)
            }

            // The second pass queries again and finds the rows just written, so it takes the
            // publishing branch instead of deriving again.
            loadAlbumsFromDisk()

        } else {
            albums?.value = null
        }
    }

    override fun onCleared() {
        heldRealm.close()
        super.onCleared()
    }

}
