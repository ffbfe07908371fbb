// Stand-in for com.crashlytics.android.answers.ShareEvent (Fabric Answers, not served).
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent<ShareEvent> {
    public ShareEvent() {
        super("share");
    }

    public ShareEvent putContentName(String value) { return put("contentName", value); }

    public ShareEvent putContentId(String value) { return put("contentId", value); }
}
