/*
 * Writes a Featured to a Parcel and reads it back with Parceler identity tracking, so an instance
 * seen twice in one write is sent as its key alone and read back as the same object. The nullable
 * premium value is framed by a marker int, and the artwork and track lists pass through
 * RealmListParcelConverter. Read order must mirror write order field for field: premium, name,
 * artwork, id, tag, type, featureId, tracks.
 */
package com.gartafen.music.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartafen.music.parcel.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Featured$$Parcelable implements Parcelable, ParcelWrapper<Featured> {

private Featured featured;

public Featured$$Parcelable(Featured featured) {
this.featured = featured;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(featured, parcel, flags, new IdentityCollection());
}

public static void write(Featured featured, Parcel parcel, int flags, IdentityCollection identityMap) {
int identity = identityMap .getKey(featured);
if (identity != -1) {
parcel.writeInt(identity);
} else {
identity = identityMap .put(featured);
parcel.writeInt(identity);
// A null premium writes -1 alone; a set premium writes 1 and then the value, so premium 3 becomes
// the ints 1, 3.
if (featured.getPremium() == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
parcel.writeInt(featured.getPremium());
}
parcel.writeString(featured.getName());
new RealmListParcelConverter().toParcel(featured.getArtwork(), parcel);
parcel.writeString(featured.getId());
parcel.writeString(featured.getTag());
parcel.writeString(featured.getType());
parcel.writeString(featured.getFeatureId());
new RealmListParcelConverter().toParcel(featured.getTracks(), parcel);
}
}

@Override
public Featured getParcel() {
return featured;
}

@Override
public int describeContents() {
return 0;
}

/**
 * For a repeated identity the cached object is returned. A key that is still only reserved means
 * the object being built refers to itself, and reading stops with an exception.
 */
public static Featured read(Parcel parcel, IdentityCollection identityMap) {
int identity = parcel.readInt();
if (identityMap .containsKey(identity)) {
if (identityMap .isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return ((Featured) identityMap .get(identity));
} else {
int reservedKey = identityMap.reserve();

Featured featured = new Featured()
;
identityMap.put(reservedKey, featured);
// The first readInt is the marker: a value below zero gives null with no second read, otherwise
// the second readInt takes the value, so for 1, 3 the result is 3.
featured.setPremium((parcel.readInt()<0)?null:parcel.readInt());
featured.setName(parcel.readString());
featured.setArtwork(new RealmListParcelConverter().fromParcel(parcel));
featured.setId(parcel.readString());
featured.setTag(parcel.readString());
featured.setType(parcel.readString());
featured.setFeatureId(parcel.readString());
featured.setTracks(new RealmListParcelConverter().fromParcel(parcel));
identityMap.put(identity, featured);
return featured;
}
}

public static final Parcelable.Creator<Featured$$Parcelable> CREATOR = new Parcelable.Creator<Featured$$Parcelable>() {
@Override
public Featured$$Parcelable createFromParcel(Parcel parcel) {
return new Featured$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public Featured$$Parcelable[] newArray(int size) {
return new Featured$$Parcelable[size];
}
};
}
