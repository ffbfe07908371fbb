/*
 * Loads the playlist whose id was given at construction from the REST API and exposes it as
 * LiveData. The request starts on the first getPlaylist call and runs on an IO thread, and its
 * result arrives through postValue. The subscription is kept in a CompositeDisposable that
 * onCleared clears, so a pending request is dropped when the ViewModel is discarded.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.playlist.model.Playlist
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PlaylistViewModel(private val playlistId: String) : ViewModel() {

    private val restInterface: RestInterface by lazy {
        RestClient.getClient().create(RestInterface::class.java)
    }

    private var playlist: MutableLiveData<Playlist>? = null

    private val disposables = CompositeDisposable()

    fun getPlaylist(): MutableLiveData<Playlist> {

        if (playlist == null) {
            playlist = MutableLiveData()
            loadPlaylistFromNetwork(playlistId)
        }

        return playlist!!
    }

    private fun loadPlaylistFromNetwork(playlistId: String) {

        disposables.add(restInterface.getPlaylistTracks(playlistId)
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer {

                playlist?.postValue(it)

            }, Consumer {

                // A failed request posts null before the error is shown.
                playlist?.postValue(null)
                ErrorHandler.showError(it)
            }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
