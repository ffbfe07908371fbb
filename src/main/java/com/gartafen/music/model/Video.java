/*
 * Realm-stored video that Gson fills from JSON with title, stream URL, id, owner references,
 * artist details and images. Parceler's BEAN mode reuses the same class for passing videos between
 * Android components. Video$$Parcelable handles that parceling and, by the rule in the class
 * comment, carries only the id across.
 */
package com.gartafen.music.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.common.model.Artwork;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

/**
 * BEAN serialization goes through getters and setters. setId is the only setter, so only the id
 * survives parceling.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = { Video.class })
public class Video
    extends RealmObject
    {
    // Everything except id can only be filled by Gson or loaded by Realm, because only id has a
    // setter.
    @SerializedName("title")
    private String title;

    // The JSON key "stream_url" is stored as stream and read through getStream.
    @SerializedName("stream_url")
    private String stream;

    // Serves both as the Realm primary key and as the JSON "id". It is the single value that
    // crosses parceling, so a parceled copy must be looked up again to recover the other fields.
    @PrimaryKey
    @SerializedName("id")
    private String id;
    @SerializedName("videoable_id")
    private String videoableId;

    @SerializedName("artist_name")
    private String artist;

    @SerializedName("artist_id")
    private String artistId;

    // The JSON key "videoable_type" lands in the field named type, paired with videoableId from
    // "videoable_id".
    @SerializedName("videoable_type")
    private String type;

    // The "images" array becomes a RealmList of Artwork. It is absent after parceling because
    // there is no setter.
    @SerializedName("images")
    private RealmList<Artwork> artwork;

    public void setId(String id)
        {
        this.id = id;
        }

    public String getType()
        {
        return type;
        }

    public String getStream()
        {
        return stream;
        }

    public String getTitle()
        {
        return title;
        }

    public String getId()
        {
        return id;
        }

    public String getVideoableId()
        {
        return videoableId;
        }

    public String getArtist()
        {
        return artist;
        }

    public String getArtistId()
        {
        return artistId;
        }

    public RealmList<Artwork> getArtwork()
        {
        return artwork;
        }
    }
