package com.gartafen.music.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Artwork$$Parcelable implements Parcelable, ParcelWrapper<Artwork> {

private Artwork artwork;

public Artwork$$Parcelable(Artwork artwork) {
this.artwork = artwork;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(artwork, parcel, flags, new IdentityCollection());
}

public static void write(Artwork artwork, Parcel parcel, int flags, IdentityCollection identityMap) {
// getKey returns -1 for an instance not yet written; a known instance is written as its key alone,
// so repeated references read back as one object.
int identity = identityMap .getKey(artwork);
if (identity != -1) {
parcel.writeInt(identity);
} else {
identity = identityMap .put(artwork);
parcel.writeInt(identity);
// These three strings must be read back in this same order: small, large, medium.
parcel.writeString(artwork.getSmall());
parcel.writeString(artwork.getLarge());
parcel.writeString(artwork.getMedium());
}
}

@Override
public Artwork getParcel() {
return artwork;
}

@Override
public int describeContents() {
return 0;
}

public static Artwork read(Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
if (identityMap .containsKey(identity)) {
if (identityMap .isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return ((Artwork) identityMap .get(identity));
} else {
int reservedKey = identityMap.reserve();

Artwork artwork = new Artwork()
;
identityMap.put(reservedKey, artwork);
artwork.setSmall(parcel.readString());
artwork.setLarge(parcel.readString());
artwork.setMedium(parcel.readString());
identityMap.put(identity, artwork);
return artwork;
}
}

public static final Parcelable.Creator<Artwork$$Parcelable> CREATOR = new Parcelable.Creator<Artwork$$Parcelable>() {
@Override
public Artwork$$Parcelable createFromParcel(Parcel parcel) {
return new Artwork$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public Artwork$$Parcelable[] newArray(int size) {
return new Artwork$$Parcelable[size];
}
};
}
