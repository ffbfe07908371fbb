/*
 * Holds either a Realm list of artists or a single artist. Each constructor sets only its own
 * field, so the other one stays null.
 */
package com.gartafen.music.events

import com.gartafen.music.artist.model.Artist
import io.realm.RealmList

class ArtistsEvent {
    var artists: RealmList<Artist>? = null
    var artist: Artist? = null

    constructor(artists: RealmList<Artist>) {
        this.artists = artists
    }

    constructor(artist: Artist) {
        this.artist = artist
    }
}
