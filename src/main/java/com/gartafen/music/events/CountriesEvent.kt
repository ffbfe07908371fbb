/*
 * Wraps a Realm list of countries, fixed at construction and read-only.
 */
package com.gartafen.music.events

import com.gartafen.music.model.Country
import io.realm.RealmList

class CountriesEvent(val countries: RealmList<Country>)
