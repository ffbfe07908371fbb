/*
 * Declares an empty class whose type alone carries the meaning.
 */
package com.gartafen.music.events

class PauseEvent
