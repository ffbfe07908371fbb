/*
 * Wraps a Station so it can travel in an Android Parcel, writing and reading its fields through
 * its getters and setters. createFromParcel and writeToParcel each start a fresh
 * IdentityCollection and hand off to the static read and write, which other wrappers can call with
 * a shared map. Each instance is written once per map: later references write only its identity
 * key, and read returns the instance already built for that key.
 */
package com.gartafen.music.radio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartafen.music.parcel.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Station$$Parcelable
    implements Parcelable, ParcelWrapper<com.gartafen.music.radio.model.Station>
{

  /**
   * The wrapped station, returned unchanged by getParcel.
   */
  private com.gartafen.music.radio.model.Station station;

  public static final Parcelable.Creator<Station$$Parcelable> CREATOR = new Creator<Station$$Parcelable>() {


    @Override
    public Station$$Parcelable createFromParcel(Parcel parcel) {
      return new Station$$Parcelable(Station$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Station$$Parcelable[] newArray(int size) {
      return new Station$$Parcelable[size];
    }

  };

  public Station$$Parcelable(com.gartafen.music.radio.model.Station station) {
    this.station = station;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(station, parcel, flags, new IdentityCollection());
  }

  /**
   * The identity key always comes first. If the map already holds this instance, only that key is
   * written. Otherwise the new key from put is followed by the fields in the exact order read
   * consumes them.
   */
  public static void write(com.gartafen.music.radio.model.Station station, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap .getKey(station);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(station));
      parcel .writeString(station.getStream());
      parcel .writeString(station.getDescription());
      parcel .writeString(station.getLocation());
      parcel .writeString(station.getId());
      (new RealmListParcelConverter() ).toParcel(station.getArtwork(), parcel);
      parcel .writeString(station.getTitle());
    }
  }

  @Override
  public com.gartafen.music.radio.model.Station getParcel() {
    return station;
  }

  /**
   * Reads the key first. A key the map already holds returns the stored Station. A key that is
   * only reserved means the object is referenced while still being built, so deserialization stops
   * with ParcelerRuntimeException.
   */
  public static com.gartafen.music.radio.model.Station read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.gartafen.music.radio.model.Station)identityMap .get(identity));
    } else {
      // The empty Station is registered under a reserved key before any field is read, then stored
      // under the parcel's key once all fields are set.
      int reservedKey = identityMap .reserve();
      com.gartafen.music.radio.model.Station station = new Station();
      identityMap .put(reservedKey, station);
      // These reads must stay in the same order as the writes in write, since a mismatch shifts
      // every later value.
      station.setStream(parcel .readString());
      station.setDescription(parcel .readString());
      station.setLocation(parcel .readString());
      station.setId(parcel .readString());
      station.setArtwork(new RealmListParcelConverter().fromParcel(parcel));
      station.setTitle(parcel .readString());
      identityMap .put(identity, station);
      return station;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
