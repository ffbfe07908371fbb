/*
 * Loads the full genre list from the REST service once per model and exposes it as LiveData
 * through getGenres. The first call creates the LiveData and subscribes, and later calls return
 * the same instance without a new request.
 */
package com.gartafen.music.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gartafen.music.genre.model.Genre
import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList

class GenresViewModel : ViewModel() {
    
    private var genres: MutableLiveData<RealmList<Genre>>? = null
    private val restInterface by lazy {
        return@lazy RestClient.client.create(RestInterface::class.java)
    }
    private val disposables = CompositeDisposable()

    fun getGenres(): MutableLiveData<RealmList<Genre>> {
        if (this.genres == null) {
            this.genres = MutableLiveData()
            loadGenres()
        }
        return this.genres!!
    }

    @SuppressLint("CheckResult")
    private fun loadGenres() {
        disposables.add(restInterface.getGenres()
            .subscribeOn(Schedulers.io())
            .subscribe({ genres?.postValue(it) }, {
                // On failure, observers receive null and the error is then passed to ErrorHandler.
                genres?.postValue(null)
                ErrorHandler.showError(it)
            }))
    }

    override fun onCleared() {
        // Clearing disposes a request that is still in flight, so its callbacks no longer post to
        // this model.
        disposables.clear()
        super.onCleared()
    }
}
