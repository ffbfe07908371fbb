/*
 * Plain holder for a user's city and country, either of which may be null.
 */
package com.gartafen.music.user.model

class UserLocation(val city: String?, val country: String?)
