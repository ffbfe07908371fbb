/*
 * Supplies the tracks flagged as coming from SD storage as LiveData. It reads them from Realm, and
 * when none are stored it scans the device library in the background, saves what it finds and
 * reads Realm again. The LiveData is created and loaded only on the first getTracks call. The
 * Realm instance opens lazily on first use and closes in onCleared.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartafen.music.Songa
import com.gartafen.music.track.model.Track
import com.gartafen.music.track.util.LocalLibraryUtil
import io.realm.Realm
import io.realm.RealmList
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import timber.log.Timber

class MediaStoreTracksViewModel : ViewModel() {

    private val realm: Realm by lazy { Realm.getInstance(Songa.realmConfiguration) }

    private var tracks: MutableLiveData<RealmList<Track>>? = null

    fun getTracks(): MutableLiveData<RealmList<Track>>? {
        if (tracks == null) {

            tracks = MutableLiveData()
            loadTracksFromDisk()
        }

        return tracks
    }

    private fun loadTracksFromDisk() {
        val localTracks = realm.where(Track::class.java)
            .equalTo("isFromSD", true)
            .findAll()

        // Copying detaches the results from Realm, so the list stays readable after the instance
        // is closed.
        val mediaStoreTracksList = realm.copyFromRealm(localTracks)

        if (mediaStoreTracksList.isNotEmpty()) {
            val tracksList = RealmList<Track>()
            tracksList.addAll(mediaStoreTracksList)
            tracks?.postValue(tracksList)
        } else {
            // An empty query means nothing has been stored yet, so the device scan is started
            // instead.
            fetchTracksFromSD()
        }
    }

    private fun fetchTracksFromSD() {

        doAsync {

            val mediaStoreTracks = LocalLibraryUtil.fetchLocalMusic()

            uiThread {
                // The scan can finish after onCleared has closed the instance, so a closed Realm
                // skips the write.
                if (realm.isClosed) return@uiThread
                if (mediaStoreTracks != null && mediaStoreTracks.isNotEmpty()) {
                    realm.executeTransaction { realm -> realm.copyToRealmOrUpdate(mediaStoreTracks) }
                    Timber.e("Here")
                    // The list is read back from Realm after saving, so observers receive only the
                    // stored tracks flagged isFromSD.
                    loadTracksFromDisk()
                } else {
                    // Observers get null when the scan returns null or an empty list.
                    tracks?.postValue(null)
                }
            }
        }
    }

    override fun onCleared() {
        realm.close()
        super.onCleared()
    }
}
