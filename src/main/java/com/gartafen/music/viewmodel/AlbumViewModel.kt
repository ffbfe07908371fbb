/*
 * Serves one album as LiveData and loads it once per ViewModel. On its first call, getAlbum
 * creates the LiveData and starts loadAlbum. loadAlbum reads the local Realm cache and falls back
 * to a network request when the album is missing or has no tracks. Network results and failures
 * are posted from a background thread, and onCleared drops pending requests.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.album.model.Album
import com.gartafen.music.events.ErrorEvent
import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import org.greenrobot.eventbus.EventBus

class AlbumViewModel(private val albumId:String): ViewModel() {
    private val restInterface:RestInterface by lazy { RestClient.client.create(RestInterface::class.java) }

    private var albumLiveData: MutableLiveData<Album>? = null

    private val disposables = CompositeDisposable()

    fun getAlbum(): MutableLiveData<Album>{
        // Because the LiveData is created lazily, the load happens only on the first call, and
        // later calls return the same LiveData.
        if (albumLiveData==null){
            albumLiveData = MutableLiveData()
            loadAlbum(albumId)
        }

        return albumLiveData!!
    }

    // Uses the cached album when it already has tracks, otherwise fetches it from the network
    private fun loadAlbum(albumId: String) {
        Realm.getInstance(Songa.realmConfiguration).use { realm ->
            val album = realm.where(Album::class.java).equalTo("id", albumId).findFirst()
            if (album != null){
                val tracks = album.tracks
                if (tracks.isEmpty()){
                    loadAlbumFromNetwork(albumId)
                }
                else{
                    // copyFromRealm detaches the album, so it stays readable after use closes the
                    // Realm instance.
                    albumLiveData?.value = realm.copyFromRealm(album)
                }
            }
            else{
                loadAlbumFromNetwork(albumId)
            }

        }
    }

    private fun loadAlbumFromNetwork(albumId: String) {
        if (NetworkHelper.isOnline(Songa.instance)){
            disposables.add(restInterface.getAlbumTracks(albumId)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        albumLiveData?.postValue(it)
                    },{
                        // Posting null lets observers tell a failed load from one still in
                        // progress.
                        albumLiveData?.postValue(null)
                        ErrorHandler.showError(it)
                    }))
        }else {
            // When offline, the LiveData is never given a value and only the error event is
            // posted.
            EventBus.getDefault().post(ErrorEvent(Songa.instance.getString(R.string.network_error)))
        }

    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }


}
