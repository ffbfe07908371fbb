/*
 * Starts the app's background work once a user is known. It registers the device's Firebase
 * instance ID token, reads the competition property, seeds default Favorite and ProfileData
 * records in Realm, schedules the reporting, local library, feedback and entitlement jobs, and
 * finally starts three background service actions. Only initBackgroundStuff is public, and the
 * private helpers run in the order it calls them. Each private helper catches and logs one
 * exception type, so those failures do not stop the remaining steps.
 */
package com.gartafen.music.common.util

import android.content.Intent

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.cyvevel.accountshelper.model.RAGUser
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.common.model.Wrapper
import com.gartafen.music.favorite.model.Favorite
import com.gartafen.music.job.EntitlementJob
import com.gartafen.music.job.FeedbackJob
import com.gartafen.music.job.LocalLibraryJob
import com.gartafen.music.job.ReportingJob
import com.gartafen.music.model.ProfileData
import com.gartafen.music.notifications.util.NotificationUtil
import com.gartafen.music.service.LoaderService
import com.gartafen.music.service.LocalLibraryService
import com.gartafen.music.utils.FirebaseUtil
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils

import io.realm.Realm
import io.realm.exceptions.RealmException

import java.io.IOException

import timber.log.Timber

object HomeUtil {
    /**
     * user may be null. It is only passed on to the token upload, while the seeded records take
     * their id from GsonUtils.ragUser instead.
     */
    fun initBackgroundStuff(user: RAGUser?) {
        sendUserToken(user)
        // The value is discarded; only the getter is evaluated here.
        Songa.instance.competitionIfAny
        createDefaultCollections()
        ReportingJob.schedulePeriodicJob()
        LocalLibraryJob.schedulePeriodicJob()
        FeedbackJob.schedulePeriodicJob()

        EntitlementJob.schedulePeriodicJob()

        // Runs after createDefaultCollections has returned. executeTransaction is synchronous, so
        // the seeding has already committed or failed before any service is started.
        startBackgroundDataServices()
    }

    /**
     * Seeds one Favorite and one ProfileData keyed by the current user's id, or by the default_id
     * string resource when no user is available. copyToRealmOrUpdate updates a record that has the
     * same primary key instead of inserting a second one.
     */
    private fun createDefaultCollections() {
        try {
            // use closes the Realm instance when the block ends, including when an exception
            // leaves it.
            Realm.getInstance(Songa.realmConfiguration).use { realm ->
                val existingFavorite = realm.where(Favorite::class.java).findFirst()
                val existingProfileData = realm.where(ProfileData::class.java).findFirst()
                // Read before the transaction. When a Wrapper exists, its tracks become the new
                // ProfileData's tracks.
                val wrapper = realm.where(Wrapper::class.java).findFirst()
                // Both records are rewritten when either is missing. For example, an existing
                // Favorite with no ProfileData still leads to a new Favorite being copied.
                if (existingFavorite == null || existingProfileData == null) {
                    realm.executeTransaction { r ->
                        val favorite = Favorite()
                        favorite.setUserId(GsonUtils.ragUser?.user?.id ?: Songa.instance.getString(R.string.default_id))
                        r.copyToRealmOrUpdate(favorite)
                        val profileData = ProfileData()
                        profileData.id = GsonUtils.ragUser?.user?.id ?: Songa.instance.getString(R.string.default_id)
                        if (wrapper != null)
                            profileData.tracks = wrapper.tracks
                        r.copyToRealmOrUpdate(profileData)
                        // Set inside the transaction lambda, so it is written only after both
                        // copies have returned without throwing.
                        PrefUtils.putBoolean(PrefUtils.DEFAULT_COLLECTIONS_CREATED, true)
                    }
                }
            }
        } catch (e: RealmException) {
            Timber.e(e)
        }

    }

    /**
     * The calls are attempted in turn. If one throws IllegalStateException, which Android raises
     * when the app may not start a service from the background, the later calls are skipped and
     * the error is logged.
     */
    private fun startBackgroundDataServices() {
        try {
            Songa.instance.startService(Intent(Songa.instance, LocalLibraryService::class.java).setAction("LOAD_DEVICE_MUSIC"))
            Songa.instance.startService(Intent(Songa.instance, LoaderService::class.java).setAction("com.gartafen.music.FETCH_USER_PROFILE_DATA"))
            Songa.instance.startService(Intent(Songa.instance, LoaderService::class.java).setAction(LoaderService.FETCH_ERRORS))
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }

    }

    /**
     * The token request completes asynchronously. The global topic subscription below is therefore
     * requested before the token is known, and the outer catch only covers exceptions thrown while
     * setting up these calls.
     */
    private fun sendUserToken(user: RAGUser?) {
        try {
            val firebaseInstanceId = FirebaseInstanceId.getInstance()
            firebaseInstanceId.instanceId
                    .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                        override fun onComplete(task: Task<InstanceIdResult>) {
                            // On failure nothing is stored or sent.
                            if (!task.isSuccessful) {
                                Timber.w(task.exception?.message, "getInstanceId failed")
                                return
                            }
                            try {
                                // Get new Instance ID token
                                val token = task.result?.token
                                Timber.tag("Token").e("Instance ID token received")
                                // If the result or its token is null, !! throws and the generic
                                // catch below logs it, so nothing is stored or sent.
                                PrefUtils.putString(PrefUtils.DEVICE_TOKEN, token!!)
                                // The token is saved locally before the upload, so it stays in
                                // preferences even when sending it throws.
                                NotificationUtil.sendTokenToNotificationServer(token, user)
                            } catch (io: IOException) {
                                Timber.e(io)
                            } catch (e: Exception) {
                                Timber.e(e)
                            }

                        }
                    })
            FirebaseUtil.subscribeToTopic("global")
        } catch (io: IOException) {
            Timber.e(io)
        }

    }

}
