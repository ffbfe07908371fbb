/*
 * Callback contract for a click on an error report item, which passes that item's Report to the
 * listener.
 */
package com.gartafen.music.interfaces

import com.gartafen.music.reporting.model.Report

interface OnErrorItemClick {
    fun onItemClick(report: Report)
}
