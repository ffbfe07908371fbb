/*
 * Wraps a single genre, exposed as a read-only property.
 */
package com.gartafen.music.events

import com.gartafen.music.genre.model.Genre

class GenrePayloadEvent(val genre: Genre)
