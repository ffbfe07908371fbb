/*
 * Loads one track by the id given at construction and publishes it as a single-element RealmList.
 * The first read of `tracks` starts the request. On error, an empty list is posted before
 * ErrorHandler is called, so observers always receive a list.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.track.model.Track
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList

class TracksViewModel(private val trackId: String) : ViewModel() {
    private val restInterface by lazy {
        RestClient
            .getClient()
            .create(RestInterface::class.java)
    }

    private val disposables = CompositeDisposable()

    /**
     * Null until the first read of `tracks`, which limits loadTracks to one call per ViewModel.
     */
    private var tracksData: MutableLiveData<RealmList<Track>>? = null
    val tracks: MutableLiveData<RealmList<Track>>
        get() {
            if (tracksData == null) {
                tracksData = MutableLiveData()
                loadTracks()
            }
            return tracksData!!
        }

    private fun loadTracks() {
        disposables.add(restInterface
            .getSong(trackId)
            .subscribeOn(Schedulers.io())
            .subscribe({ track -> tracksData?.postValue(RealmList(track)) }) { e ->
                tracksData?.postValue(RealmList())
               ErrorHandler.showError(e)
            })
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
