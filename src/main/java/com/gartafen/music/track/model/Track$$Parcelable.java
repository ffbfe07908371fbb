/*
 * Turns a Track into an Android Parcel and back. An identity map lets a track that appears twice
 * in one parcel be written once and read back as the same object. writeToParcel and CREATOR each
 * start a fresh map. The parcel carries no field names, so write and read must handle the fields
 * in exactly the same order and encoding.
 */
package com.gartafen.music.track.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartafen.music.parcel.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Track$$Parcelable implements Parcelable, ParcelWrapper<Track> {

    private Track track;

    public Track$$Parcelable(Track track) {
        this.track = track;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(track, parcel, flags, new IdentityCollection());
    }

    /**
     * For a track already in identityMap, writes only its key as a back-reference. Otherwise it
     * writes a new key followed by the fields. Only duration, the SD flag, premium, artist,
     * stream, album title, provider id, id, artwork and title are written.
     */
    public static void write(Track track, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(track);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(track));
            parcel.writeString(track.getDuration());
            parcel.writeInt(track.isFromSD() ? 1 : 0);
            // Premium can be null, so a marker int comes first. The marker is -1 for null, or 1
            // followed by the value.
            if (track.getPremium() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(track.getPremium());
            }
            parcel.writeString(track.getArtist());
            parcel.writeString(track.getStream());
            parcel.writeString(track.getAlbum());
            parcel.writeString(track.getProviderId());
            parcel.writeString(track.getId());
            new RealmListParcelConverter().toParcel(track.getArtwork(), parcel);
            parcel.writeString(track.getTitle());
        }
    }

    @Override
    public Track getParcel() {
        return track;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Track$$Parcelable> CREATOR = new Parcelable.Creator<Track$$Parcelable>() {
        @Override
        public Track$$Parcelable createFromParcel(Parcel parcel) {
            return new Track$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Track$$Parcelable[] newArray(int size) {
            return new Track$$Parcelable[size];
        }
    };

    public static Track read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // A key already in the map refers to a track read earlier. If that key is only reserved,
        // the track is still being built, and the loop is rejected with an exception.
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Track) identityMap.get(key);
        }
        // Reserves a slot and stores the empty track in it before any field is read, which marks
        // the track as under construction.
        int _key = identityMap.reserve();
        Track track = new Track();
        identityMap.put(_key, track);
        track.setDuration(parcel.readString());
        track.setFromSD(parcel.readInt() == 1);
        // The first readInt is the marker. For premium 3 the parcel holds 1 then 3, which gives
        // Integer 3. For null it holds -1, and no second int is read.
        track.setPremium(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        track.setArtist(parcel.readString());
        track.setStream(parcel.readString());
        track.setAlbum(parcel.readString());
        track.setProviderId(parcel.readString());
        track.setId(parcel.readString());
        track.setArtwork(new RealmListParcelConverter().fromParcel(parcel));
        track.setTitle(parcel.readString());
        // Also registers the track under the key read from the parcel, so a later back-reference
        // with that key returns this same instance.
        identityMap.put(key, track);
        return track;
    }
}
