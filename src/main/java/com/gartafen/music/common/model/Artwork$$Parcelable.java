package com.gartafen.music.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Artwork$$Parcelable implements Parcelable, ParcelWrapper<Artwork> {

private Artwork artwork$$0;

public Artwork$$Parcelable(Artwork artwork$$2) {
this.artwork$$0 = artwork$$2;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
write(artwork$$0, parcel$$0, flags, new IdentityCollection());
}

/**
 * Each instance is written once per IdentityCollection. A repeat writes only its identity key, so
 * read returns one object for shared references.
 */
public static void write(Artwork artwork$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
int identity$$0 = identityMap$$0 .getKey(artwork$$1);
if (identity$$0 != -1) {
parcel$$1.writeInt(identity$$0);
} else {
identity$$0 = identityMap$$0 .put(artwork$$1);
parcel$$1.writeInt(identity$$0);
// Fields go in the order small, large, medium. read must consume them in exactly this order.
parcel$$1.writeString(artwork$$1.getSmall());
parcel$$1.writeString(artwork$$1.getLarge());
parcel$$1.writeString(artwork$$1.getMedium());
}
}

@Override
public Artwork getParcel() {
return artwork$$0;
}

@Override
public int describeContents() {
return 0;
}

public static Artwork read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
int identity$$1 = parcel$$2.readInt();
if (identityMap$$1 .containsKey(identity$$1)) {
// A reserved key means this instance is still being built, which signals a reference loop.
// Throwing stops it from returning a half-built object.
if (identityMap$$1 .isReserved(identity$$1)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return ((Artwork) identityMap$$1 .get(identity$$1));
} else {
int key$$0 = identityMap$$1.reserve();

Artwork artwork$$3 = new Artwork()
;
// The object is stored under the reserved key before its fields are read. It is then stored again
// under the written identity.
identityMap$$1.put(key$$0, artwork$$3);
artwork$$3.setSmall(parcel$$2.readString());
artwork$$3.setLarge(parcel$$2.readString());
artwork$$3.setMedium(parcel$$2.readString());
identityMap$$1.put(identity$$1, artwork$$3);
return artwork$$3;
}
}

public static final Parcelable.Creator<Artwork$$Parcelable> CREATOR = new Parcelable.Creator<Artwork$$Parcelable>() {
@Override
public Artwork$$Parcelable createFromParcel(Parcel parcel$$3) {
return new Artwork$$Parcelable(read(parcel$$3, new IdentityCollection()));
}

@Override
public Artwork$$Parcelable[] newArray(int size) {
return new Artwork$$Parcelable[size];
}
};
}
