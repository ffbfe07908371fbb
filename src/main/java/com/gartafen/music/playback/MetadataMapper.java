/*
 * Converts playable Realm records to and from MediaMetadataCompat, so that a track or radio
 * station can be handed to the media session and rebuilt from that metadata later. map writes
 * artwork, title, an artist-like text, the stream URI and the id under standard metadata keys. It
 * also tags the kind of item in METADATA_KEY_AUTHOR with a Constants marker, and reverse reads
 * that marker back to choose between Track and Station. The two methods rely on the same key
 * layout, so changing a key in one needs the same change in the other.
 */
package com.gartafen.music.playback;

import android.support.v4.media.MediaMetadataCompat;

import com.gartafen.music.Constants;
import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.radio.model.Station;
import com.gartafen.music.track.model.Track;

import io.realm.RealmList;
import io.realm.RealmObject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance serves the whole injection graph, and the mapper keeps no state between
 * calls.
 */
@Singleton
public class MetadataMapper extends Mapper<MediaMetadataCompat, RealmObject> {

    @Inject
    MetadataMapper() {
    }

    @Override
    public MediaMetadataCompat map(final RealmObject source) {
        // A null source gives null metadata rather than an empty builder result.
        if (source == null) {
            return null;
        }
        // Anything that is not a Track falls into the else branch and is cast to Station.
        if (source instanceof Track) {
            Track track = ((Track) source);
            // Artwork comes from the medium-size URI of the first artwork entry, or from the
            // NO_COVER constant when the list is null or empty; a null duration string is written
            // as 0.
            return new MediaMetadataCompat.Builder()
                    .putString(
                            MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                            (track.getArtwork() != null && !track.getArtwork().isEmpty())
                                    ? track.getArtwork().first().getMedium()
                                    : Constants.INSTANCE.getNO_COVER())
                    .putString(
                            MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                            track.getTitle())
                    .putString(
                            MediaMetadataCompat.METADATA_KEY_ARTIST,
                            track.getArtist())
                    .putLong(
                            MediaMetadataCompat.METADATA_KEY_DURATION,
                            track.getDuration() != null
                                    ? Long.parseLong(track.getDuration()) : 0)
                    .putString(
                            MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
                            track.getStream())
                    .putString(
                            MediaMetadataCompat.METADATA_KEY_AUTHOR,
                            Constants.INSTANCE.getTRACK())
                    .putString(
                            MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                            track.getId()).build();
        } else {
            // Stations get no duration key, and the description fills the artist slot so that
            // reverse can read it back from the same key.
            Station station = ((Station) source);
            return new MediaMetadataCompat.Builder()
                    .putString(
                            MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                            (station.getArtwork() != null && !station.getArtwork().isEmpty())
                                    ? station
                                    .getArtwork().first().getMedium()
                                    : Constants.INSTANCE.getNO_COVER())
                    .putString(
                            MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                            station.getTitle())
                    .putString(
                            MediaMetadataCompat.METADATA_KEY_ARTIST,
                            station.getDescription())
                    .putString(
                            MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
                            station.getStream())
                    .putString(
                            MediaMetadataCompat.METADATA_KEY_AUTHOR,
                            Constants.INSTANCE.getSTATION())
                    .putString(
                            MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                            station.getId()).build();
        }
    }

    /**
     * Rebuilds a Track or Station from metadata laid out by map. Only one artwork entry is
     * recreated, with the album art URI as its medium image.
     */
    @Override
    public RealmObject reverse(final MediaMetadataCompat metadata) {
        if (metadata == null) {
            return null;
        }
        // The artwork list is built before the branch because both record types take it the same
        // way.
        Artwork artwork = new Artwork();
        artwork.setMedium(metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI));
        RealmList<Artwork> list = new RealmList<>();
        list.add(artwork);
        // The author marker written by map selects the type, and any value other than the TRACK
        // constant yields a Station.
        if (metadata.getString(MediaMetadataCompat.METADATA_KEY_AUTHOR)
                .equals(Constants.INSTANCE.getTRACK())) {
            Track track = new Track();
            track.setArtist(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
            track.setArtwork(list);
            // Duration round-trips as a decimal string: a stored "215000" becomes 215000L in map
            // and "215000" again here. A missing key reads back as 0 and becomes "0".
            track.setDuration(String.valueOf(
                    metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)));
            track.setStream(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
            track.setId(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
            return track;
        } else {
            Station station = new Station();
            station.setDescription(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
            station.setArtwork(list);
            station.setStream(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
            station.setId(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
            return station;
        }
    }
}
