// Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers, not served): each logged
// event is written to the log and kept, in order, in the process-wide list EVENTS.
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
    public static final List<AnswersEvent<?>> EVENTS = new CopyOnWriteArrayList<>();
    private static final Answers FALLBACK = new Answers();

    /** The kit started with Fabric.with, or a shared one when Fabric was not started. */
    public static Answers getInstance() {
        Answers started = Fabric.getKit(Answers.class);
        return started != null ? started : FALLBACK;
    }

    private void log(AnswersEvent<?> event) {
        EVENTS.add(event);
        Log.d("Answers", event.toString());
    }

    public void logCustom(CustomEvent event) { log(event); }

    public void logContentView(ContentViewEvent event) { log(event); }

    public void logSearch(SearchEvent event) { log(event); }

    public void logLogin(LoginEvent event) { log(event); }

    public void logShare(ShareEvent event) { log(event); }
}
