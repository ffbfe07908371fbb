/*
 * Marker event with no data that StorageRationaleDialog posts when its enable button is tapped.
 */
package com.gartafen.music.common.event

class StorageRequestEvent
