/*
 * Provides the discover page content as LiveData, first from the Realm cache and then from the
 * network. The first getContent call reads the cached Content and then requests fresh content. A
 * successful response replaces the LiveData value and is written back to Realm for later reads.
 */
package com.gartafen.music.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gartafen.music.Songa
import com.gartafen.music.common.model.Content
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import timber.log.Timber

class DiscoverContentViewModel: ViewModel() {

    private val restInterface: RestInterface by lazy { RestClient.client.create(RestInterface::class.java) }

    private var contentLiveData: MutableLiveData<Content>? = null

    private val disposables = CompositeDisposable()

    fun getContent(): MutableLiveData<Content>{
        if (contentLiveData == null){
            contentLiveData = MutableLiveData()
            fetchContentFromDisk()
        }

        return contentLiveData!!
    }

    // Shows the cached content first, then refreshes it from the network
    @SuppressLint("CheckResult")
    private fun fetchContentFromDisk(){
        // With no subscribeOn, fromAction runs on the calling thread during getContent, which is
        // why the cached value can be set directly through value.
        Completable.fromAction {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val content = realm.where(Content::class.java).findFirst()
                if (content != null){
                    contentLiveData?.value =realm.copyFromRealm(content)
                }

            }
        }.subscribe {
            // Runs on completion whether or not a cached copy was found.
            getNetworkContent()
        }
    }

    @SuppressLint("CheckResult")
    private fun getNetworkContent(){
        disposables.add(restInterface.getDiscoverContent().subscribeOn(Schedulers.io())
                .subscribe({
                    contentLiveData?.postValue(it)
                    // Saving happens on the io thread, and saveToRealm opens its own Realm
                    // instance there.
                    saveToRealm(it)
                },{
                    // Errors are only logged, so any cached value stays shown.
                    Timber.e(it)
                }))
    }

    private fun saveToRealm(content: Content) {
        Realm.getInstance(Songa.realmConfiguration).use { realm ->
            realm.executeTransaction {
                it.copyToRealmOrUpdate(content)
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
