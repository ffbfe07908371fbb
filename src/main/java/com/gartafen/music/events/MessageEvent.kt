package com.gartafen.music.events

/**
 * A message for the user; BaseActivity shows it in a dialog that leads to billing.
 */
class MessageEvent(val message: String)
