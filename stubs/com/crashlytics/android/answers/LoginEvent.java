// Stand-in for com.crashlytics.android.answers.LoginEvent (Fabric Answers, not served).
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {
    public LoginEvent() {
        super("login");
    }

    public LoginEvent putMethod(String value) { return put("method", value); }

    public LoginEvent putSuccess(boolean success) { return put("success", success); }
}
