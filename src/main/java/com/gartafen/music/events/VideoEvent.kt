/*
 * Bundles a title, an artwork list, a video count and a list of videos. The count is stored
 * separately, and nothing here ties it to the list size.
 */
package com.gartafen.music.events

import com.gartafen.music.common.model.Artwork
import com.gartafen.music.model.Video
import io.realm.RealmList

class VideoEvent(val title: String, val images: RealmList<Artwork>, val videoCount: Int, val videos: RealmList<Video>)
