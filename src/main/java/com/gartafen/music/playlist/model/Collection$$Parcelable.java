/*
 * Writes a Collection into an Android Parcel and reads it back, in a fixed field order: identity
 * int, creator, track-id count and ids, name, description. The static write and read share an
 * IdentityCollection, so an object already seen in the same parcel is written only as its identity
 * number and is read back as the same instance. writeToParcel and the CREATOR each start with a
 * fresh map. read must consume the fields in exactly the order write produces them. The shared
 * flag is not written, so a Collection that is read back keeps the default false.
 */
package com.gartafen.music.playlist.model;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper type for {@link com.gartafen.music.playlist.model.Collection}.
 */
public class Collection$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.gartafen.music.playlist.model.Collection> {

  private com.gartafen.music.playlist.model.Collection collection;

  public Collection$$Parcelable(com.gartafen.music.playlist.model.Collection collection) {
    this.collection = collection;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(collection, parcel, flags, new IdentityCollection());
  }

  public static void write(com.gartafen.music.playlist.model.Collection collection, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an object not yet in the map; any other value means the object was
    // already written to this parcel, so only its number is written as a back-reference.
    int identity = identityMap.getKey(collection);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the next identity number, which read later uses as the map key for this
      // object.
      identity = identityMap.put(collection);
      parcel.writeInt(identity);
      parcel.writeString(collection.getCreator());
      // A null list is written as count -1, which keeps it distinct from an empty list written as
      // 0 with no entries; read turns a negative count back into null.
      if (collection.getTrackIds() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(collection.getTrackIds().size());
        for (java.lang.String trackId : collection.getTrackIds()) {
          parcel.writeString(trackId);
        }
      }
      parcel.writeString(collection.getName());
      parcel.writeString(collection.getDescription());
    }
  }

  @Override
  public com.gartafen.music.playlist.model.Collection getParcel() {
    return collection;
  }

  public static final android.os.Parcelable.Creator<Collection$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Collection$$Parcelable>() {
    @Override
    public Collection$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Collection$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Collection$$Parcelable[] newArray(int size) {
      return new Collection$$Parcelable[size];
    }
  };

  /**
   * Mirrors write: the first int is always an identity number, either a back-reference to an
   * instance already read or the start of a new Collection's fields.
   */
  public static com.gartafen.music.playlist.model.Collection read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key means the instance with this identity is still being built higher up the
      // call chain, so returning it would hand back a half-filled object.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.gartafen.music.playlist.model.Collection) identityMap.get(identity);
    } else {
      // Reserving a slot and registering the empty Collection before any fields are read lets a
      // nested back-reference resolve to this same instance.
      int reservation = identityMap.reserve();
      com.gartafen.music.playlist.model.Collection collection;
      collection = new com.gartafen.music.playlist.model.Collection();
      identityMap.put(reservation, collection);
      java.lang.String creator = parcel.readString();
      collection.setCreator(creator);
      ArrayList<java.lang.String> trackIds;
      // Any negative count yields a null list, not only -1; for example, count 2 reads the next
      // two strings into a list with capacity 2.
      int count = parcel.readInt();
      if (count < 0) {
        trackIds = null;
      } else {
        trackIds = new ArrayList<java.lang.String>(count);
        for (int i = 0; i < count; i++) {
          java.lang.String trackId = parcel.readString();
          trackIds.add(trackId);
        }
      }
      collection.setTrackIds(trackIds);
      java.lang.String name = parcel.readString();
      collection.setName(name);
      java.lang.String description = parcel.readString();
      collection.setDescription(description);
      // Stores the finished object under the identity number read from the parcel, so later
      // back-references carrying that number return it.
      identityMap.put(identity, collection);
      return collection;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
