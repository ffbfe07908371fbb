/*
 * An album record that Gson fills from JSON names such as "artist_name", that Realm stores with id
 * as primary key, and that Parceler copies through its bean getters and setters. Each public
 * getter and setter goes through a realmGet$ or realmSet$ accessor instead of the field itself. A
 * Realm proxy subclass can therefore override those accessors to read and write stored data, while
 * a plain Album uses the fields below.
 */
package com.gartafen.music.album.model;

import com.google.gson.annotations.SerializedName;
import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.parcel.RealmListParcelConverter;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_gartafen_music_album_model_AlbumRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * analyze names Album as the class whose properties Parceler reads, so RealmObject's own
 * properties are left out.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = Album.class)
public class Album extends RealmObject implements com_gartafen_music_album_model_AlbumRealmProxyInterface {
  @SerializedName("title")
  private String title;

  @SerializedName("artist_name")
  private String artist;

  @SerializedName("label_name")
  private String labelName;

  @SerializedName("provider_name")
  private String publisherName;

  /**
   * Realm keys albums by this id, so two albums with the same id cannot be kept as separate
   * records.
   */
  @SerializedName("id")
  @PrimaryKey
  private String id;

  /**
   * artistId and artistBio have getters but no public setters, so only Gson or Realm fill them.
   */
  @SerializedName("artist_id")
  private String artistId;

  @SerializedName("artist_bio")
  private String artistBio;

  @SerializedName("tracks")
  private RealmList<Track> tracks;

  @SerializedName("images")
  private RealmList<Artwork> artwork;

  /**
   * A Realm proxy needs its object context injected when it is built; a plain Album skips this.
   */
  public Album() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * The converter annotation tells Parceler to copy this RealmList through
   * RealmListParcelConverter rather than its default list handling.
   */
  @ParcelPropertyConverter(RealmListParcelConverter.class)
  public void setArtwork(RealmList<Artwork> artwork) {
    realmSet$artwork(artwork);
  }

  @ParcelPropertyConverter(RealmListParcelConverter.class)
  public void setTracks(RealmList<Track> tracks) {
    realmSet$tracks(tracks);
  }

  public void setId(String id) {
    realmSet$id(id);
  }

  public void setTitle(String title) {
    realmSet$title(title);
  }

  public void setArtist(String artist) {
    realmSet$artist(artist);
  }

  public void setLabelName(String labelName) {
    realmSet$labelName(labelName);
  }

  public void setPublisherName(String publisherName) {
    realmSet$publisherName(publisherName);
  }

  public RealmList<Artwork> getArtwork() {
    return realmGet$artwork();
  }

  public String getArtist() {
    return realmGet$artist();
  }

  public String getArtistId() {
    return realmGet$artistId();
  }

  public String getId() {
    return realmGet$id();
  }

  public String getTitle() {
    return realmGet$title();
  }

  public RealmList<Track> getTracks() {
    return realmGet$tracks();
  }

  public String getArtistBio() {
    return realmGet$artistBio();
  }

  public String getLabelName() {
    return realmGet$labelName();
  }

  public String getPublisherName() {
    return realmGet$publisherName();
  }

  /**
   * These accessors read and write the plain fields; a Realm proxy overrides them to work on
   * stored data.
   */
  @Override
  public String realmGet$artist() {
    return artist;
  }

  @Override
  public String realmGet$artistBio() {
    return artistBio;
  }

  @Override
  public String realmGet$artistId() {
    return artistId;
  }

  @Override
  public RealmList realmGet$artwork() {
    return artwork;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public String realmGet$labelName() {
    return labelName;
  }

  @Override
  public String realmGet$publisherName() {
    return publisherName;
  }

  @Override
  public String realmGet$title() {
    return title;
  }

  @Override
  public RealmList realmGet$tracks() {
    return tracks;
  }

  @Override
  public void realmSet$artist(String artist) {
    this.artist = artist;
  }

  @Override
  public void realmSet$artistBio(String artistBio) {
    this.artistBio = artistBio;
  }

  @Override
  public void realmSet$artistId(String artistId) {
    this.artistId = artistId;
  }

  @Override
  public void realmSet$artwork(RealmList artwork) {
    this.artwork = artwork;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$labelName(String labelName) {
    this.labelName = labelName;
  }

  @Override
  public void realmSet$publisherName(String publisherName) {
    this.publisherName = publisherName;
  }

  @Override
  public void realmSet$title(String title) {
    this.title = title;
  }

  @Override
  public void realmSet$tracks(RealmList tracks) {
    this.tracks = tracks;
  }
}
