/*
 * Callback contract for a click on a track item, which passes the chosen Track to the listener.
 */
package com.gartafen.music.interfaces

import com.gartafen.music.track.model.Track

interface OnItemClickListener {
    fun onItemClick(track: Track)
}
