/*
 * Loads one chart playlist by id from the network once and exposes it as LiveData, posting null
 * and reporting the error if the request fails.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.playlist.model.Playlist

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChartsViewModel(private val id:String):ViewModel() {

    private val restInterface:RestInterface by lazy { RestClient.client.create(RestInterface::class.java) }

    private var chartLiveData: MutableLiveData<Playlist>? = null

    private val disposables = CompositeDisposable()

    fun getChart(): MutableLiveData<Playlist>{
        if (chartLiveData == null){
            chartLiveData = MutableLiveData()
            // This runs only when the LiveData is first created, so repeated getChart calls share
            // one request.
            loadChart()
        }
        return chartLiveData!!
    }

    private fun loadChart() {
        disposables.add(restInterface.getCharts(id)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    chartLiveData?.postValue(it)
                },{
                    chartLiveData?.postValue(null)
                    ErrorHandler.showError(it)
                }))
    }

    override fun onCleared() {
        // Clearing disposes the subscription, so a late response is not posted to a LiveData
        // nobody observes.
        disposables.clear()
        super.onCleared()
    }
}
