/*
 * Wraps a Realm list of tracks, held as a read-only property.
 */
package com.gartafen.music.events

import com.gartafen.music.track.model.Track
import io.realm.RealmList

class TracksEvent(val tracks: RealmList<Track>)
