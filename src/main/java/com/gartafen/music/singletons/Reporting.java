/*
 * Holds the latest track, FM and local-track reports in one shared instance. A setter on that
 * instance replaces the stored reference, and a later getter on any getInstance result returns it.
 */
package com.gartafen.music.singletons;

import com.gartafen.music.reporting.model.FMReport;
import com.gartafen.music.reporting.model.LocalTrackReport;
import com.gartafen.music.reporting.model.TrackReport;

public class Reporting {

    private TrackReport trackReport;
    private FMReport fmReport;
    private LocalTrackReport localTrackReport;

    public static Reporting getInstance() {
        return ReportingHelper.INSTANCE;
    }

    /**
     * The holder class is initialised only on the first getInstance call, which creates the single
     * instance lazily. JVM class initialisation runs this once, even when several threads call it
     * at the same time.
     */
    private static class ReportingHelper {
        private static final Reporting INSTANCE = new Reporting();
    }

    private Reporting() {
    }

    public void setTrackReport(TrackReport report) {
        this.trackReport = report;
    }

    public void setLocalTrackReport(LocalTrackReport localTrackReport) {
        this.localTrackReport = localTrackReport;
    }

    public void setFMReport(FMReport FMReport) {
        this.fmReport = FMReport;
    }

    /**
     * Each getter returns null until its matching setter has been called.
     */
    public TrackReport getTrackReport() {
        return trackReport;
    }

    public FMReport getFmReport() {
        return fmReport;
    }

    public LocalTrackReport getLocalTrackReport() {
        return localTrackReport;
    }
}
