/*
 * Has no fields or methods, so an instance conveys only its type.
 */
package com.gartafen.music.events

class TrackDeletionEvent
