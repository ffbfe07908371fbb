// Stand-in for com.crashlytics.android.answers.AnswersEvent (Fabric Answers, not served): an event
// name with its attributes, in the order they were put.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent<T>> {
    private final String name;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    AnswersEvent(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }

    public T putCustomAttribute(String key, String value) { return put(key, value); }

    public T putCustomAttribute(String key, Number value) { return put(key, value); }

    public String getName() { return name; }

    @Override
    public String toString() { return name + attributes; }
}
