/*
 * Writes a Playlist into an Android Parcel and reads it back, using the same identity-map scheme
 * as the Collection wrapper: an object already seen in the current parcel is stored only as its
 * identity number. The strings go in the order creator, name, description, id. The artwork,
 * station and track lists are handed to RealmListParcelConverter, and updatedAt comes last. read
 * must consume exactly that order. The shared and curated flags are not written, so a Playlist
 * that is read back keeps both false.
 */
package com.gartafen.music.playlist.model;

import com.gartafen.music.parcel.RealmListParcelConverter;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper type for {@link com.gartafen.music.playlist.model.Playlist}.
 */
public class Playlist$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.gartafen.music.playlist.model.Playlist> {

  private com.gartafen.music.playlist.model.Playlist playlist;

  public Playlist$$Parcelable(com.gartafen.music.playlist.model.Playlist playlist) {
    this.playlist = playlist;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(playlist, parcel, flags, new IdentityCollection());
  }

  public static void write(com.gartafen.music.playlist.model.Playlist playlist, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this Playlist has not yet appeared in the parcel, so its fields must be written in
    // full; any other key is written alone as a back-reference.
    int identity = identityMap.getKey(playlist);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(playlist);
      parcel.writeInt(identity);
      parcel.writeString(playlist.getCreator());
      parcel.writeString(playlist.getName());
      parcel.writeString(playlist.getDescription());
      parcel.writeString(playlist.getId());
      // The converter encodes each RealmList in the order artwork, stations, tracks, and read
      // decodes them in that same order; swapping either side would shift every later field.
      new RealmListParcelConverter().toParcel(playlist.getArtwork(), parcel);
      new RealmListParcelConverter().toParcel(playlist.getStations(), parcel);
      new RealmListParcelConverter().toParcel(playlist.getTracks(), parcel);
      parcel.writeString(playlist.getUpdatedAt());
    }
  }

  @Override
  public com.gartafen.music.playlist.model.Playlist getParcel() {
    return playlist;
  }

  public static final android.os.Parcelable.Creator<Playlist$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Playlist$$Parcelable>() {
    @Override
    public Playlist$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Playlist$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Playlist$$Parcelable[] newArray(int size) {
      return new Playlist$$Parcelable[size];
    }
  };

  /**
   * Builds an unmanaged Playlist with the no-argument constructor and fills it through the
   * setters, in the same order that write used.
   */
  public static com.gartafen.music.playlist.model.Playlist read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved identity means this Playlist is still being read further up the call chain, so
      // handing it out would expose an unfinished object.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.gartafen.music.playlist.model.Playlist) identityMap.get(identity);
    } else {
      int reservation = identityMap.reserve();
      com.gartafen.music.playlist.model.Playlist playlist;
      playlist = new com.gartafen.music.playlist.model.Playlist();
      // Registering the empty instance under the reservation before its fields are read lets
      // nested references to it resolve to the same object.
      identityMap.put(reservation, playlist);
      java.lang.String creator = parcel.readString();
      playlist.setCreator(creator);
      java.lang.String name = parcel.readString();
      playlist.setName(name);
      java.lang.String description = parcel.readString();
      playlist.setDescription(description);
      java.lang.String id = parcel.readString();
      playlist.setId(id);
      RealmList<com.gartafen.music.common.model.Artwork> artwork;
      // Each converter call reads one encoded list and advances the parcel past it, so the three
      // calls must stay in write's order.
      artwork = new RealmListParcelConverter().fromParcel(parcel);
      playlist.setArtwork(artwork);
      RealmList<com.gartafen.music.radio.model.Station> stations;
      stations = new RealmListParcelConverter().fromParcel(parcel);
      playlist.setStations(stations);
      RealmList<com.gartafen.music.track.model.Track> tracks;
      tracks = new RealmListParcelConverter().fromParcel(parcel);
      playlist.setTracks(tracks);
      java.lang.String updatedAt = parcel.readString();
      playlist.setUpdatedAt(updatedAt);
      // Final registration under the parcel's identity number; later back-references carrying that
      // number return this instance.
      identityMap.put(identity, playlist);
      return playlist;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
