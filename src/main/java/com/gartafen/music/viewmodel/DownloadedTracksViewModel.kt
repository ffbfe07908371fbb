/*
 * Publishes the download record's tracks, sorted by title, as live Realm results, and creates the
 * LiveData on the first read of tracks. Unlike a detached copy, these results need their Realm
 * open, so the instance is kept in a field and closed only when the model is cleared.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gartafen.music.Songa
import com.gartafen.music.download.model.Downloads
import com.gartafen.music.track.model.Track

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class DownloadedTracksViewModel : ViewModel() {

    var tracks: MutableLiveData<RealmResults<Track>>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
                loadTracksFromDisk()
            }
            return field
        }
        private set

    private var realm: Realm? = null

    private fun loadTracksFromDisk() {
        Realm.getInstance(Songa.realmConfiguration).also { this.realm = it }.let { realm ->
            val download = realm.where(Downloads::class.java).findFirst()
            val tracks = download?.tracks?.sort("title",  Sort.ASCENDING)
            if (tracks != null && tracks.isNotEmpty()) {
                this.tracks?.value = tracks
            } else {
                // A missing download record and a record with no tracks both publish null.
                this.tracks?.setValue(null)
            }
        }
    }

    override fun onCleared() {
        realm?.close()
        realm = null
        super.onCleared()
    }
}
