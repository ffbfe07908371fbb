/*
 * Wraps a single Genre, exposed read-only under the name spokenWord.
 */
package com.gartafen.music.events

import com.gartafen.music.genre.model.Genre

class SpokenWordEvent(val spokenWord: Genre)
