/*
 * Central holder for shared string and integer constants, such as legal labels, URL strings,
 * content-type keys and two integer codes, that the rest of the app reads.
 */
package com.gartafen.music

object Constants {
    /**
     * Only these two are const, which makes them compile-time constants; the rest are ordinary
     * vals read through the object.
     */
    const val PRIVACY_POLICY = "Privacy Policy"
    const val TERMS_AND_CONDITIONS = "Terms and Conditions"
    val NO_COVER = "no_cover"
    val NULL = ""
    val EXT_DASH = ".ism/.mpd"
    val ID = "id"
    val USER = "user"
    val SITE = "https://open.streaming-service.example/"
    val ARTIST = "artist"
    val PLAYLIST = "playlist"
    val ALBUM = "album"
    val TRACK = "track"
    val STATION = "station"
    val CHART = "chart"
    val PRIVACY_POLICY_URL = "https://open.streaming-service.example/privacy"
    val TERMS_AND_CONDITIONS_URL = "https://open.streaming-service.example/terms"
    val TYPE = "media_type"
    val LIVE = 10
    val DOWNLOADED = 20

}
