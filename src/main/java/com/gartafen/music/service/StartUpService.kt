/*
 * Handles an intent with action CREATE_DEFAULT_COLLECTIONS while the device is online. It makes
 * sure the local Realm holds a Favorite row and a ProfileData row for the signed-in user, creating
 * whichever is missing. Both rows take their id from the user id in GsonUtils.ragUser, and a new
 * profile is seeded with the tracks of the first stored Wrapper. A preference flag records that
 * creation ran.
 */
package com.gartafen.music.service

import android.app.IntentService
import android.content.Intent
import com.gartafen.music.Songa
import com.gartafen.music.common.model.Wrapper
import com.gartafen.music.favorite.model.Favorite
import com.gartafen.music.model.ProfileData
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm
import io.realm.exceptions.RealmException
import timber.log.Timber

class StartUpService : IntentService(StartUpService::class.java.simpleName) {
    private val disposable = CompositeDisposable()

    override fun onHandleIntent(intent: Intent?) {

        if (intent == null) {
            return
        }

        // Offline requests are dropped, and nothing is queued for later.
        if (!NetworkHelper.isOnline(this)) {
            return
        }

        // Any other action falls through and does nothing.
        when (intent.action) {
            CREATE_DEFAULT_COLLECTIONS -> createDefaultCollections()
        }
    }

    private fun createDefaultCollections() {
        try {
            // The Realm instance is closed when the block ends, including when it throws.
            Realm.getInstance(Songa.realmConfiguration).use { realm ->

                val favorite = realm.where(Favorite::class.java).findFirst()
                val profileData = realm.where(ProfileData::class.java).findFirst()

                // Only the first Wrapper is read, and only to copy its tracks into a newly created
                // profile.
                val wrapper = realm.where(Wrapper::class.java).findFirst()
                // Default collections belong to the signed-in user, so they are only created when one exists
                if ((favorite == null || profileData == null) && GsonUtils.ragUser != null) {

                    // The rows are written in one transaction, so they are created together or
                    // not at all.
                    realm.executeTransaction { realm1 ->
                        if (favorite == null) {
                            val newFavorite = Favorite()
                            // The non-null assertion relies on the ragUser check made just before
                            // the transaction.
                            newFavorite.setUserId(GsonUtils.ragUser!!.user.id)
                            realm1.copyToRealmOrUpdate(newFavorite)
                        }

                        if (profileData == null) {
                            val profile = ProfileData()
                            profile.id = GsonUtils.ragUser!!.user.id

                            // With no stored Wrapper, the new profile gets no tracks here.
                            if (wrapper != null) {
                                profile.tracks = wrapper.tracks
                            }
                            realm1.copyToRealmOrUpdate(profile)
                        }

                        // The flag is set whenever either row was missing in this run, not only
                        // when both were created.
                        PrefUtils.putBoolean(PrefUtils.DEFAULT_COLLECTIONS_CREATED, true)
                    }
                }
            }

        } catch (e: RealmException) {
            // Failures are only logged, and nothing retries the creation.
            Timber.e(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the CompositeDisposable when the service is destroyed.
        disposable.dispose()
    }

    companion object {
        /**
         * Senders must use this exact action string to trigger creation.
         */
        const val CREATE_DEFAULT_COLLECTIONS = "com.gartafen.music.LOCATION"
    }
}
