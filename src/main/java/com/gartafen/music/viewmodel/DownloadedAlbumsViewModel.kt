/*
 * Reads the downloaded albums from Realm once, sorted by title, and exposes them as LiveData
 * holding detached copies, or null when nothing is downloaded.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gartafen.music.Songa
import com.gartafen.music.album.model.Album
import com.gartafen.music.download.model.Downloads

import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort

class DownloadedAlbumsViewModel: ViewModel() {

    private var albumsLiveData: MutableLiveData<RealmList<Album>>? = null

    fun getAlbums(): MutableLiveData<RealmList<Album>>? {
        if (albumsLiveData == null) {
            albumsLiveData = MutableLiveData<RealmList<Album>>()
            loadAlbumsFromDisk()
        }

        return albumsLiveData
    }

    private fun loadAlbumsFromDisk() {
        Realm.getInstance(Songa.realmConfiguration).use { realm ->
            var downloads = realm.where(Downloads::class.java).findFirst()
            // This is null when no Downloads record exists, because the safe calls stop there.
            var albums = downloads?.albums?.sort("title",Sort.ASCENDING)
            if (!albums.isNullOrEmpty()) {
                var realmAlbums = RealmList<Album>()
                // The copies leave Realm management, so the list survives closing the instance,
                // and the non-null assertion holds because the empty check passed.
                realmAlbums.addAll(realm.copyFromRealm(albums!!))
                albumsLiveData?.value = realmAlbums

            } else {
                albumsLiveData?.value = null
            }
        }
    }
}
