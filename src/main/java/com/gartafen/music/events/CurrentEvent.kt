/*
 * Wraps any single Realm object, exposed read-only as current.
 */
package com.gartafen.music.events

import io.realm.RealmObject

class CurrentEvent(val current: RealmObject)
