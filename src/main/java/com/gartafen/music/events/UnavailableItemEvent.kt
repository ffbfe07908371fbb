/*
 * Declares an empty class; an instance carries nothing but its type.
 */
package com.gartafen.music.events

class UnavailableItemEvent
