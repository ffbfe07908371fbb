/*
 * Carries one read-only Boolean, shouldResume, set at construction.
 */
package com.gartafen.music.events

class ResumeEvent(val shouldResume: Boolean)
