package com.gartafen.music.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartafen.music.parcel.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Featured$$Parcelable implements Parcelable, ParcelWrapper<Featured> {

private Featured featured$$0;

public Featured$$Parcelable(Featured featured$$2) {
this.featured$$0 = featured$$2;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
write(featured$$0, parcel$$0, flags, new IdentityCollection());
}

/**
 * Repeat instances are written as their identity key only, so shared references read back as one
 * object.
 */
public static void write(Featured featured$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
int identity$$0 = identityMap$$0 .getKey(featured$$1);
if (identity$$0 != -1) {
parcel$$1.writeInt(identity$$0);
} else {
identity$$0 = identityMap$$0 .put(featured$$1);
parcel$$1.writeInt(identity$$0);
// A null premium is written as the flag -1 with no value. Otherwise it is flag 1 then the value,
// so 3 becomes the ints 1, 3.
if (featured$$1.getPremium() == null) {
parcel$$1.writeInt(-1);
} else {
parcel$$1.writeInt(1);
parcel$$1.writeInt(featured$$1.getPremium());
}
// Write order is premium, name, artwork, id, tag, type, featureId, tracks. read must follow it
// exactly, or every later field shifts.
parcel$$1.writeString(featured$$1.getName());
new RealmListParcelConverter().toParcel(featured$$1.getArtwork(), parcel$$1);
parcel$$1.writeString(featured$$1.getId());
parcel$$1.writeString(featured$$1.getTag());
parcel$$1.writeString(featured$$1.getType());
parcel$$1.writeString(featured$$1.getFeatureId());
new RealmListParcelConverter().toParcel(featured$$1.getTracks(), parcel$$1);
}
}

@Override
public Featured getParcel() {
return featured$$0;
}

@Override
public int describeContents() {
return 0;
}

public static Featured read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
int identity$$1 = parcel$$2.readInt();
if (identityMap$$1 .containsKey(identity$$1)) {
// A reserved key means the object is still being built, so a loop back to it fails here.
if (identityMap$$1 .isReserved(identity$$1)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return ((Featured) identityMap$$1 .get(identity$$1));
} else {
int key$$0 = identityMap$$1.reserve();

Featured featured$$3 = new Featured()
;
// The object is registered under the reserved key before its nested lists are read. It is then
// stored again under the written identity.
identityMap$$1.put(key$$0, featured$$3);
// The first readInt is the flag. The value is read only when the flag is not negative, matching
// the two ints written for a non-null value.
featured$$3.setPremium((parcel$$2.readInt()<0)?null:parcel$$2.readInt());
featured$$3.setName(parcel$$2.readString());
featured$$3.setArtwork(new RealmListParcelConverter().fromParcel(parcel$$2));
featured$$3.setId(parcel$$2.readString());
featured$$3.setTag(parcel$$2.readString());
featured$$3.setType(parcel$$2.readString());
featured$$3.setFeatureId(parcel$$2.readString());
featured$$3.setTracks(new RealmListParcelConverter().fromParcel(parcel$$2));
identityMap$$1.put(identity$$1, featured$$3);
return featured$$3;
}
}

public static final Parcelable.Creator<Featured$$Parcelable> CREATOR = new Parcelable.Creator<Featured$$Parcelable>() {
@Override
public Featured$$Parcelable createFromParcel(Parcel parcel$$3) {
return new Featured$$Parcelable(read(parcel$$3, new IdentityCollection()));
}

@Override
public Featured$$Parcelable[] newArray(int size) {
return new Featured$$Parcelable[size];
}
};
}
