/*
 * Wraps a mutable reference to a Realm list of video series.
 */
package com.gartafen.music.events

import com.gartafen.music.model.VideoSeries
import io.realm.RealmList

class SeriesEvent(var videoSeriesList: RealmList<VideoSeries>)
