/*
 * Reads the first stored ProfileData record from Realm once and exposes a detached copy of it as
 * LiveData.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartafen.music.Songa
import com.gartafen.music.model.ProfileData
import io.realm.Realm

class RecentsViewModel : ViewModel() {


    private var recentTracks: MutableLiveData<ProfileData>? = null

    fun getRecents(): MutableLiveData<ProfileData> {

        if (recentTracks == null) {

            recentTracks = MutableLiveData()
            fetchRecentsFromDisk()
        }

        return recentTracks!!
    }

    private fun fetchRecentsFromDisk() {
        // use closes this instance when the block ends, so the record is copied before the block
        // is left.
        Realm.getInstance(Songa.realmConfiguration).use { realm ->

            val recents = realm.where(ProfileData::class.java).findFirst()

            if (recents != null) {
                // The value is set synchronously. With no stored record, it is never set.
                recentTracks?.value = realm.copyFromRealm(recents)
            }
        }
    }
}
