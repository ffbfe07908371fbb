// Stand-in for com.crashlytics.android.answers.CustomEvent (Fabric Answers, not served).
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    public CustomEvent(String eventName) {
        super(eventName);
    }
}
