/*
 * Carries a track list, an Int and a String as one Triple payload.
 */
package com.gartafen.music.common.event

import com.gartafen.music.track.model.Track
import io.realm.RealmList
import kotlin.Triple

class LocationEvent(val playbackParams: Triple<RealmList<Track>, Int, String>)
