/*
 * Exposes one Genre as LiveData, filling it first from the local Realm cache and then from the
 * network. The first read of `sermons` creates the LiveData and starts the chain.
 * loadSermonsFromDisk looks up the Genre by a fixed id and publishes a detached copy if one is
 * stored. When that finishes, fetchSermonsFromNetwork requests the same id, posts the result and
 * writes it back through saveToRealm. Only the network subscription is kept in `disposables`,
 * which onCleared clears.
 */
package com.gartafen.music.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartafen.music.Songa
import com.gartafen.music.genre.model.Genre
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import timber.log.Timber

class SermonsViewModel : ViewModel() {
    private val restInterface by lazy {
        RestClient
            .getClient()
            .create(RestInterface::class.java)
    }

    private val disposables = CompositeDisposable()

    /**
     * Stays null until the first read of `sermons`, so the disk-then-network load runs once per
     * ViewModel.
     */
    private var sermon: MutableLiveData<Genre>? = null
    val sermons: MutableLiveData<Genre>
        get() {
            if (sermon == null) {
                sermon = MutableLiveData()
                loadSermonsFromDisk()
            }
            return sermon!!
        }

    @SuppressLint("CheckResult")
    private fun loadSermonsFromDisk() {
        // With no scheduler given, the action runs synchronously on the thread that reads
        // `sermons`. The network fetch starts only after it completes without error, whether or
        // not a cached Genre was found.
        Completable.fromAction {
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val genre = realm.where(Genre::class.java)
                    .equalTo("id", "d3bfa881-1d78-4257-bfb5-5c484f9990ee")
                    .findFirst()
                if (genre != null)
                    // copyFromRealm detaches the object, so it stays usable after `use` closes the
                    // Realm instance.
                    sermon?.value = realm.copyFromRealm(genre)
            }
        }.subscribe { fetchSermonsFromNetwork() }
    }

    @SuppressLint("CheckResult")
    private fun fetchSermonsFromNetwork() {
        disposables.add(restInterface
            .getSubgenres("d3bfa881-1d78-4257-bfb5-5c484f9990ee")
            .subscribeOn(Schedulers.io())
            .subscribe({genre ->
                sermon?.postValue(genre)
                // Saving after posting means the next disk load starts from this response, and
                // copyToRealmOrUpdate replaces a stored Genre with the same primary key instead of
                // adding a second one.
                saveToRealm(genre)
            }) { Timber.e(it) })
    }

    private fun saveToRealm(genre: Genre) {
        Realm.getInstance(Songa.realmConfiguration).use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(genre) }
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
