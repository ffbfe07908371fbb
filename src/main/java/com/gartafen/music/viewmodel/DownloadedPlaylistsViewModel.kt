/*
 * Reads the stored download record, sorts its playlists by name and publishes a detached copy
 * through LiveData. The first read of playlists creates the LiveData and runs the load, so
 * observers receive a non-empty list or null.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gartafen.music.Songa
import com.gartafen.music.download.model.Downloads
import com.gartafen.music.playlist.model.Playlist

import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort

class DownloadedPlaylistsViewModel : ViewModel() {

    var playlists: MutableLiveData<RealmList<Playlist>>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
                loadPlaylistsFromDisk()
            }
            return field
        }
        private set

    private fun loadPlaylistsFromDisk() {
        Realm.getInstance(Songa.realmConfiguration).use { realm ->
            val download = realm.where(Downloads::class.java).findFirst()

            val playlists = download?.playlists?.sort("name",  Sort.ASCENDING)
            if (playlists != null && playlists.isNotEmpty()) {
                val playlistRealmList = RealmList<Playlist>()

                // copyFromRealm detaches the objects, so they stay readable after use closes the
                // Realm at the end of the block.
                playlistRealmList.addAll(realm.copyFromRealm(playlists))

                this.playlists?.setValue(playlistRealmList)
            } else {
                this.playlists?.setValue(null)
            }
        }
    }
}
