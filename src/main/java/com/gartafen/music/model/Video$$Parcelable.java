/*
 * Wraps a Video as an Android Parcelable. write and read keep a fixed field order: an identity
 * key, then, only on an object's first appearance, its id string. An IdentityCollection maps each
 * Video to an int key within one parcel operation. A Video written twice is stored once and
 * referenced by key the second time, and read rebuilds the same shared instance.
 */
package com.gartafen.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Video$$Parcelable
    implements Parcelable, ParcelWrapper<Video>
{

    private Video video;

    /**
     * Each createFromParcel starts a fresh IdentityCollection, so shared-reference keys only
     * resolve within the one parcel being read.
     */
    public static final Creator<Video$$Parcelable> CREATOR = new Creator<Video$$Parcelable>()
    {
        @Override
        public Video$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Video$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Video$$Parcelable[] newArray(int size)
        {
            return new Video$$Parcelable[size];
        }
    };

    public Video$$Parcelable(Video video)
    {
        this.video = video;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(video, parcel, flags, new IdentityCollection());
    }

    /**
     * On the first sighting, put assigns a key (say k), which is written followed by the id. If
     * the same Video is written again with the same collection, getKey returns k and only that int
     * is written.
     */
    public static void write(Video video, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int key = identityCollection.getKey(video);
        if (key != -1)
        {
            parcel.writeInt(key);
        }
        else
        {
            parcel.writeInt(identityCollection.put(video));
            parcel.writeString(video.getId());
        }
    }

    @Override
    public Video getParcel()
    {
        return video;
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Reads exactly what write produced: the key first, then the id only for a key not yet seen.
     */
    public static Video read(Parcel parcel, IdentityCollection identityCollection)
    {
        Video result;
        int key = parcel.readInt();
        if (identityCollection.containsKey(key))
        {
            // A reserved key means that object is still under construction, so a reference back to
            // it would be a cycle. Reading stops with an exception instead of returning a
            // half-built Video.
            if (identityCollection.isReserved(key))
            {
                throw new ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (Video)identityCollection.get(key);
        }
        else
        {
            // The slot is reserved before the Video is filled, so a nested read that meets the
            // same key during construction hits the reserved check above.
            int reservedKey = identityCollection.reserve();
            Video video = new Video();
            identityCollection.put(reservedKey, video);
            video.setId(parcel.readString());
            // Registers the finished Video under the key from the stream, so later references
            // carrying that key return this same instance.
            identityCollection.put(key, video);
            result = video;
        }
        return result;
    }

}
