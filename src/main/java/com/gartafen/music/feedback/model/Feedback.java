/*
 * Holds one feedback submission as a Realm record whose fields map to JSON keys through Gson, set
 * through plain setters and read back through matching getters. The JSON key userId lands in id,
 * which is the Realm primary key, so feedback stored under an existing user id addresses that same
 * record rather than a new one.
 */
package com.gartafen.music.feedback.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Feedback extends RealmObject {

    /**
     * Named id in Java but serialized as userId; as the primary key it must be unique among stored
     * Feedback records.
     */
    @SerializedName("userId")
    @PrimaryKey
    private String id;

    @SerializedName("type")
    private String feedbackType;

    /**
     * The JSON key feedbackComments is kept in typeComments, so getTypeComments returns the
     * comments attached to the feedback type.
     */
    @SerializedName("feedbackComments")
    private String typeComments;

    @SerializedName("feature")
    private String feature;

    @SerializedName("featureComments")
    private String featureComments;

    @SerializedName("accessMode")
    private String accessMode;

    public Feedback() {

    }

    public void setAccessMode(String accessMode) {
        this.accessMode = accessMode;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setFeatureComments(String featureComments) {
        this.featureComments = featureComments;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTypeComments(String typeComments) {
        this.typeComments = typeComments;
    }

    public String getAccessMode() {
        return accessMode;
    }

    public String getFeature() {
        return feature;
    }

    public String getFeatureComments() {
        return featureComments;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getId() {
        return id;
    }

    public String getTypeComments() {
        return typeComments;
    }
}
