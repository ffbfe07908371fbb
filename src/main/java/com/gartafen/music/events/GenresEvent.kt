/*
 * Wraps a mutable reference to a Realm list of genres.
 */
package com.gartafen.music.events

import com.gartafen.music.genre.model.Genre
import io.realm.RealmList

class GenresEvent(var genres: RealmList<Genre>)
