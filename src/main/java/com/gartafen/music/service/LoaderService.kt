/*
 * Runs as a background IntentService that keeps the local Realm store in step with a REST backend,
 * one intent action at a time. onHandleIntent checks for a connected network and then picks a
 * branch by action. Each branch builds its request from Realm rows or intent extras, sends it on
 * the io scheduler and handles the result on the main thread. Success handlers write server data
 * back into Realm, preferences or the EventBus, and every failure ends in logError through Timber.
 * Each branch returns as soon as it subscribes, so its results arrive after onHandleIntent has
 * finished.
 */
package com.gartafen.music.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.google.gson.Gson
import com.gartafen.music.Songa
import com.gartafen.music.events.CountriesEvent
import com.gartafen.music.favorite.model.Favorite
import com.gartafen.music.favorite.model.FavoritesWrapper
import com.gartafen.music.favorite.model.Favs
import com.gartafen.music.model.ErrorLog
import com.gartafen.music.model.Logs
import com.gartafen.music.model.Response
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.playlist.model.Collection
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.playlist.model.PlaylistWrapper
import com.gartafen.music.utils.GsonUtils
import com.gartafen.music.utils.PrefUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.exceptions.RealmException
import java.util.Collections
import kotlin.io.use
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * IntentService queues incoming intents and hands them to onHandleIntent one by one on a single
 * worker thread, named here after the class.
 */
class LoaderService : IntentService(LoaderService::class.java.simpleName) {
    companion object {
        /**
         * Action strings that callers set on the intent; onHandleIntent compares each one against
         * intent.action.
         */
        const val UPDATE_COLLECTIONS = "com.gartafen.music.UPDATE_COLLECTIONS"
        const val CREATE_COLLECTION = "com.gartafen.music.CREATE_COLLECTION"
        const val DELETE_COLLECTION = "com.gartafen.music.DELETE_COLLECTION"
        const val UPDATE_FAVORITES = "com.gartafen.music.UPDATE_FAVORITES"
        const val FETCH_SUPPORTED_STATION_COUNTRIES = "com.gartafen.music.FETCH_STATION_COUNTRIES"
        const val FETCH_USER_PROFILE_DATA = "com.gartafen.music.FETCH_USER_PROFILE_DATA"
        const val REPORT_ERROR = "com.gartafen.music.REPORT"
        const val FETCH_ERRORS = "com.gartafen.music.FETCH_ERRORS"
        /**
         * Keys for the intent extras: ID carries a playlist id, NAME a playlist name and REPORT a
         * string array.
         */
        const val ID = "id"
        const val NAME = "name"
        const val REPORT = "report"
    }

    /**
     * Builds the favorites upload from the first Favorite row in Realm, with one list of ids for
     * each category. It expects that row to exist, because the !! below throws otherwise, and it
     * expects GsonUtils.ragUser to be set for the user id.
     */
    private fun getFavoritesWrapper(): FavoritesWrapper {
        //collect the ids of the favorites stored in the local db
        val tracks = arrayListOf<String>()
        val artists = arrayListOf<String>()
        val albums = arrayListOf<String>()
        val playlists = arrayListOf<String>()
        val stations = arrayListOf<String>()

        try {
            // The ids are copied out as plain strings inside use, because Realm objects can't be
            // read once their instance is closed.
            Realm.getInstance(Songa.realmConfiguration).use {
                val favorite = it.where(Favorite::class.java).findFirst()
                for (t in favorite!!.tracks) tracks.add(t.id)
                for (t in favorite.artists) artists.add(t.id)
                for (t in favorite.albums) albums.add(t.id)
                for (t in favorite.playlists) playlists.add(t.id)
                for (t in favorite.stations) stations.add(t.id)
            }
        } catch (e: RealmException) {
            logError(e)
        }

        val favs = Favs(
                GsonUtils.ragUser!!.user.id,
                tracks,
                artists,
                albums,
                playlists,
                stations)
        return FavoritesWrapper(favs)
    }

