/*
 * Records what the user does, in up to three places: Crashlytics Answers events, Firebase
 * Analytics events, and new documents in Firestore collections. A typical log method turns its
 * argument into a title, id and type, then builds an Answers event, a Bundle for Firebase
 * Analytics, and a map. It adds each map as a document to a collection chosen for that kind of
 * event. Every Firestore map is stamped with the cached user id, the client time, a cleaned app
 * version and the Android version. The billing, timeline and activity methods write only to
 * Firestore, and logDownloadedItem writes only to the two analytics SDKs. Calls are independent
 * and need no set order, but the screen-recording methods need an instance built from an activity.
 */
package com.gartafen.music.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.CustomEvent
import com.crashlytics.android.answers.LoginEvent
import com.crashlytics.android.answers.SearchEvent
import com.crashlytics.android.answers.ShareEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.gartafen.music.Songa
import com.gartafen.music.album.model.Album
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.common.model.Featured
import com.gartafen.music.model.Video
import com.gartafen.music.model.VideoSeries
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.radio.model.Station
import com.gartafen.music.track.model.Track

import timber.log.Timber

/**
 * Instances keep no per-event state, because each call builds its payloads from scratch. One
 * instance can therefore log any number of events in any order.
 */
class AnalyticsUtil {

    /**
     * Both constructors assign this, so it is non-null once construction finishes. The null checks
     * and safe calls below never skip in practice.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * This is set only by the activity constructor and stays null for instances built from a plain
     * Context. It is read only by recordScreenView and logFragment.
     */
    private var activity: AppCompatActivity? = null

    constructor(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    constructor(activity: AppCompatActivity) {
        this.activity = activity
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
    }

    companion object {
        /**
         * This is a factory for callers that prefer a function call over the constructor. It
         * always uses the activity constructor, so the result supports screen recording.
         */
        fun analyticsUtil(activity: AppCompatActivity) = AnalyticsUtil(activity)
        /**
         * These strings serve as Answers content types, Firebase CONTENT_TYPE values and attribute
         * keys. Changing one changes how every new event of that kind is labelled.
         */
        private const val ARTIST = "Artist"
        private const val TRACK = "Track"
        private const val PLAYLIST = "Playlist"
        private const val ALBUM = "Album"
        private const val ALBUMS = "Albums"
        private const val GENRE = "Genre"
        private const val PLAYLISTS = "Playlists"
        private const val GENRES = "Genres"
        private const val QUERY = "Query"
        private const val SIGN_UP_METHOD = "Method"
        private const val SIGN_UP = "Sign Up"
        private const val DOWNLOADED_CONTENT = "Downloaded Content"
        private const val SHARED_CONTENT = "Shared Content"
        private const val SHARE = "Share"
        private const val PLAYS = "Plays"
        private const val FM = "FM Radio"
        private const val DOWNLOAD = "Download"
        private const val CONTENT_ID = "Content ID"
        private const val VIDEO = "Video"
        private const val SERIES = "VideoSeries"
        private const val SEARCH = "Search"
    }

    /**
     * The Firestore handle comes from the application singleton on the first call that writes a
     * document, and the same handle is reused after that.
     */
    private val db: FirebaseFirestore by lazy {
        Songa.getInstance().firestore
    }

    /**
     * The user id is resolved once per instance and then cached. If no user is signed in at the
     * first Firestore write, every later document from this instance gets "" even after sign-in.
     * logPlays avoids this by reading the user fresh on each call.
     */
    private val userId: String by lazy {
        GsonUtils.ragUser?.user?.id ?: ""
    }

    /**
     * Milliseconds since the epoch from the device clock, stored as a Long in every Firestore
     * document, so the value is only as accurate as the phone's clock.
     */
    private fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }


