// Stand-in for com.crashlytics.android.answers.SearchEvent (Fabric Answers, not served).
package com.crashlytics.android.answers;

public class SearchEvent extends AnswersEvent<SearchEvent> {
    public SearchEvent() {
        super("search");
    }

    public SearchEvent putQuery(String value) { return put("query", value); }
}
