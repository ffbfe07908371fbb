/*
 * Bundles three read-only Long values: start, total and progress.
 */
package com.gartafen.music.events

class SeekBarEvent(
    val start: Long,
    val total: Long,
    val progress: Long
)