    /**
     * Reads versionName from the package manager on every call and strips letters and hyphens. For
     * example, "1.4.2-beta" loses "-beta" and becomes "1.4.2".
     */
    private fun getAppVersion(): String {
        var appVersion: String? = null
        try {
            appVersion = Songa.getInstance().packageManager
                .getPackageInfo(Songa.getInstance().packageName, 0).versionName
            // The regex removes each ASCII letter and each hyphen one character at a time; digits
            // and dots stay untouched.
            appVersion = appVersion?.replace("[a-zA-Z]|-".toRegex(), "")
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
        }
        // If the lookup throws, or versionName is null, the hard-coded default shown here is
        // returned, so the field is never null.
        return appVersion ?: "2.1.1"
    }

    /**
     * Writes only to the "timeline" collection, with the caller's free-form event name and the
     * shared stamp fields. Nothing goes to Answers or Firebase Analytics.
     */
    fun addToTimeline(event: String) {
        val map = hashMapOf(
            "event" to event,
            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        db.collection("timeline")
            .add(map)
            .addOnSuccessListener { Timber.i("Logged timeline event") }
            .addOnFailureListener { Timber.i("Timeline log failed") }
    }

    /**
     * Writes only to Firestore. A null asset or assetId is stored as "", so the asset fields are
     * always strings and never missing.
     */
    fun logActivity(activity: String, asset: String? = "", assetId: String? = "") {
        val map = hashMapOf(
            "activity" to activity,
            "asset" to (asset ?: ""),
            "assetId" to (assetId ?: ""),
            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        db.collection("activities")
            .add(map)
            .addOnSuccessListener { Timber.i("Logged activity event") }
            .addOnFailureListener { Timber.i("Activity log failed") }
    }

    /**
     * Needs an instance built with the activity constructor, because activity is dereferenced with
     * !! whenever firebaseAnalytics is set, and both constructors set it. The screen name becomes
     * both the Firebase current screen and the name of an Answers custom event.
     */
    fun recordScreenView(screen: String) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics!!.setCurrentScreen(activity!!, screen, null)
        }
        Answers.getInstance().logCustom(CustomEvent(screen))
    }

