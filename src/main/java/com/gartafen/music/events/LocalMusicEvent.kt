/*
 * Carries no data; the class type alone is the whole payload.
 */
package com.gartafen.music.events

class LocalMusicEvent
