/*
 * Writes a MediaStoreAlbum's title and artwork list into an Android Parcel and reads them back in
 * the same order. An IdentityCollection makes repeated references to one album share a single key
 * when written and a single rebuilt object when read. Each writeToParcel and createFromParcel call
 * starts a fresh collection, so this sharing holds only within one parcel operation.
 */
package com.gartafen.music.album.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartafen.music.parcel.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MediaStoreAlbum$$Parcelable implements Parcelable, ParcelWrapper<MediaStoreAlbum> {

  private MediaStoreAlbum mediaStoreAlbum;

  public MediaStoreAlbum$$Parcelable(MediaStoreAlbum MediaStoreAlbum) {
    this.mediaStoreAlbum = MediaStoreAlbum;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(mediaStoreAlbum, parcel, flags, new IdentityCollection());
  }

  public static void write(MediaStoreAlbum mediaStoreAlbum, Parcel parcel, int i, IdentityCollection identityCollection) {
    // -1 means this album has not been written yet; otherwise only its key goes into the parcel.
    int key = identityCollection.getKey(mediaStoreAlbum);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityCollection.put(mediaStoreAlbum));
      // Title then artwork; read must take them in this same order.
      parcel.writeString(mediaStoreAlbum.getTitle());
      new RealmListParcelConverter().toParcel(mediaStoreAlbum.getArtwork(), parcel);
    }
  }

  public MediaStoreAlbum getParcel() {
    return mediaStoreAlbum;
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  public int describeContents() {
    return 0;
  }

  public static final Creator<MediaStoreAlbum$$Parcelable> CREATOR = new Creator<MediaStoreAlbum$$Parcelable>() {
    public MediaStoreAlbum$$Parcelable createFromParcel(Parcel parcel) {
      return new MediaStoreAlbum$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public MediaStoreAlbum$$Parcelable[] newArray(int size) {
      return new MediaStoreAlbum$$Parcelable[size];
    }
  };

  public static MediaStoreAlbum read(Parcel parcel, IdentityCollection identityCollection) {
    int key = parcel.readInt();
    // A key seen before returns the instance already built for it, unless that key is still
    // reserved, which marks a loop.
    if (identityCollection.containsKey(key)) {
      if (identityCollection.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MediaStoreAlbum) identityCollection.get(key);
    } else {
      // The album is registered under a reserved key while its fields are read, then under the
      // parcel's key once complete.
      int key2 = identityCollection.reserve();
      MediaStoreAlbum mediaStoreAlbum = new MediaStoreAlbum();
      identityCollection.put(key2, mediaStoreAlbum);
      mediaStoreAlbum.setTitle(parcel.readString());
      mediaStoreAlbum.setArtwork(new RealmListParcelConverter().fromParcel(parcel));
      identityCollection.put(key, mediaStoreAlbum);
      return mediaStoreAlbum;
    }
  }
}
