/*
 * Realm-stored collection of videos that Gson fills from JSON with id, artist name, title, videos,
 * images and a video count. It can also be parceled in Parceler's BEAN mode through its getter and
 * setter pairs. VideoSeries$$Parcelable writes those six properties and restores them through the
 * setters.
 */
package com.gartafen.music.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.parcel.RealmListParcelConverter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN parceling through the getters and setters below.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze
    = { VideoSeries.class })
public class VideoSeries
    extends RealmObject
    {
    // Used as both the Realm primary key and the JSON "id", so Realm stores at most one series per
    // id.
    @PrimaryKey
    @SerializedName("id")
    private String id;
    @SerializedName("artist_name")
    private String artist;
    @SerializedName("title")
    private String title;
    // Each nested Video is deserialized with its full fields here. When the list is parceled, the
    // Video items pass through RealmListParcelConverter.
    @SerializedName("videos")
    private RealmList<Video> videos;
    @SerializedName("images")
    private RealmList<Artwork> artwork;
    // Taken from "video_count" as sent. Nothing in this class derives it from videos, so the two
    // can disagree.
    @SerializedName("video_count")
    private int videoCount;

    public void setId(String id)
        {
        this.id = id;
        }

    public void setArtist(String artist)
        {
        this.artist = artist;
        }

    public void setTitle(String title)
        {
        this.title = title;
        }

    // Parceler has no built-in handling for RealmList, so the converter named here is applied to
    // this property. In BEAN mode it sits on the setter.
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setArtwork(RealmList<Artwork> artwork)
        {
        this.artwork = artwork;
        }

    public void setVideoCount(int videoCount)
        {
        this.videoCount = videoCount;
        }

    // Uses the same converter as artwork, so both list properties parcel the same way.
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setVideos(RealmList<Video> videos)
        {
        this.videos = videos;
        }

    // Every getter here has a matching setter, which is what lets BEAN mode carry every property
    // across parceling.
    public RealmList<Artwork> getArtwork()
        {
        return artwork;
        }

    public String getArtist()
        {
        return artist;
        }

    public RealmList<Video> getVideos()
        {
        return videos;
        }

    public String getTitle()
        {
        return title;
        }

    public String getId()
        {
        return id;
        }

    public int getVideoCount()
        {
        return videoCount;
        }
    }
