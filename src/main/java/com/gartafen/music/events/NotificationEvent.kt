/*
 * Has no fields or methods; instances differ only by their type.
 */
package com.gartafen.music.events

class NotificationEvent
