/*
 * Writes a PlaylistWrapper into an Android Parcel and reads it back. The wrapper's own identity
 * number comes first. Its Collection is then written and read through Collection$$Parcelable with
 * the same IdentityCollection, so a Collection shared with other objects in the parcel is stored
 * only once. PlaylistWrapper is built through its constructor, so read must finish the Collection
 * before the wrapper object can exist.
 */
package com.gartafen.music.playlist.model;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper type for {@link com.gartafen.music.playlist.model.PlaylistWrapper}.
 */
public class PlaylistWrapper$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.gartafen.music.playlist.model.PlaylistWrapper> {

  private com.gartafen.music.playlist.model.PlaylistWrapper playlistWrapper;

  public PlaylistWrapper$$Parcelable(com.gartafen.music.playlist.model.PlaylistWrapper playlistWrapper) {
    this.playlistWrapper = playlistWrapper;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(playlistWrapper, parcel, flags, new IdentityCollection());
  }

  public static void write(com.gartafen.music.playlist.model.PlaylistWrapper playlistWrapper, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this wrapper is new to the parcel; any other key is written alone as a
    // back-reference, and its Collection is skipped.
    int identity = identityMap.getKey(playlistWrapper);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(playlistWrapper);
      parcel.writeInt(identity);
      // Passing the same identityMap lets the Collection be written as a back-reference if it
      // already appeared earlier in this parcel.
      Collection$$Parcelable.write(playlistWrapper.getPlaylist(), parcel, flags, identityMap);
    }
  }

  @Override
  public com.gartafen.music.playlist.model.PlaylistWrapper getParcel() {
    return playlistWrapper;
  }

  public static final android.os.Parcelable.Creator<PlaylistWrapper$$Parcelable> CREATOR = new android.os.Parcelable.Creator<PlaylistWrapper$$Parcelable>() {
    @Override
    public PlaylistWrapper$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new PlaylistWrapper$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PlaylistWrapper$$Parcelable[] newArray(int size) {
      return new PlaylistWrapper$$Parcelable[size];
    }
  };

  public static com.gartafen.music.playlist.model.PlaylistWrapper read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.gartafen.music.playlist.model.PlaylistWrapper) identityMap.get(identity);
    } else {
      // The reservation marks the wrapper as under construction; if reading the Collection led
      // back to this wrapper's identity, read would throw instead of returning an unfinished
      // object.
      int reservation = identityMap.reserve();
      com.gartafen.music.playlist.model.Collection collection;
      // The Collection is read first because the wrapper's constructor needs it; this step
      // consumes the Collection's identity int and all its fields.
      collection = Collection$$Parcelable.read(parcel, identityMap);
      com.gartafen.music.playlist.model.PlaylistWrapper playlistWrapper;
      playlistWrapper = new com.gartafen.music.playlist.model.PlaylistWrapper(collection);
      // The wrapper is stored only after it has been constructed, first under the reservation and
      // then under the identity number read from the parcel.
      identityMap.put(reservation, playlistWrapper);
      identityMap.put(identity, playlistWrapper);
      return playlistWrapper;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
