/*
 * Realm row pairing a video id with a long progress value. The id is the primary key, so there is
 * one row per video. Unlike the other models, the fields carry no JSON key annotations.
 */
package com.gartafen.music.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VideoProgress
        extends RealmObject
{
    @PrimaryKey
    private String videoId;
    private long progress;

    public void setVideoId(String videoId)
    {
        this.videoId = videoId;
    }

    public void setProgress(long progress)
    {
        this.progress = progress;
    }

    public long getProgress()
    {
        return progress;
    }

    public String getVideoId()
    {
        return videoId;
    }
}
