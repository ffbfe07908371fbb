/*
 * Declares an empty class; creating one conveys nothing beyond its type.
 */
package com.gartafen.music.events

class UpgradeEvent
