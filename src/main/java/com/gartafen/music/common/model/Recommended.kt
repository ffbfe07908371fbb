/*
 * Realm record for a set of recommended albums and tracks, filled by Gson from the JSON keys
 * albums, tracks and id. The id is the primary key and is private to the class.
 */
package com.gartafen.music.common.model

import com.google.gson.annotations.SerializedName
import com.gartafen.music.album.model.Album
import com.gartafen.music.track.model.Track

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Recommended : RealmObject() {

    @SerializedName("albums")
    var albums: RealmList<Album>? = null
    @SerializedName("tracks")
    var tracks: RealmList<Track>? = null
    @SerializedName("id")
    @PrimaryKey
    private var id: String? = null

}
