/*
 * Declares the Realm getter and setter pairs for six string fields of a feedback entry: id, access
 * mode, feature, feedback type, and a comments field for each of feature and type.
 */
package io.realm;

public interface com_gartafen_music_feedback_model_FeedbackRealmProxyInterface {
    public String realmGet$accessMode();
    public void realmSet$accessMode(String value);
    public String realmGet$feature();
    public void realmSet$feature(String value);
    public String realmGet$featureComments();
    public void realmSet$featureComments(String value);
    public String realmGet$feedbackType();
    public void realmSet$feedbackType(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$typeComments();
    public void realmSet$typeComments(String value);
}
