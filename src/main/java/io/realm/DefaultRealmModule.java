package io.realm;

import com.gartafen.music.album.model.Album;
import com.gartafen.music.album.model.MediaStoreAlbum;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.artist.model.MediaStoreArtist;
import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.common.model.Content;
import com.gartafen.music.common.model.Featured;
import com.gartafen.music.common.model.GrooveMix;
import com.gartafen.music.common.model.Picture;
import com.gartafen.music.common.model.Popular;
import com.gartafen.music.common.model.Queue;
import com.gartafen.music.common.model.Recent;
import com.gartafen.music.common.model.Recommended;
import com.gartafen.music.common.model.Releases;
import com.gartafen.music.common.model.Wrapper;
import com.gartafen.music.download.model.Downloads;
import com.gartafen.music.download.model.DrmKey;
import com.gartafen.music.download.model.PendingDownloads;
import com.gartafen.music.download.model.PendingKeyFetch;
import com.gartafen.music.favorite.model.Favorite;
import com.gartafen.music.feedback.model.Feedback;
import com.gartafen.music.genre.model.Genre;
import com.gartafen.music.genre.model.GenreList;
import com.gartafen.music.genre.model.PrimeGenre;
import com.gartafen.music.model.Competition;
import com.gartafen.music.model.Country;
import com.gartafen.music.model.GeoLocation;
import com.gartafen.music.model.ProfileData;
import com.gartafen.music.model.Video;
import com.gartafen.music.model.VideoProgress;
import com.gartafen.music.model.VideoSeries;
import com.gartafen.music.notifications.model.SongaNotification;
import com.gartafen.music.playlist.model.Playlist;
import com.gartafen.music.radio.model.Station;
import com.gartafen.music.reporting.model.Report;
import com.gartafen.music.track.model.Track;

import io.realm.annotations.RealmModule;

/**
 * The module of the app's own model classes, which Realm's annotation processor generates and
 * Realm.getDefaultModule() returns: the 36 classes DefaultRealmModuleMediator lists.
 */
@RealmModule(classes = {Report.class, Playlist.class, Track.class, Station.class, Favorite.class, Feedback.class,
        PrimeGenre.class, Genre.class, GenreList.class, Featured.class, Wrapper.class, Releases.class, Recent.class,
        Queue.class, GrooveMix.class, Artwork.class, Content.class, Popular.class, DrmKey.class, Downloads.class,
        PendingKeyFetch.class, PendingDownloads.class, Country.class, ProfileData.class, VideoProgress.class,
        Video.class, VideoSeries.class, GeoLocation.class, Album.class, MediaStoreAlbum.class, MediaStoreArtist.class,
        Artist.class, Picture.class, Recommended.class, Competition.class, SongaNotification.class})
class DefaultRealmModule {
}
