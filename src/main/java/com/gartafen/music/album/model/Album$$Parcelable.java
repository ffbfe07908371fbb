/*
 * Flattens an Album into an Android Parcel and rebuilds it from one, with an IdentityCollection so
 * that an album reached twice is written once and read back as the same object. write and read
 * must walk the fields in the same order, and both list fields go through
 * RealmListParcelConverter. Each writeToParcel and createFromParcel call starts a fresh
 * collection, so this sharing holds only within one parcel operation.
 */
package com.gartafen.music.album.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartafen.music.parcel.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Album$$Parcelable implements Parcelable, ParcelWrapper<Album> {

  private Album album;

  public Album$$Parcelable(Album album) {
    this.album = album;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(album, parcel, flags, new IdentityCollection());
  }

  public static void write(Album album, Parcel parcel, int i, IdentityCollection identityCollection) {
    // getKey returns -1 for an album not yet written in this collection; a known album is written
    // as just its key, with no fields after it.
    int key = identityCollection.getKey(album);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityCollection.put(album));
      // The order artist, publisher, artwork, id, title, label, tracks must match read. artistId
      // and artistBio are never written, so a read-back album has them null.
      parcel.writeString(album.getArtist());
      parcel.writeString(album.getPublisherName());
      new RealmListParcelConverter().toParcel(album.getArtwork(), parcel);
      parcel.writeString(album.getId());
      parcel.writeString(album.getTitle());
      parcel.writeString(album.getLabelName());
      new RealmListParcelConverter().toParcel(album.getTracks(), parcel);
    }
  }

  @Override
  public Album getParcel() {
    return album;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written into the parcel.
    return 0;
  }

  public static final Creator<Album$$Parcelable> CREATOR = new Creator<Album$$Parcelable>() {
    @Override
    public Album$$Parcelable createFromParcel(Parcel parcel) {
      return new Album$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Album$$Parcelable[] newArray(int size) {
      return new Album$$Parcelable[size];
    }
  };

  public static Album read(Parcel parcel, IdentityCollection identityCollection) {
    int key = parcel.readInt();
    // A key already in the collection points to an album read earlier in this parcel, and that
    // same instance is returned.
    if (identityCollection.containsKey(key)) {
      if (identityCollection.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Album) identityCollection.get(key);
    } else {
      // The new album is stored under a reserved key before its fields are read, so a nested read
      // that hits this reserved key throws instead of recursing; afterwards the album is filed
      // under the key from the parcel.
      int key2 = identityCollection.reserve();
      Album album = new Album();
      identityCollection.put(key2, album);
      album.setArtist(parcel.readString());
      album.setPublisherName(parcel.readString());
      album.setArtwork(new RealmListParcelConverter().fromParcel(parcel));
      album.setId(parcel.readString());
      album.setTitle(parcel.readString());
      album.setLabelName(parcel.readString());
      album.setTracks(new RealmListParcelConverter().fromParcel(parcel));
      identityCollection.put(key, album);
      return album;
    }
  }
}
