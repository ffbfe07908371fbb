/*
 * Parcels a MediaStoreArtist and restores it, writing only its name and then its artwork list. An
 * instance that appears more than once in one parcel is written once. After that it is referenced
 * by an integer key held in an IdentityCollection, which write and read keep in step.
 */
package com.gartafen.music.artist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartafen.music.parcel.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class MediaStoreArtist$$Parcelable
        implements Parcelable, ParcelWrapper<MediaStoreArtist>
{

    /**
     * Each rebuild from a Parcel begins with an empty IdentityCollection, so keys never carry over
     * between separate parcels.
     */
    public static final Creator<MediaStoreArtist$$Parcelable> CREATOR = new Creator<MediaStoreArtist$$Parcelable>() {
        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public com.gartafen.music.artist.model.MediaStoreArtist$$Parcelable createFromParcel(Parcel parcel) {
            return new com.gartafen.music.artist.model.MediaStoreArtist$$Parcelable(com.gartafen.music.artist.model.MediaStoreArtist$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.gartafen.music.artist.model.MediaStoreArtist$$Parcelable[] newArray(int size) {
            return new com.gartafen.music.artist.model.MediaStoreArtist$$Parcelable[size];
        }
    };
    private com.gartafen.music.artist.model.MediaStoreArtist mediaStoreArtist;

    public MediaStoreArtist$$Parcelable(com.gartafen.music.artist.model.MediaStoreArtist mediaStoreArtist) {
        this.mediaStoreArtist = mediaStoreArtist;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaStoreArtist, parcel, flags, new IdentityCollection());
    }

    /**
     * A key of -1 means this instance has not been written yet; otherwise only its key is emitted
     * and the fields are skipped.
     */
    public static void write(com.gartafen.music.artist.model.MediaStoreArtist mediaStoreArtist, Parcel parcel, int flags, IdentityCollection identityMap) {
        int mapKey = identityMap.getKey(mediaStoreArtist);
        if (mapKey != -1) parcel.writeInt(mapKey);
        else {
            // read checks this key with containsKey to decide between returning a known instance
            // and building a new one.
            parcel.writeInt(identityMap.put(mediaStoreArtist));
            // Parcelling name
            parcel.writeString(mediaStoreArtist.getName());
            // Parcelling artwork
            new RealmListParcelConverter().toParcel(mediaStoreArtist.getArtwork(), parcel);
        }
    }

    @Override
    public com.gartafen.music.artist.model.MediaStoreArtist getParcel() {
        return mediaStoreArtist;
    }

    /**
     * Must read name then artwork, mirroring write; any mismatch would misread the strings and
     * lists that follow.
     */
    public static com.gartafen.music.artist.model.MediaStoreArtist read(Parcel parcel, IdentityCollection identityMap) {
        int mapKey = parcel.readInt();
        if (identityMap.containsKey(mapKey)) {
            // A key that is reserved but not yet filled means this object is being read while
            // still under construction, which is treated as a fatal cycle.
            if (identityMap.isReserved(mapKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.gartafen.music.artist.model.MediaStoreArtist) identityMap.get(mapKey);
        } else {
            int reservedKey = identityMap.reserve();
            com.gartafen.music.artist.model.MediaStoreArtist mediaStoreArtist = new com.gartafen.music.artist.model.MediaStoreArtist();
            // Registering the empty instance before its fields are read lets a nested reference
            // back to it resolve to this object instead of the reserved slot.
            identityMap.put(reservedKey, mediaStoreArtist);
            // Assigning name
            mediaStoreArtist.setName(parcel.readString());
            // Assigning artwork
            mediaStoreArtist.setArtwork(new RealmListParcelConverter().fromParcel(parcel));
            identityMap.put(mapKey, mediaStoreArtist);
            return mediaStoreArtist;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
