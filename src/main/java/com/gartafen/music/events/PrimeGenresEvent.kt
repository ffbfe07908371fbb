/*
 * Wraps a Realm list of genres under the read-only name primeGenres.
 */
package com.gartafen.music.events

import com.gartafen.music.genre.model.Genre
import io.realm.RealmList

class PrimeGenresEvent(val primeGenres: RealmList<Genre>)
