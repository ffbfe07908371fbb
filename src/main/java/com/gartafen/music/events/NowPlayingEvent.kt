/*
 * Wraps any single Realm object, exposed read-only as now.
 */
package com.gartafen.music.events

import io.realm.RealmObject

class NowPlayingEvent(val now: RealmObject)
