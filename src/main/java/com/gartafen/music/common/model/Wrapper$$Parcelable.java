/*
 * Lets a Wrapper travel as an Android Parcelable, writing and reading its fields by hand in one
 * fixed order. Each pass shares an IdentityCollection, so an instance met twice in one parcel is
 * written once and read back as the same object. write puts an identity number first, then the
 * fields only if the instance is new. read does the reverse and uses a reserved slot to detect
 * loops.
 */
package com.gartafen.music.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartafen.music.parcel.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Wrapper$$Parcelable implements Parcelable, ParcelWrapper<Wrapper> {
  
  /**
   * Each parcel is rebuilt with a fresh IdentityCollection, so identity numbers only have meaning
   * within one parcel.
   */
  public static final Parcelable.Creator<Wrapper$$Parcelable> CREATOR = new Parcelable.Creator<Wrapper$$Parcelable>() {
    @Override
    public Wrapper$$Parcelable createFromParcel(Parcel parcel) {
      return new Wrapper$$Parcelable(Wrapper$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Wrapper$$Parcelable[] newArray(int size) {
      return new Wrapper$$Parcelable[size];
    }
  };
  
  private Wrapper wrapper;

  public Wrapper$$Parcelable(Wrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(wrapper, parcel, flags, new IdentityCollection());
  }

  public static void write(Wrapper wrapper, Parcel parcel, int flags, IdentityCollection identityMap) {
    // If this wrapper was already written in this pass, only its number is written. For example,
    // the same Wrapper written twice gives key plus fields the first time and just the key the
    // second.
    int identity = identityMap.getKey(wrapper);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Parcel data is positional, so these writes must stay in exactly the order read() uses:
      // albums, artists, playlists, stations, source, id, tracks.
      parcel.writeInt(identityMap.put(wrapper));
      new RealmListParcelConverter().toParcel(wrapper.getAlbums(), parcel);
      new RealmListParcelConverter().toParcel(wrapper.getArtists(), parcel);
      new RealmListParcelConverter().toParcel(wrapper.getPlaylists(), parcel);
      new RealmListParcelConverter().toParcel(wrapper.getStations(), parcel);
      parcel.writeInt(wrapper.getSource());
      parcel.writeString(wrapper.getId());
      new RealmListParcelConverter().toParcel(wrapper.getTracks(), parcel);
    }
  }

  @Override
  public Wrapper getParcel() {
    return wrapper;
  }

  public static Wrapper read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is reserved but not yet filled means the object is still being built and cannot
      // be handed out.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Wrapper) identityMap.get(identity);
    } else {
      int reservedIdentity = identityMap.reserve();
      Wrapper wrapper;
      wrapper = new Wrapper();
      // The wrapper is registered before its fields are read, so a nested reference back to it
      // resolves to this same object.
      identityMap.put(reservedIdentity, wrapper);
      wrapper.setAlbums(new RealmListParcelConverter().fromParcel(parcel));
      wrapper.setArtists(new RealmListParcelConverter().fromParcel(parcel));
      wrapper.setPlaylists(new RealmListParcelConverter().fromParcel(parcel));
      wrapper.setStations(new RealmListParcelConverter().fromParcel(parcel));
      wrapper.setSource(parcel.readInt());
      wrapper.setId(parcel.readString());
      wrapper.setTracks(new RealmListParcelConverter().fromParcel(parcel));
      // The wrapper is also stored under the number read from the parcel, because later
      // back-references in the stream carry that number.
      identityMap.put(identity, wrapper);
      return wrapper;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
