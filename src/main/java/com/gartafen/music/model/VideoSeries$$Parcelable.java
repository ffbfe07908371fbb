/*
 * Wraps a VideoSeries as an Android Parcelable. write emits an identity key and then, for a series
 * not yet seen in the parcel, six values in a fixed order: video count, artist, video list, id,
 * artwork list and title. read consumes the same sequence in the same order and calls the matching
 * setters. An IdentityCollection scoped to one parcel operation turns repeated references to one
 * series into a bare key, and read maps them back to the same instance. Any change to the field
 * order must be made in both methods at once, or later fields will be read from the wrong bytes.
 */
package com.gartafen.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartafen.music.parcel.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoSeries$$Parcelable
    implements Parcelable, ParcelWrapper<VideoSeries>
{

    /**
     * The wrapped series, returned unchanged by getParcel.
     */
    private VideoSeries videoSeries;

    /**
     * Every unparceling starts from a new IdentityCollection, so keys from one parcel never
     * resolve against another.
     */
    public static final Creator<VideoSeries$$Parcelable> CREATOR = new Creator<VideoSeries$$Parcelable>()
    {
        @Override
        public VideoSeries$$Parcelable createFromParcel(Parcel parcel)
        {
            return new VideoSeries$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VideoSeries$$Parcelable[] newArray(int size)
        {
            return new VideoSeries$$Parcelable[size];
        }
    };

    public VideoSeries$$Parcelable(VideoSeries videoSeries)
    {
        this.videoSeries = videoSeries;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(videoSeries, parcel, flags, new IdentityCollection());
    }

    /**
     * Example: for a series not yet in the collection, put yields a key k, and the stream gets k,
     * then videoCount, artist, the video list, id, the artwork list and title. Writing the same
     * series again adds only k.
     */
    public static void write(VideoSeries videoSeries, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int key = identityCollection.getKey(videoSeries);
        if (key != -1)
        {
            parcel.writeInt(key);
        }
        else
        {
            parcel.writeInt(identityCollection.put(videoSeries));
            // Writes the stored count field, not the list size, so the value read back is whatever
            // was set, even if it differs from the number of videos.
            parcel.writeInt(videoSeries.getVideoCount());
            parcel.writeString(videoSeries.getArtist());
            // Both RealmLists go through RealmListParcelConverter. read must use the same
            // converter at the same position for the stream to stay aligned.
            new RealmListParcelConverter().toParcel(videoSeries.getVideos(), parcel);
            parcel.writeString(videoSeries.getId());
            new RealmListParcelConverter().toParcel(videoSeries.getArtwork(), parcel);
            parcel.writeString(videoSeries.getTitle());
        }
    }

    @Override
    public VideoSeries getParcel()
    {
        return videoSeries;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Mirrors write: a key already seen returns the cached instance, and otherwise the six fields
     * are read in write's order.
     */
    public static VideoSeries read(Parcel parcel, IdentityCollection identityCollection)
    {
        VideoSeries result;
        int key = parcel.readInt();
        if (identityCollection.containsKey(key))
        {
            // A reserved key means the series is mid-construction, so meeting it again signals a
            // cycle, and reading stops with an exception.
            if (identityCollection.isReserved(key))
            {
                throw new ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (VideoSeries)identityCollection.get(key);
        }
        else
        {
            // The key is reserved before any field is read, so a nested read of the same series
            // inside the video or artwork lists is caught as a loop rather than recursing.
            int reservedKey = identityCollection.reserve();
            VideoSeries videoSeries = new VideoSeries();
            identityCollection.put(reservedKey, videoSeries);
            videoSeries.setVideoCount(parcel.readInt());
            videoSeries.setArtist(parcel.readString());
            // The video list is read between artist and id, matching its slot in write. Moving
            // this line would shift every later read.
            videoSeries.setVideos(new RealmListParcelConverter().fromParcel(parcel));
            videoSeries.setId(parcel.readString());
            videoSeries.setArtwork(new RealmListParcelConverter().fromParcel(parcel));
            videoSeries.setTitle(parcel.readString());
            // Stores the finished series under the stream's key, so later references with that key
            // get this instance back.
            identityCollection.put(key, videoSeries);
            result = videoSeries;
        }
        return result;
    }

}
