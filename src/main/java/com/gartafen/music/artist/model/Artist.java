/*
 * Models an artist as a Realm row keyed by id, filled from JSON by Gson and passed between
 * components by Parceler. The public getters and setters don't touch fields directly but route
 * through the realmGet$/realmSet$ methods. A RealmObjectProxy subclass can therefore redirect
 * access to the database, while a plain instance just uses its own fields. Parceler's BEAN mode
 * goes through those setters, and the list setters name RealmListParcelConverter for their
 * RealmList values.
 */
package com.gartafen.music.artist.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.album.model.Album;
import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.parcel.RealmListParcelConverter;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_gartafen_music_artist_model_ArtistRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN serialization moves state through the getters and setters.
 */
@Parcel(
        value = Parcel.Serialization.BEAN,
        analyze = {Artist.class}
)
public class Artist extends RealmObject implements com_gartafen_music_artist_model_ArtistRealmProxyInterface {

    // Realm requires this value to be unique among stored Artist rows.
    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    // Gson fills this from the JSON key images, not artwork.
    @SerializedName("images")
    private RealmList<Artwork> artwork;

    @SerializedName("tracks")
    private RealmList<Track> tracks;

    @SerializedName("albums")
    private RealmList<Album> albums;

    @SerializedName("bio")
    private String bio;

    // A Realm proxy instance must receive its object context at construction, before any accessor
    // is used; for a plain instance the branch is skipped.
    public Artist(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    // The converter is named on the setter because BEAN serialization works through accessors, and
    // a RealmList needs this custom converter to be parcelled.
    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setArtwork(RealmList<Artwork> artwork) {
        realmSet$artwork(artwork);
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setTracks(RealmList<Track> tracks) {
        realmSet$tracks(tracks);
    }

    @ParcelPropertyConverter(RealmListParcelConverter.class)
    public void setAlbums(RealmList<Album> albums) {
        realmSet$albums(albums);
    }

    public void setBio(String bio) {
        realmSet$bio(bio);
    }

    public String getId() {
        return realmGet$id();
    }

    public String getBio() {
        return realmGet$bio();
    }

    public String getName() {
        return realmGet$name();
    }

    public RealmList<Artwork> getArtwork() {
        return realmGet$artwork();
    }

    public RealmList<Album> getAlbums() {
        return realmGet$albums();
    }

    public RealmList<Track> getTracks() {
        return realmGet$tracks();
    }

    // These overrides meet the proxy interface; on an unmanaged Artist they are plain field reads
    // and writes, and their raw RealmList types come from that interface.
    @Override
    public RealmList realmGet$albums() {
        return albums;
    }

    @Override
    public RealmList realmGet$artwork() {
        return artwork;
    }

    @Override
    public String realmGet$bio() {
        return bio;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList realmGet$tracks() {
        return tracks;
    }

    @Override
    public void realmSet$albums(RealmList albums) {
        this.albums = albums;
    }

    @Override
    public void realmSet$artwork(RealmList artwork) {
        this.artwork = artwork;
    }

    @Override
    public void realmSet$bio(String bio) {
        this.bio = bio;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$tracks(RealmList tracks) {
        this.tracks = tracks;
    }
}
