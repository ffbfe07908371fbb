/*
 * Wraps a Favorite so it can travel in an Android Parcel, writing and reading only its id. write
 * and read share an IdentityCollection that gives each instance an integer key, so an object met
 * twice in one pass is written in full once and then as its key alone. read must consume values in
 * the order write emits them: the key int first, then the id string.
 */
package com.gartafen.music.favorite.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Favorite$$Parcelable
    implements Parcelable, ParcelWrapper<Favorite>
{

    private Favorite favorite;
    /**
     * Each createFromParcel starts a fresh IdentityCollection, so key sharing only spans one
     * top-level read.
     */
    public static final android.os.Parcelable.Creator<Favorite$$Parcelable> CREATOR = new Creator<Favorite$$Parcelable>() {


        @Override
        public Favorite$$Parcelable createFromParcel(Parcel parcel) {
            return new Favorite$$Parcelable(Favorite$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Favorite$$Parcelable[] newArray(int size) {
            return new Favorite$$Parcelable[size] ;
        }
    }
    ;

    public Favorite$$Parcelable(Favorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(favorite, parcel, flags, new IdentityCollection());
    }

    public static void write(Favorite favorite, Parcel parcel, int flags, IdentityCollection identitycollection) {
        // Example: writing the same Favorite twice with one collection emits its key and id the
        // first time, then only that key the second time, because getKey no longer returns -1.
        int key = identitycollection.getKey(favorite);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identitycollection.put(favorite));
            parcel.writeString(favorite.getId());
        }
    }

    @Override
    public Favorite getParcel() {
        return favorite;
    }

    public static Favorite read(Parcel parcel, IdentityCollection identitycollection) {
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity)) {
            // A reserved key marks an instance that is still being built further up the call
            // stack, so it cannot be handed back.
            if (identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Favorite) identitycollection.get(identity);
            }
        } else {
            // A reservation slot is taken and filled before the id is read, and the object is then
            // also stored under the key read from the parcel, which later back-references look up.
            int reservation = identitycollection.reserve();
            Favorite favorite = new Favorite();
            identitycollection.put(reservation, favorite);
            favorite.setId(parcel.readString());
            identitycollection.put(identity, favorite);
            return favorite;
        }
    }
}
