/*
 * Fetches one artist from the network on first request and exposes it as LiveData. Unlike the
 * album model it has no local cache, and onCleared drops the pending request.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gartafen.music.artist.model.Artist
import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ArtistViewModel(private val artistId: String): ViewModel() {

    private val restInterface: RestInterface by lazy { RestClient.client.create(RestInterface::class.java) }
    private var artistLiveData: MutableLiveData<Artist>? = null

    private val disposables = CompositeDisposable()

    fun getArtist(): MutableLiveData<Artist>{
        // Only the first call triggers a request, and the result arrives later through postValue
        // from the io thread.
        if (artistLiveData == null){
            artistLiveData = MutableLiveData()
            loadArtistFromNetwork(artistId)
        }

        return artistLiveData!!
    }

    private fun loadArtistFromNetwork(artistId: String) {
        disposables.add(restInterface.getArtistData(artistId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    artistLiveData?.postValue(it)
                },{
                    // A failed request leaves null in the LiveData and hands the error to
                    // ErrorHandler.
                    artistLiveData?.postValue(null)
                    ErrorHandler.showError(it)
                }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
