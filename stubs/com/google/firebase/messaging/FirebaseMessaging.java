// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging; Google's push
// server cannot be reached): topic subscriptions of this device are kept in TOPICS.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    public static final Set<String> TOPICS = new CopyOnWriteArraySet<>();
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    private static String checked(String topic) {
        if (topic != null && topic.startsWith("/topics/")) topic = topic.substring(8);
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        return topic;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // The topic is recorded and the Task is complete at once, unlike Firebase Messaging, whose
        // Task completes only after the push server answers.
        TOPICS.add(checked(topic));
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        TOPICS.remove(checked(topic));
        return Tasks.forResult(null);
    }
}
