/*
 * Background worker that turns each incoming intent action into one REST call and either starts
 * playback or posts the result on EventBus. Intents are dropped unless a network is connected.
 * Every call subscribes on the io scheduler, so onHandleIntent returns before the response arrives
 * and success handlers run off the main thread, which is why toasts are posted to the main looper.
 * Failures go to ErrorHandler.
 */
package com.gartafen.music.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.gartafen.music.artist.model.Artist
import com.gartafen.music.events.ArtistsEvent
import com.gartafen.music.events.PrimeGenresEvent
import com.gartafen.music.genre.model.Genre
import com.gartafen.music.genre.model.GenreIDs
import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.playback.PlaybackUtil
import com.gartafen.music.radio.model.Station
import com.gartafen.music.track.model.Track

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList

import org.greenrobot.eventbus.EventBus

class FetcherService : IntentService(FetcherService::class.java.simpleName) {
    /**
     * Created on first use and reused for every later intent on this instance.
     */
    private val restInterface: RestInterface by lazy { RestClient.client.create(RestInterface::class.java) }
    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) return
        val cm: ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo: NetworkInfo? = cm.activeNetworkInfo
        // A missing network or any state other than CONNECTED, such as CONNECTING, skips the
        // request.
        if (netInfo == null || netInfo.state !== NetworkInfo.State.CONNECTED) return
        val action: String? = intent.action
        if (action == PLAY_SONG) {
            // Wraps the single track in a list and plays it from index 0 with source DeepLink and
            // no toast.
            restInterface.getSong(intent.getStringExtra(ID))
                .subscribeOn(Schedulers.io())
                .subscribe({ track ->
                    startPlay(RealmList(track), null, "DeepLink")
                }, Consumer { throwable: Throwable -> onError(throwable) })
        } else if (action == PLAY_STATION) {
            // Uses the station overload with its default null message, so no toast is shown.
            restInterface.getStation(intent.getStringExtra(ID))
                .subscribeOn(Schedulers.io())
                .subscribe({ station ->
                    startPlay(station)
                }, Consumer { throwable: Throwable -> onError(throwable)  })
        } else if (action == FETCH_PRIME_GENRES) {
            // Needs no extra; listeners receive the genre list as a PrimeGenresEvent.
            restInterface.getPrimeGenres()
                .subscribeOn(Schedulers.io())
                .subscribe({ genres: RealmList<Genre> ->
                    EventBus.getDefault().post(PrimeGenresEvent(genres))
                }, Consumer { throwable: Throwable -> onError(throwable) })
        } else if (action == FETCH_ARTIST_METADATA) {
            restInterface.getArtistData(intent.getStringExtra(ID))
                .subscribeOn(Schedulers.io())
                .subscribe({ artist: Artist ->
                    EventBus.getDefault().post(ArtistsEvent(artist))
                }, Consumer { throwable: Throwable -> onError(throwable)  })
        } else if (action == START_ARTIST_RADIO) {
            // Plays the artist's tracks from the first one and shows the Starting radio toast.
            restInterface.getArtistTracks(intent.getStringExtra(ID))
                .subscribeOn(Schedulers.io())
                .subscribe({ tracks: RealmList<Track> ->
                    startPlay(tracks, "Starting radio", "Artist Radio")
                }, Consumer { throwable: Throwable -> onError(throwable)  })
        } else if (action == FETCH_GENRE_ARTISTS) {
            // Here the ID extra holds a string list of genre ids rather than a single id.
            restInterface.getGenreArtists(
                GenreIDs(intent.getStringArrayListExtra(ID))
            ).subscribeOn(Schedulers.io())
                .subscribe({ artists: RealmList<Artist> ->
                    EventBus.getDefault().post(ArtistsEvent(artists))
                }, Consumer { throwable: Throwable -> onError(throwable)  })
        }
    }

    /**
     * Runs on whichever thread the failing call reports its error on.
     */
    private fun onError(throwable: Throwable) {
        ErrorHandler.showError(throwable)
    }

    private  fun startPlay(tracks:RealmList<Track>, message:String?, source:String)
            {
        PlaybackUtil.initiatePlayback(tracks, 0, source)
        // The handler is posted even when message is null; the check inside decides whether a
        // toast appears.
        Handler(Looper.getMainLooper()).post {
            if (message != null) {
                Toast.makeText(this@FetcherService, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun startPlay(station:Station, message:String? = null)
            {
        PlaybackUtil.initiatePlayback(station)
        Handler(Looper.getMainLooper()).post {
            if (message != null) {
                Toast.makeText(this@FetcherService, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * Shared extra key for every action that needs an id; JvmField exposes it to Java as a
         * plain field.
         */
        @JvmField
        var ID = "id"
        const val ARTIST = "artist_name"
        const val PLAY_SONG = "com.gartafen.music.PLAY_SONG"
        const val PLAY_STATION = "com.gartafen.music.PLAY_STATION"
        const val FETCH_PRIME_GENRES = "com.gartafen.music.FETCH_PRIME_GENRES"
        @JvmField
        var FETCH_ARTIST_METADATA = "com.gartafen.music.FETCH_ARTIST_METADATA"
        const val START_ARTIST_RADIO = "com.gartafen.music.START_ARTIST_RADIO"
        const val FETCH_GENRE_ARTISTS = "com.gartafen.music.FETCH_GENRE_ARTISTS"
        @JvmField
        var FROM_FEATURED_CONTENT = "com.gartafen.music.FROM_FEATURED_CONTENT"
    }
}
