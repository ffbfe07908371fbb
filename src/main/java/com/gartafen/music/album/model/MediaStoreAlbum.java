/*
 * A Realm-stored album keyed by its title that holds only a title and an artwork list. Public
 * getters and setters go through realmGet$ and realmSet$ accessors, so a Realm proxy can redirect
 * them to stored data, and Parceler copies the album through these bean accessors.
 */
package com.gartafen.music.album.model;

import com.gartafen.music.artist.model.MediaStoreArtist;
import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.parcel.RealmListParcelConverter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel(value = Parcel.Serialization.BEAN, analyze = MediaStoreArtist.class)
public class MediaStoreAlbum extends RealmObject
    implements com_gartafen_music_album_model_MediaStoreAlbumRealmProxyInterface {

  /**
   * Title is the primary key, so two albums with the same title cannot be kept as separate
   * records.
   */
  @PrimaryKey
  private String                  title;

  private RealmList<Artwork>      artwork;

  /**
   * Only a Realm proxy instance gets its object context injected here.
   */
  public MediaStoreAlbum(){
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public RealmList<Artwork> getArtwork() {
    return realmGet$artwork();
  }

  public String getTitle() {
    return realmGet$title();
  }

  /**
   * Tells Parceler to copy the artwork list through RealmListParcelConverter.
   */
  @ParcelPropertyConverter(RealmListParcelConverter.class)
  public void setArtwork(RealmList<Artwork> artwork) {
    realmSet$artwork(artwork);
  }

  public void setTitle(String title) {
    realmSet$title(title);
  }

  @Override
  public RealmList realmGet$artwork() {
    return artwork;
  }

  @Override
  public String realmGet$title() {
    return title;
  }

  @Override
  public void realmSet$artwork(RealmList artwork) {
    this.artwork = artwork;
  }

  @Override
  public void realmSet$title(String title) {
    this.title = title;
  }
}
