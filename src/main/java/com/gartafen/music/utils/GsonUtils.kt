/*
 * Turns JSON strings into the app's model objects through Gson and reads the signed-in user back
 * from stored preferences. Each list method passes a TypeToken so that Gson knows the element
 * type. The user property depends on PrefUtils holding that user's JSON under Constants.USER.
 */
package com.gartafen.music.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvevel.accountshelper.model.RAGUser
import com.gartafen.music.Constants
import com.gartafen.music.album.model.Album
import com.gartafen.music.artist.model.Artist
import com.gartafen.music.billing.model.BillingPlan
import com.gartafen.music.genre.model.Genre
import com.gartafen.music.playlist.model.Playlist
import com.gartafen.music.radio.model.Station
import com.gartafen.music.track.model.Track
import io.realm.RealmList

object GsonUtils {
    /**
     * One Gson instance is shared by every parser below except ragUser, which builds its own.
     */
    private val gson = Gson()

    fun getTracks(string: String): RealmList<Track> {
        // The anonymous TypeToken subclass keeps the generic argument at runtime. Without it, Gson
        // would fill the list with generic maps instead of Track objects.
        val listType = object : TypeToken<RealmList<Track>>() {}.type
        return gson.fromJson<RealmList<Track>>(string, listType)
    }

    fun getTrack(string: String): Track {
        return gson.fromJson<Track>(string, object : TypeToken<Track>() {}.type)
    }

    fun getAlbums(string: String): RealmList<Album> {
        val listType = object : TypeToken<RealmList<Album>>() {}.type
        return gson.fromJson<RealmList<Album>>(string, listType)
    }

    fun getArtists(string: String): RealmList<Artist> {
        val listType = object : TypeToken<RealmList<Artist>>() {}.type
        return gson.fromJson<RealmList<Artist>>(string, listType)
    }

    fun getPlaylists(string: String): RealmList<Playlist> {
        val listType = object : TypeToken<RealmList<Playlist>>() {}.type
        return gson.fromJson<RealmList<Playlist>>(string, listType)
    }

    fun getStations(string: String): RealmList<Station> {
        val listType = object : TypeToken<RealmList<Station>>() {}.type
        return gson.fromJson<RealmList<Station>>(string, listType)
    }

    fun getGenres(string: String): RealmList<Genre> {
        val listType = object : TypeToken<RealmList<Genre>>() {}.type
        return gson.fromJson<RealmList<Genre>>(string, listType)
    }

    fun getGenre(string: String): Genre {
        return gson.fromJson<Genre>(string, object : TypeToken<Genre>() {}.type)
    }

    /**
     * Unlike the other methods, this one accepts a null string. Gson returns null for null input,
     * so callers get null when no plans were stored.
     */
    fun getPlans(string: String?): ArrayList<BillingPlan>? {
        val type = object : TypeToken<ArrayList<BillingPlan>>() {}.type
        return gson.fromJson(string, type)
    }

    val ragUser: RAGUser?
        get() {
            // With no stored user the default is null, so fromJson returns null and the property
            // yields null rather than throwing.
            val user = PrefUtils.getString(Constants.USER, null)
            val gson = Gson()
            return gson.fromJson<RAGUser>(user, object : TypeToken<RAGUser>() {}.type)
        }

    // For the Kotlin callers that use the Java-style accessor; Java sees the property.
    @JvmName("readRagUser") fun getRagUser() = ragUser
}
