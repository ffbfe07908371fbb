package com.gartafen.music.parcel;

import android.os.Parcel;

import io.realm.RealmList;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

/**
 * Parceler converter for the models' RealmList fields: the size (-1 for a null list), then each
 * element wrapped in its own generated Parcelable. A list read back is a new unmanaged RealmList.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RealmListParcelConverter implements ParcelConverter<RealmList> {

    @Override
    public void toParcel(RealmList input, Parcel parcel) {
        if (input == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(input.size());
        for (Object item : input) {
            parcel.writeParcelable(Parcels.wrap(item), 0);
        }
    }

    @Override
    public RealmList fromParcel(Parcel parcel) {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        RealmList list = new RealmList();
        for (int i = 0; i < size; i++) {
            list.add(Parcels.unwrap(parcel.readParcelable(RealmListParcelConverter.class.getClassLoader())));
        }
        return list;
    }
}
