/*
 * Loads radio stations from the network once and publishes them with affiliates first. Within each
 * group, stations are ordered by title, ignoring case. The first read of `stations` creates the
 * LiveData and calls loadStations. The response is regrouped by sortStations on the io thread and
 * posted as a new list. The subscription is held in `disposables` and cleared in onCleared.
 */
package com.gartafen.music.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.radio.model.Station
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList

class StationsViewModel : ViewModel() {
    private val restInterface by lazy {
        RestClient
            .getClient()
            .create(RestInterface::class.java)
    }

    private val disposables = CompositeDisposable()

    private var stationsData: MutableLiveData<RealmList<Station>>? = null
    val stations: MutableLiveData<RealmList<Station>>
        get() {
            if (stationsData == null) {
                stationsData = MutableLiveData()
                loadStations()
            }
            return stationsData!!
        }

    @SuppressLint("CheckResult")
    private fun loadStations() {
        disposables.add(restInterface
            .getStations()
            .subscribeOn(Schedulers.io())
            .subscribe({ fmStations ->
               sortStations(fmStations)
            }, {e -> ErrorHandler.showError(e)}))
    }

    private fun sortStations(fmStations: RealmList<Station>) {
        val affiliates = RealmList<Station>()
        for (fmStation in fmStations){
            if(fmStation.isAffiliate) affiliates.add(fmStation)
        }
        // Indices are collected from the end backwards, so each removal never shifts a position
        // that is still to be removed. For example, affiliates at 1 and 3 are removed as 3, then
        // 1.
        val indices = ArrayList<Int>()
        for (i in fmStations.indices.reversed()){
            if(fmStations[i].isAffiliate){
                indices.add(i)
            }
        }
        for (index in indices){
            fmStations.removeAt(index)
        }
        // affiliated stations, by title
        affiliates.sortWith(Comparator{ fmStation, fmStation1 -> fmStation.title.compareTo(fmStation1.title, true) })
        // remaining stations, by title
        fmStations.sortWith(Comparator{ fmStation, fmStation1 -> fmStation.title.compareTo(fmStation1.title, true) })
        // For example, affiliates "b" and "C" plus a non-affiliate "a" are posted as [b, C, a].
        // Affiliates come first, and each group is sorted case-insensitively. postValue is used
        // because this runs off the main thread.
        val list = RealmList<Station>()
        list.addAll(affiliates)
        list.addAll(fmStations)
        stationsData?.postValue(list)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
