// Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers, not served): each logged
// event is written to the log.
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.Collections;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
    private static final Answers FALLBACK = new Answers();

    /** The kit started with Fabric.with, or a shared one when Fabric was not started. */
    public static Answers getInstance() {
        Answers started = Fabric.getKit(Answers.class);
        return started != null ? started : FALLBACK;
    }

    private void log(AnswersEvent<?> event) {
        Log.d("Answers", event.toString());
    }

    public void logCustom(CustomEvent event) { log(event); }

    public void logContentView(ContentViewEvent event) { log(event); }

    public void logSearch(SearchEvent event) { log(event); }

    public void logLogin(LoginEvent event) { log(event); }

    public void logShare(ShareEvent event) { log(event); }
}