    /**
     * Does the same as recordScreenView, with the same need for an activity, and also stores a
     * document in "fragments". One call therefore reaches all three sinks.
     */
    fun logFragment(fragment: String) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics!!.setCurrentScreen(activity!!, fragment, null)
        }
        Answers.getInstance().logCustom(CustomEvent(fragment))

        val map = hashMapOf(
            "fragment" to fragment,
            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        db.collection("fragments")
            .add(map)
            .addOnSuccessListener { Timber.i("Logged fragment event") }
            .addOnFailureListener { Timber.i("Fragment log failed") }
    }

    /**
     * Logs an album view three times: an Answers content view carrying the artist attribute, a
     * Firebase SELECT_CONTENT event, and an "albums" document that includes the artist.
     */
    fun logAlbum(album: Album) {
        Answers.getInstance().logContentView(
            ContentViewEvent()
                .putContentName(album.title)
                .putContentType(ALBUM)
                .putContentId(album.id)
                .putCustomAttribute(ARTIST, album.artist)
        )
        // Firebase gets the id, the title and the "Album" content type, but not the artist, which
        // goes only to Answers and Firestore.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, album.id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, album.title)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, ALBUM)
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        val map = hashMapOf(
            "name" to album.title,
            "artist" to album.artist,
            "albumId" to album.id,
            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        db.collection("albums")
            .add(map)
            .addOnSuccessListener { Timber.i("Logged album") }
            .addOnFailureListener { Timber.i("Album log failed") }
    }

    /**
     * Works like logAlbum for an artist. The Firestore document goes to "artists" under the keys
     * "name" and "artistId".
     */
    fun logArtist(artist: Artist) {

        val map: MutableMap<String, Any> = HashMap()
        map[ARTIST] = artist.name
        Answers.getInstance().logContentView(
            ContentViewEvent()
                .putContentName(artist.name)
                .putContentId(artist.id)
                .putContentType(ARTIST)
        )
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, artist.id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, artist.name)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, ARTIST)
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        // This map, not the one built at the top, is the one sent to Firestore.
        val host = hashMapOf(
            "name" to artist.name,
            "artistId" to artist.id,
            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        db.collection("artists")
            .add(host)
            .addOnSuccessListener { Timber.i("Logged artist") }
            .addOnFailureListener { Timber.i("Artist log failed") }
    }

    /**
     * Works like logArtist for a playlist: an Answers content view, a Firebase SELECT_CONTENT
     * event and a "playlists" document.
     */
    fun logPlaylist(playlist: Playlist) {
        val map: MutableMap<String, Any> = HashMap()
        map[PLAYLIST] = playlist.name
        Answers.getInstance().logContentView(
            ContentViewEvent()
                .putContentName(playlist.name)
                .putContentType(PLAYLIST)
                .putContentId(playlist.id)
        )
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, playlist.id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, playlist.name)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, PLAYLIST)
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)

        val map1 = hashMapOf(
            "name" to playlist.name,
            "playlistId" to playlist.id,
            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        db.collection("playlists")
            .add(map1)
            .addOnSuccessListener { Timber.i("Logged playlist") }
            .addOnFailureListener { Timber.i("Playlist log failed") }
    }

    /**
     * Sends the raw query to Firebase under the standard SEARCH event and SEARCH_TERM parameter,
     * to Answers as a SearchEvent, and to the "searches" collection.
     */
    fun logSearch(searchQuery: String) {
        val map: MutableMap<String, Any> = HashMap()
        map[QUERY] = searchQuery
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchQuery)
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
        Answers.getInstance().logSearch(SearchEvent().putQuery(searchQuery))

        val map1 = hashMapOf(
            "query" to searchQuery,
            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        db.collection("searches")
            .add(map1)
            .addOnSuccessListener { Timber.i("Logged search") }
            .addOnFailureListener { Timber.i("Search log failed") }

    }

    /**
     * Takes the genre id and name as separate strings instead of a model. Otherwise it matches the
     * other SELECT_CONTENT loggers, and its document goes to "genres".
     */
    fun logGenre(genreId: String, name: String) {
        val map: MutableMap<String, Any> = HashMap()
        map[GENRE] = name
        Answers.getInstance().logContentView(
            ContentViewEvent()
                .putContentName(name)
                .putContentType(GENRE)
                .putContentId(genreId)
        )
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, genreId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, GENRE)
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        val map1 = hashMapOf(
            "name" to name,
            "genreId" to genreId,
            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        db.collection("genres")
            .add(map1)
            .addOnSuccessListener { Timber.i("Logged genre") }
            .addOnFailureListener { Timber.i("Genre log failed") }
    }

    /**
     * Turns a numeric login code into a provider name and logs it to Answers, Firebase SIGN_UP and
     * the "loginMethod" collection.
     */
    fun setLoginMethod(loginMethod: Int) {
        var method = ""
        // Code 1 and code 2 each map to one provider name. Any other value, such as 0 or 3, leaves
        // method as "", and the event is still sent with an empty method.
        when (loginMethod) {
            1 -> {
                method = "Facebook"
            }
            2 -> {
                method = "Google"
            }
        }
        val map: MutableMap<String, Any> = HashMap()
        map[SIGN_UP_METHOD] = method
        // Success is always reported as true, because this method has no failure path.
        Answers.getInstance().logLogin(
            LoginEvent()
                .putMethod(method)
                .putSuccess(true)
        )
        // Firebase receives the provider under the standard SIGN_UP_METHOD parameter, with "Sign
        // Up" as the content type.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, method)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, SIGN_UP)
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)

        val map1 = hashMapOf(
            "loginMethod" to method,
            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        db.collection("loginMethod")
            .add(map1)
            .addOnSuccessListener { Timber.i("Logged login method") }
            .addOnFailureListener { Timber.i("Login method log failed") }
    }

    /**
     * Accepts any type. Album, Playlist, Track, Video and VideoSeries give a title, id and type,
     * and any other value is still logged with all three left as "". Nothing is written to
     * Firestore.
     */
    fun <T> logDownloadedItem(item: T) {
        var title = ""
        var id = ""
        var type = ""
        when (item) {
            is Album -> {
                title = item.title
                id = item.id
                type = ALBUM
            }
            is Playlist -> {
                title = item.name
                id = item.id
                type = PLAYLIST
            }
            is Track -> {
                title = item.title
                id = item.id
                type = TRACK
            }
            is Video -> {
                title = item.title
                id = item.id
                type = VIDEO
            }
            is VideoSeries -> {
                title = item.title
                id = item.id
                type = SERIES
            }
        }
        val map: MutableMap<String, Any> = HashMap()
        map[DOWNLOADED_CONTENT] = title
        Answers.getInstance().logCustom(
            CustomEvent(DOWNLOAD)
                .putCustomAttribute(DOWNLOADED_CONTENT, title)
        )
        val bundle = Bundle()
        // This key is written with underscores, while the Answers attribute uses the spaced
        // DOWNLOADED_CONTENT name.
        bundle.putString("Downloaded_Content", title)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        // Uses the custom event name "Download" instead of a predefined Firebase event.
        firebaseAnalytics?.logEvent(DOWNLOAD, bundle)
    }

    /**
     * Callers must pass a Track or a Station. Anything else fails the cast below with a
     * ClassCastException before anything is logged. For tracks the artist is logged, and for
     * stations the description is logged, with null stored as "".
     */
    fun <T> logPlays(item: T) {
        var title = ""
        var artist = ""
        var id = ""
        var mediaType = ""
        if (item is Track) {
            title = item.title
            artist = item.artist
            id = item.id
            mediaType = when {
                item.stream.contains("content")
                -> "Local Track"
                item.stream.contains("storage")
                -> "Downloaded Track"
                else -> "Streamed Track"
            }
        } else {
            // Anything that is not a track is expected to be a radio station
            val station = item as Station
            title = station.title
            artist = station.description ?: ""
            id = station.id
            mediaType = "Radio Station"
        }
        // This local value shadows the cached property, so each play records whoever is signed in
        // at that moment.
        val userId: String = if (GsonUtils.ragUser != null) {
            GsonUtils.ragUser!!.user.id
        } else ""
        val map: MutableMap<String, Any> = HashMap()
        map["Title"] = title
        // The second attribute's key depends on the item type: "Artist" for tracks and
        // "Description" for stations. The same choice repeats in the Answers event, the Bundle and
        // the Firestore map.
        map[if (item is Track) ARTIST else "Description"] = artist
        map[CONTENT_ID] = id
        map["Media Type"] = mediaType
        map["User ID"] = userId
        Answers.getInstance().logCustom(
            CustomEvent(PLAYS)
                .putCustomAttribute("Title", title)
                .putCustomAttribute((if (item is Track) ARTIST else "Description"), artist)
                .putCustomAttribute("Media Type", mediaType)
                .putCustomAttribute("User ID", userId)
                .putCustomAttribute(CONTENT_ID, id)
        )
        // Besides the title and the artist or description, the Bundle carries the media type as
        // CONTENT_TYPE and the user id as "User_ID".
        val bundle = Bundle()
        bundle.putString("Played_Content", title)
        bundle.putString((if (item is Track) ARTIST else "Description"), artist)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, mediaType)
        bundle.putString("User_ID", userId)
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)

        // Holds the same fields as the Answers event plus the shared stamp fields. The
        // type-dependent key means track and station documents differ in one field name.
        val map1 = hashMapOf(
            "id" to id,
            "title" to title,
            (if (item is Track) ARTIST else "Description") to artist,
            "mediaType" to mediaType,
            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        // Track plays and station plays go to separate collections, chosen by the same type check
        // used for the keys.
        db.collection(if (item is Track) "track_plays" else "radio_plays")
            .add(map1)
            .addOnSuccessListener { Timber.i("Logged play") }
            .addOnFailureListener { Timber.i("Play log failed") }
    }

    /**
     * Handles Album, Artist, Playlist, Track, Featured and Station. An unmatched type still logs,
     * with an empty title, id and type.
     */
    fun <T> logSharedItem(item: T) {
        var title = ""
        var id = ""
        var type = ""
        when (item) {
            is Album -> {
                title = item.title
                id = item.id
                type = ALBUM
            }
            is Artist -> {
                title = item.name
                id = item.id
                type = ARTIST
            }
            is Playlist -> {
                title = item.name
                id = item.id
                type = PLAYLIST
            }
            is Track -> {
                title = item.title
                id = item.id
                type = TRACK
            }
            is Featured -> {
                // Featured items take their id from featureId, and their type is the lowercase
                // literal "featured" rather than a shared constant.
                title = item.name
                id = item.featureId
                type = "featured"
            }
            is Station -> {
                title = item.title
                id = item.id
                // Stations are labelled with the FM constant, "FM Radio", not "Station".
                type = FM
            }
        }
        val map: MutableMap<String, Any> = HashMap()
        map[SHARED_CONTENT] = title

        // The Answers share event carries only the name and id. The content type reaches only
        // Firebase and Firestore.
        Answers.getInstance().logShare(
            ShareEvent()
                .putContentName(title)
                .putContentId(id)
        )
        val bundle = Bundle()
        bundle.putString("Shared_Content", title)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)

        val map1 = hashMapOf(
            "title" to title,
            "contentType" to type,
            "id" to id,
            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        // The document stores the content type as "contentType", so shares of every kind can be
        // filtered in one "shared_content" collection.
        db.collection("shared_content")
            .add(map1)
            .addOnSuccessListener { Timber.i("Logged share") }
            .addOnFailureListener { Timber.i("Share log failed") }
    }

    /**
     * Stores the chosen plan string in "subscriptions". This is the only sink; the analytics SDKs
     * are not called.
     */
    fun logBillingPlan(plan: String) {
        val map = hashMapOf(
            "plan" to plan,
            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        db.collection("subscriptions")
            .add(map)
            .addOnSuccessListener { Timber.i("Logged subscription") }
            .addOnFailureListener { Timber.i("Subscription log failed") }

    }

    /**
     * Like logBillingPlan, but the document goes to "sub_cancellations".
     */
    fun logSubCancellation(plan: String) {
        val map = hashMapOf(
            "plan" to plan,
            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        db.collection("sub_cancellations")
            .add(map)
            .addOnSuccessListener { Timber.i("Logged sub cancellation") }
            .addOnFailureListener { Timber.i("Sub cancellation log failed") }
    }

    /**
     * Like logBillingPlan, but the document goes to "pay_now".
     */
    fun logPayNow(plan: String) {
        val map = hashMapOf(
            "plan" to plan,
            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        db.collection("pay_now")
            .add(map)
            .addOnSuccessListener { Timber.i("Logged pay now event") }
            .addOnFailureListener { Timber.i("Pay now log failed") }
    }

    /**
     * Stores only the stamp fields in "sub_opt_in". Because the document has no plan field, an
     * opt-in cannot be tied to a plan from this record alone.
     */
    fun logSubscriptionOptIn() {
        val map = hashMapOf(

            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        db.collection("sub_opt_in")
            .add(map)
            .addOnSuccessListener { Timber.i("Logged pay now event") }
            .addOnFailureListener { Timber.i("Pay now log failed") }
    }

    /**
     * Stores only the stamp fields in "sub_skip", the same shape as the opt-in document.
     */
    fun logSubscriptionSkip() {
        val map = hashMapOf(

            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion
        )
        db.collection("sub_skip")
            .add(map)
            .addOnSuccessListener { Timber.i("Logged pay now event") }
            .addOnFailureListener { Timber.i("Pay now log failed") }
    }

    /**
     * Stores the new plan name under "plan" in "plan_switch". It is the same shape as
     * logBillingPlan, with the plan field placed last in the map.
     */
    fun logPlanSwitch(planName: String) {
        val map = hashMapOf(

            "userId" to userId,
            "timestamp" to getCurrentTime(),
            "appVersion" to getAppVersion(),
            "androidVersion" to DeviceInformation.androidVersion,
            "plan" to planName
        )
        db.collection("plan_switch")
            .add(map)
            .addOnSuccessListener { Timber.i("Logged plan switch event") }
            .addOnFailureListener { Timber.i("Plan switch log failed") }
    }
}
