/*
 * Wraps a Genre so it can cross Android Parcel boundaries, writing its values in one fixed
 * sequence and rebuilding them in that same sequence. Both directions share an IdentityCollection
 * that numbers each Genre instance, so a genre already written or read is referenced by its number
 * instead of being written again. The list fields go through RealmListParcelConverter, and CREATOR
 * and writeToParcel each start with a fresh collection.
 */
package com.gartafen.music.genre.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartafen.music.parcel.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Genre$$Parcelable
    implements Parcelable, ParcelWrapper<com.gartafen.music.genre.model.Genre>
{

    private com.gartafen.music.genre.model.Genre genre;
    /**
     * Android calls this to rebuild wrappers from a Parcel; each call gets its own
     * IdentityCollection, so identity numbers never carry over between parcels.
     */
    public final static Parcelable.Creator<Genre$$Parcelable> CREATOR = new Parcelable.Creator<Genre$$Parcelable>() {


        public Genre$$Parcelable createFromParcel(Parcel parcel) {
            return new Genre$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Genre$$Parcelable[] newArray(int size) {
            return new Genre$$Parcelable[size] ;
        }

    }
    ;

    public Genre$$Parcelable(com.gartafen.music.genre.model.Genre genre) {
        this.genre = genre;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(genre, parcel, flags, new IdentityCollection());
    }

    public static void write(com.gartafen.music.genre.model.Genre genre, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written; an instance already written costs
        // only a single int in the parcel.
        int identity = identityMap .getKey(genre);
        if ((identity != (- 1))) {
            parcel .writeInt(identity);
        } else {
            // The new key precedes the values, which follow in the order subgenres, albums,
            // artists, series, playlists, name, artwork, id, tracks; read consumes them in exactly
            // this order, so changing one side alone misaligns every later value.
            parcel .writeInt(identityMap .put(genre));
            new RealmListParcelConverter().toParcel(genre .getSubgenres(), parcel);
            new RealmListParcelConverter().toParcel(genre .getAlbums(), parcel);
            new RealmListParcelConverter().toParcel(genre .getArtists(), parcel);
            new RealmListParcelConverter().toParcel(genre .getSeries(), parcel);
            new RealmListParcelConverter().toParcel(genre .getPlaylists(), parcel);
            parcel .writeString(genre .getName());
            new RealmListParcelConverter().toParcel(genre .getArtwork(), parcel);
            parcel .writeString(genre .getId());
            new RealmListParcelConverter().toParcel(genre .getTracks(), parcel);
        }
    }

    public com.gartafen.music.genre.model.Genre getParcel() {
        return genre;
    }

    public static com.gartafen.music.genre.model.Genre read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // An identity that is still only reserved has no finished instance to return, so
            // reading aborts with an exception.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.gartafen.music.genre.model.Genre) identityMap .get(identity));
        } else {
            int key = identityMap .reserve();
            com.gartafen.music.genre.model.Genre genre = new com.gartafen.music.genre.model.Genre();
            // Registering the empty Genre before its lists are read lets a nested occurrence with
            // this key find this object instead of building another.
            identityMap .put(key, genre);
            genre .setSubgenres(new RealmListParcelConverter().fromParcel(parcel));
            genre .setAlbums(new RealmListParcelConverter().fromParcel(parcel));
            genre .setArtists(new RealmListParcelConverter().fromParcel(parcel));
            genre .setSeries(new RealmListParcelConverter().fromParcel(parcel));
            genre .setPlaylists(new RealmListParcelConverter().fromParcel(parcel));
            genre .setName(parcel .readString());
            genre .setArtwork(new RealmListParcelConverter().fromParcel(parcel));
            genre .setId(parcel .readString());
            genre .setTracks(new RealmListParcelConverter().fromParcel(parcel));
            // Recording the instance under the number read from the parcel makes later references
            // with that number return this same object.
            identityMap .put(identity, genre);
            return genre;
        }
    }

    public int describeContents() {
        return  0;
    }

}
