/*
 * Fetches the subgenres of the genre whose id is given at construction from the REST service and
 * exposes the result as LiveData. The first read of genreData creates the LiveData and starts the
 * request. The subscription is held in a disposable set that is cleared with the model.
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

class GenreDataViewModel(private val id: String ): ViewModel() {

    private var data: MutableLiveData<Genre>? = null
    private val restInterface by lazy {
        return@lazy RestClient.client.create(RestInterface::class.java)
    }
    private val disposables = CompositeDisposable()

    val genreData: MutableLiveData<Genre>
        get() {
            if (this.data == null) {
                this.data = MutableLiveData()
                loadGenreData()
            }
            return this.data!!
        }

    @SuppressLint("CheckResult")
    private fun loadGenreData() {
        // No observer scheduler is set, so the callbacks run on the io thread and must use
        // postValue rather than setting value.
        disposables.add(restInterface.getSubgenres(id)
            .subscribeOn(Schedulers.io())
            .subscribe({ data?.postValue(it) }, {
                data?.postValue(null)
                ErrorHandler.showError(it)
            }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
