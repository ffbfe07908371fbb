package com.gartafen.music.events

/**
 * Posted when the session can no longer be kept, with the reason.
 */
class LogoutEvent(val message: String)
