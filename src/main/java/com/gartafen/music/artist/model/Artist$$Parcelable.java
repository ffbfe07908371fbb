/*
 * Moves an Artist into an Android Parcel and back, so artists can travel in Intents and Bundles
 * through Parceler's wrapper. write and read share an IdentityCollection that gives each instance
 * an integer key. The first time an artist is seen, its new key and all its fields are written.
 * Any repeat writes only the key, which the reader resolves to the object it already built. The
 * three RealmList fields go through RealmListParcelConverter, and read must consume values in
 * exactly the order write produced them.
 */
package com.gartafen.music.artist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartafen.music.parcel.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class Artist$$Parcelable
        implements Parcelable, ParcelWrapper<Artist>
{

    /**
     * Android looks up this static CREATOR to rebuild the wrapper; each call starts a fresh
     * IdentityCollection, so shared references are only matched within one parcel.
     */
    public static final Creator<Artist$$Parcelable> CREATOR = new Creator<Artist$$Parcelable>() {
        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public com.gartafen.music.artist.model.Artist$$Parcelable createFromParcel(Parcel parcel) {
            return new com.gartafen.music.artist.model.Artist$$Parcelable(com.gartafen.music.artist.model.Artist$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.gartafen.music.artist.model.Artist$$Parcelable[] newArray(int size) {
            return new com.gartafen.music.artist.model.Artist$$Parcelable[size];
        }
    };
    private com.gartafen.music.artist.model.Artist artist;

    public Artist$$Parcelable(com.gartafen.music.artist.model.Artist artist) {
        this.artist = artist;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(artist, parcel, flags, new IdentityCollection());
    }

    /**
     * Example: writing the same artist twice emits key plus fields the first time and just the key
     * the second, because getKey no longer returns -1 once the instance is stored.
     */
    public static void write(com.gartafen.music.artist.model.Artist artist, Parcel parcel, int flags, IdentityCollection identityMap) {
        int mapKey = identityMap.getKey(artist);
        if (mapKey != -1) parcel.writeInt(mapKey);
        else {
            // The key goes first so read can tell a new entry from a back-reference; the field
            // order below (albums, name, bio, id, artwork, tracks) is the layout read depends on.
            parcel.writeInt(identityMap.put(artist));
            // Parcelling albums
            new RealmListParcelConverter().toParcel(artist.getAlbums(), parcel);
            // Parcelling name
            parcel.writeString(artist.getName());
            // Parcelling bio
            parcel.writeString(artist.getBio());
            // Parcelling id
            parcel.writeString(artist.getId());
            // Parcelling artwork
            new RealmListParcelConverter().toParcel(artist.getArtwork(), parcel);
            // Parcelling tracks
            new RealmListParcelConverter().toParcel(artist.getTracks(), parcel);
        }
    }

    @Override
    public com.gartafen.music.artist.model.Artist getParcel() {
        return artist;
    }

    public static com.gartafen.music.artist.model.Artist read(Parcel parcel, IdentityCollection identityMap) {
        int mapKey = parcel.readInt();
        if (identityMap.containsKey(mapKey)) {
            if (identityMap.isReserved(mapKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.gartafen.music.artist.model.Artist) identityMap.get(mapKey);
        } else {
            // The empty instance is registered before its fields are read, so a nested value
            // pointing back at this artist gets the object instead of tripping the reserved-slot
            // loop check above.
            int reservedKey = identityMap.reserve();
            com.gartafen.music.artist.model.Artist artist = new com.gartafen.music.artist.model.Artist();
            identityMap.put(reservedKey, artist);
            // Assigning albums
            artist.setAlbums(new RealmListParcelConverter().fromParcel(parcel));
            // Assigning name
            artist.setName(parcel.readString());
            // Assigning bio
            artist.setBio(parcel.readString());
            // Assigning id
            artist.setId(parcel.readString());
            // Assigning artwork
            artist.setArtwork(new RealmListParcelConverter().fromParcel(parcel));
            // Assigning tracks
            artist.setTracks(new RealmListParcelConverter().fromParcel(parcel));
            // Stores the instance under the key read from the parcel, so later entries carrying
            // that key return this same object.
            identityMap.put(mapKey, artist);
            return artist;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