    //instantiate restinterface
    private val restInterface: RestInterface by lazy { RestClient.getClient().create(RestInterface::class.java) }

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) return
        // With no active network, or one that isn't CONNECTED, the intent is dropped without a
        // retry.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        if (info == null || info.state != NetworkInfo.State.CONNECTED) return
        // The action strings are distinct, so at most one of these blocks runs for a given intent.
        if (DELETE_COLLECTION == intent.action) {
            val id = intent.getStringExtra(ID)
            restInterface.deletePlaylist(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.e("Playlist Deleted")
                    }, {
                        onError(it)
                    })
        }

        // The ragUser check guards the !! in getFavoritesWrapper; without a user, UPDATE_FAVORITES
        // does nothing.
        if (UPDATE_FAVORITES == intent.action && GsonUtils.ragUser != null) {
            restInterface.createFavorites(getFavoritesWrapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        syncFavorites(it)
                    }, {
                        onError(it)
                    })
        }

        // Looks up the local playlist by name, taking the first match, and copies its fields and
        // track ids into a plain Collection for upload.
        if (CREATE_COLLECTION == intent.action) {
            val name = intent.getStringExtra(NAME)
            //sync it
            val realm = Realm.getInstance(Songa.realmConfiguration)
            val playlist = realm.where(Playlist::class.java)
                    .equalTo("name", name)
                    .findFirst()
            //send to server
            val collection = Collection()
            collection.name = playlist!!.name
            collection.description = playlist.description
            collection.creator = playlist.creator
            collection.setShared(playlist.isShared)
            val trackIds = arrayListOf<String>()
            for (t in playlist.tracks) {
                trackIds.add(t.id)
            }
            collection.trackIds = trackIds
            // The Realm instance is closed only after every field and track id has been copied,
            // since the managed playlist can't be read after that.
            realm.close()
            val wrapper = PlaylistWrapper(collection)
            restInterface.createCollection(wrapper)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        syncPlaylist(it)
                    }, {
                        onError(it)
                    })
        }

        if (FETCH_SUPPORTED_STATION_COUNTRIES == intent.action) {
            restInterface.getCountries()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Sorts by name, ignoring case, so "kenya" comes before "Nigeria". The
                        // sorted list is then cached as JSON in preferences and posted to EventBus
                        // subscribers.
                        Collections.sort(it) { s, s1 -> s.name.compareTo(s1.name, true) }
                        val json = Gson().toJson(it)
                        PrefUtils.putString(PrefUtils.STATION_COUNTRIES, json)
                        val event = CountriesEvent(it)
                        EventBus.getDefault().post(event)
                    }, {
                        onError(it)
                    })
        }

        // Same conversion as CREATE_COLLECTION, but the playlist is found by id and the same id is
        // sent to updateCollection.
        if (UPDATE_COLLECTIONS == intent.action) {
            val id = intent.getStringExtra(ID)
            //sync it
            val realm = Realm.getInstance(Songa.realmConfiguration)
            val playlist = realm.where(Playlist::class.java)
                    .equalTo("id", id)
                    .findFirst()
            //send to server
            val collection = Collection()
            collection.name = playlist!!.name
            collection.description = playlist.description
            collection.creator = playlist.creator
            collection.setShared(playlist.isShared)
            val trackIds = arrayListOf<String>()
            for (t in playlist.tracks) {
                trackIds.add(t.id)
            }
            collection.trackIds = trackIds
            realm.close()

            val wrapper = PlaylistWrapper(collection)
            restInterface.updateCollection(id, wrapper)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        syncPlaylist(it)
                    }, {
                        onError(it)
                    })
        }

        if (FETCH_USER_PROFILE_DATA == intent.action) {
            // Unlike UPDATE_FAVORITES, this branch has no ragUser check before the !!.
            restInterface.getUserData(GsonUtils.ragUser!!.user.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        //save data in local db
                        if (data != null) {
                            try {
                                Realm.getInstance(Songa.realmConfiguration).use {
                                    // Favorites and playlists are written in one transaction, so
                                    // they are stored together or not at all.
                                    it.executeTransaction { realm ->
                                        if (data.favorites != null && !data.favorites.isEmpty()) {
                                            realm.copyToRealmOrUpdate(data.favorites)
                                        }
                                        if (data.playlists != null && !data.playlists.isEmpty()) {
                                            for (p in data.playlists) {
                                                if (p.artwork == null || p.artwork.isEmpty()) {
                                                    // Fills in missing artwork from the first track.
                                                    // An empty track list leaves the artwork unset.
                                                    p.artwork = p.tracks.firstOrNull()?.artwork
                                                }
                                            }
                                            realm.copyToRealmOrUpdate(data.playlists)
                                        }
                                    }
                                }
                            } catch (e: RealmException) {
                                logError(e)
                            }
                        }
                    }, {
                        onError(it)
                    })
        }

        if (FETCH_ERRORS == intent.action) {
            restInterface.getErrors()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ list ->
                        //save data in local db
                        try {
                            Realm.getInstance(Songa.realmConfiguration).use {
                                // copyToRealmOrUpdate inserts new error rows and overwrites rows
                                // that share a primary key.
                                it.executeTransaction { realm ->
                                    realm.copyToRealmOrUpdate(list)
                                }
                            }
                        } catch (e: RealmException) {
                            logError(e)
                        }
                    }, {
                        onError(it)
                    })
        }

        if (REPORT_ERROR == intent.action) {
            val report = intent.getStringArrayExtra(REPORT)
            // The report extra needs four entries. Index 0 goes first, the user id second, then
            // indices 1, 2 and 3.
            val errorLog = ErrorLog(report[0],
                    GsonUtils.ragUser!!.user.id,
                    report[1],
                    report[2],
                    report[3])
            val logs = Logs(errorLog)
            restInterface.reportError(logs)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.e("Error Reported")
                    }, {
                        onError(it)
                    })
        }
    }

    /**
     * Every request failure goes through here into logError.
     */
    private fun onError(t: Throwable) {
        logError(t)
    }

    /**
     * When the server reports success, finds the local playlist with the returned name and creator
     * and gives it the server-assigned id. Both create and update responses use it, so the match
     * is never by id.
     */
    private fun syncPlaylist(response: Response) {
        if (response.isSuccess) {
            val playlist = response.playlist
            try {
                Realm.getInstance(Songa.realmConfiguration).use {
                    it.executeTransaction { realm ->
                        //save
                        val localPlaylist = realm.where(Playlist::class.java)
                                .equalTo("name", playlist!!.name)
                                .equalTo("creator", playlist.creator)
                                .findFirst()
                        //use the first track's artwork
                        if (localPlaylist!!.tracks.firstOrNull()?.artwork != null) {
                            localPlaylist.artwork = localPlaylist.tracks.first()!!.artwork
                        }

                        localPlaylist.id = playlist.id
                        realm.copyToRealmOrUpdate(localPlaylist)
                    }
                }
            } catch (e: RealmException) {
                logError(e)
            }

        } else {
            // On failure only a tagged log line is written, and the local playlist keeps the id it
            // already had.
            Timber.tag("OnSyncPlaylist").e("Failed")
        }
    }

    /**
     * Copies the server's favorite id onto the single local Favorite row, without checking
     * response.isSuccess.
     */
    private fun syncFavorites(response: Response) {
        val favorite = response.favorite
        try {
            Realm.getInstance(Songa.realmConfiguration).use {
                it.executeTransaction { realm ->
                    val localFavorite = realm.where(Favorite::class.java).findFirst()
                    localFavorite!!.id = favorite!!.id
                    realm.copyToRealmOrUpdate(localFavorite)
                }
            }
        } catch (e: RealmException) {
            // Logs through Timber directly, which has the same effect as logError.
            Timber.e(e)
        }
    }

    /**
     * Every error path in the service logs here; nothing is shown to the user and nothing is
     * retried.
     */
    private fun logError(e: Throwable) {
        Timber.e(e)
    }
}
