/*
 * Declares an empty class with no state; the type is the entire payload.
 */
package com.gartafen.music.events

class PlayerEvent
