/*
 * Routes each per-class request it receives to the matching proxy class for 36 model types, so a
 * caller can work with a Class object or a model instance without naming any proxy type. The 36
 * classes are registered once in a static unmodifiable set. Most overrides repeat one equality
 * chain that maps a model class to its proxy's static method and ends in the missing-proxy
 * exception for anything else. Schema setup uses the expected-schema map and the column-info
 * factory; newInstance builds managed objects by staging row state in a shared context;
 * copyOrUpdate, insert and insertOrUpdate handle writes; the last methods handle JSON import and
 * detached copies. Every list here must name the same 36 models, because a class missing from one
 * chain only fails when that operation is reached.
 */
package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks the class as a Realm module and makes it the RealmProxyMediator for the listed models. It
 * holds no instance fields; the only field is the static class set, so one instance can serve any
 * number of calls from any caller. Adding a model means updating the static set, the schema map
 * and every equality chain together. Each chain must pair a model class with the proxy of the same
 * model, and the ColumnInfo subtype used in copyOrUpdate must belong to that same proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed registry of the 36 model classes this mediator can dispatch, returned unchanged by
     * getModelClasses. It is filled once when the class loads and never reassigned, so every
     * caller sees the same set. The dispatch chains below never consult it; they compare classes
     * directly. A class listed here but left out of a chain would still reach the missing-proxy
     * exception in that method.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 36 is a sizing hint, not a limit. HashSet rounds it up to a table of 64
        // buckets, which with the default 0.75 load factor holds 48 entries before resizing, so
        // the 36 adds below fit without a rehash. Twelve more classes could be added before the
        // table grows, and growing beyond that would only cost a resize, never an error.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(36);
        // Insertion order carries no meaning: HashSet iterates in hash order, so code reading
        // MODEL_CLASSES must not rely on Report coming first. Adding the same class twice would be
        // ignored without error, and the set would still hold one entry for it.
        modelClasses.add(Report.class);
        modelClasses.add(Playlist.class);
        modelClasses.add(Track.class);
        modelClasses.add(Station.class);
        modelClasses.add(Favorite.class);
        modelClasses.add(Feedback.class);
        modelClasses.add(PrimeGenre.class);
        modelClasses.add(Genre.class);
        modelClasses.add(GenreList.class);
        modelClasses.add(Featured.class);
        modelClasses.add(Wrapper.class);
        modelClasses.add(Releases.class);
        modelClasses.add(Recent.class);
        modelClasses.add(Queue.class);
        modelClasses.add(GrooveMix.class);
        modelClasses.add(Artwork.class);
        modelClasses.add(Content.class);
        modelClasses.add(Popular.class);
        modelClasses.add(DrmKey.class);
        modelClasses.add(Downloads.class);
        modelClasses.add(PendingKeyFetch.class);
        modelClasses.add(PendingDownloads.class);
        modelClasses.add(Country.class);
        modelClasses.add(ProfileData.class);
        modelClasses.add(VideoProgress.class);
        modelClasses.add(Video.class);
        modelClasses.add(VideoSeries.class);
        modelClasses.add(GeoLocation.class);
        modelClasses.add(Album.class);
        modelClasses.add(MediaStoreAlbum.class);
        modelClasses.add(MediaStoreArtist.class);
        modelClasses.add(Artist.class);
        modelClasses.add(Picture.class);
        modelClasses.add(Recommended.class);
        modelClasses.add(Competition.class);
        modelClasses.add(SongaNotification.class);
        // The unmodifiable view makes add, remove and clear on the returned set throw
        // UnsupportedOperationException. The modifiable modelClasses set goes out of scope at the
        // end of this block, so nothing can change the contents behind the view.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the expected schema description of each model by asking its proxy, keyed by the model
     * class rather than the proxy class. A fresh HashMap is created on every call, so a caller
     * that changes the result does not affect later calls or MODEL_CLASSES. The key set is the
     * same 36 classes as MODEL_CLASSES. If any proxy's getExpectedObjectSchemaInfo throws, the
     * whole call fails and no partial map is returned.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the class set: a requested capacity of 36 becomes a 64-slot table with a
        // resize threshold of 48, so the 36 puts below never trigger a rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(36);
        // In this file each proxy's name is the model's fully qualified name with dots replaced by
        // underscores, followed by RealmProxy. The key and the proxy in a line must describe the
        // same model, because a mismatched pair would file one model's schema under another's
        // class. Each key appears once, so no put overwrites an earlier entry.
        infoMap.put(Report.class, io.realm.com_gartafen_music_reporting_model_ReportRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Playlist.class, io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Track.class, io.realm.com_gartafen_music_track_model_TrackRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Station.class, io.realm.com_gartafen_music_radio_model_StationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Favorite.class, io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Feedback.class, io.realm.com_gartafen_music_feedback_model_FeedbackRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PrimeGenre.class, io.realm.com_gartafen_music_genre_model_PrimeGenreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Genre.class, io.realm.com_gartafen_music_genre_model_GenreRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GenreList.class, io.realm.com_gartafen_music_genre_model_GenreListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Featured.class, io.realm.com_gartafen_music_common_model_FeaturedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Wrapper.class, io.realm.com_gartafen_music_common_model_WrapperRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Releases.class, io.realm.com_gartafen_music_common_model_ReleasesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Recent.class, io.realm.com_gartafen_music_common_model_RecentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Queue.class, io.realm.com_gartafen_music_common_model_QueueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GrooveMix.class, io.realm.com_gartafen_music_common_model_GrooveMixRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Artwork.class, io.realm.com_gartafen_music_common_model_ArtworkRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Content.class, io.realm.com_gartafen_music_common_model_ContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Popular.class, io.realm.com_gartafen_music_common_model_PopularRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DrmKey.class, io.realm.com_gartafen_music_download_model_DrmKeyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Downloads.class, io.realm.com_gartafen_music_download_model_DownloadsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PendingKeyFetch.class, io.realm.com_gartafen_music_download_model_PendingKeyFetchRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PendingDownloads.class, io.realm.com_gartafen_music_download_model_PendingDownloadsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Country.class, io.realm.com_gartafen_music_model_CountryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProfileData.class, io.realm.com_gartafen_music_model_ProfileDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VideoProgress.class, io.realm.com_gartafen_music_model_VideoProgressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Video.class, io.realm.com_gartafen_music_model_VideoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VideoSeries.class, io.realm.com_gartafen_music_model_VideoSeriesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GeoLocation.class, io.realm.com_gartafen_music_model_GeoLocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Album.class, io.realm.com_gartafen_music_album_model_AlbumRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MediaStoreAlbum.class, io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MediaStoreArtist.class, io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Artist.class, io.realm.com_gartafen_music_artist_model_ArtistRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Picture.class, io.realm.com_gartafen_music_common_model_PictureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Recommended.class, io.realm.com_gartafen_music_common_model_RecommendedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Competition.class, io.realm.com_gartafen_music_model_CompetitionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SongaNotification.class, io.realm.com_gartafen_music_notifications_model_SongaNotificationRealmProxy.getExpectedObjectSchemaInfo());
        // Nothing is cached: each call repeats all 36 proxy lookups and hands back a new mutable
        // map that belongs to the caller.
        return infoMap;
    }

    /**
     * Creates the column description for one model class by delegating to that class's proxy with
     * the given schema info. copyOrUpdate later downcasts the schema's ColumnInfo for the same
     * class to that proxy's own subtype, for example TrackColumnInfo. This method and copyOrUpdate
     * must therefore send each class to the same proxy.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from the base mediator runs before any comparison, so whatever it rejects
        // fails before the chain. Without such a guard, a null class would fail on the first
        // clazz.equals call with a NullPointerException.
        checkClass(clazz);

        // Dispatch uses exact equality with the model class, not assignability, so a subclass of
        // Report would not match this branch. Branches are tested in source order. For example
        // Album is matched on the 29th comparison and SongaNotification on the 36th. Since no
        // class appears twice, the order affects only how many comparisons run, never which proxy
        // is chosen.
        if (clazz.equals(Report.class)) {
            // schemaInfo is passed through untouched and the proxy's result is returned as is. No
            // cast is needed because the declared return type is the ColumnInfo base type.
            return io.realm.com_gartafen_music_reporting_model_ReportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Playlist.class)) {
            return io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Track.class)) {
            return io.realm.com_gartafen_music_track_model_TrackRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Station.class)) {
            return io.realm.com_gartafen_music_radio_model_StationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Favorite.class)) {
            return io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Feedback.class)) {
            return io.realm.com_gartafen_music_feedback_model_FeedbackRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PrimeGenre.class)) {
            return io.realm.com_gartafen_music_genre_model_PrimeGenreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Genre.class)) {
            return io.realm.com_gartafen_music_genre_model_GenreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GenreList.class)) {
            return io.realm.com_gartafen_music_genre_model_GenreListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Featured.class)) {
            return io.realm.com_gartafen_music_common_model_FeaturedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Wrapper.class)) {
            return io.realm.com_gartafen_music_common_model_WrapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Releases.class)) {
            return io.realm.com_gartafen_music_common_model_ReleasesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Recent.class)) {
            return io.realm.com_gartafen_music_common_model_RecentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Queue.class)) {
            return io.realm.com_gartafen_music_common_model_QueueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GrooveMix.class)) {
            return io.realm.com_gartafen_music_common_model_GrooveMixRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Artwork.class)) {
            return io.realm.com_gartafen_music_common_model_ArtworkRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Content.class)) {
            return io.realm.com_gartafen_music_common_model_ContentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Popular.class)) {
            return io.realm.com_gartafen_music_common_model_PopularRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DrmKey.class)) {
            return io.realm.com_gartafen_music_download_model_DrmKeyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Downloads.class)) {
            return io.realm.com_gartafen_music_download_model_DownloadsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PendingKeyFetch.class)) {
            return io.realm.com_gartafen_music_download_model_PendingKeyFetchRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PendingDownloads.class)) {
            return io.realm.com_gartafen_music_download_model_PendingDownloadsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Country.class)) {
            return io.realm.com_gartafen_music_model_CountryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProfileData.class)) {
            return io.realm.com_gartafen_music_model_ProfileDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VideoProgress.class)) {
            return io.realm.com_gartafen_music_model_VideoProgressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Video.class)) {
            return io.realm.com_gartafen_music_model_VideoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VideoSeries.class)) {
            return io.realm.com_gartafen_music_model_VideoSeriesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GeoLocation.class)) {
            return io.realm.com_gartafen_music_model_GeoLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Album.class)) {
            return io.realm.com_gartafen_music_album_model_AlbumRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaStoreAlbum.class)) {
            return io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaStoreArtist.class)) {
            return io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Artist.class)) {
            return io.realm.com_gartafen_music_artist_model_ArtistRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Picture.class)) {
            return io.realm.com_gartafen_music_common_model_PictureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Recommended.class)) {
            return io.realm.com_gartafen_music_common_model_RecommendedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Competition.class)) {
            return io.realm.com_gartafen_music_model_CompetitionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SongaNotification.class)) {
            // Last branch, reached only after 35 failed comparisons. A new model appended here
            // must also be appended to every other chain, or those operations will throw for it.
            return io.realm.com_gartafen_music_notifications_model_SongaNotificationRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class that passes checkClass but equals none of the 36 models.
            // getMissingProxyClassException from the base mediator builds the exception, and this
            // line throws it rather than returning null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name string for a model class. Each literal equals the Java simple name of the
     * class in its branch, so Track.class gives "Track" and SongaNotification.class gives
     * "SongaNotification". A proxy class matches no branch, so a caller holding a managed instance
     * must pass its model class, not the instance's runtime class.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(Report.class)) {
            // A literal is returned instead of calling clazz.getSimpleName(). The string does not
            // follow a rename of the class unless this line is edited as well, so a renamed model
            // can keep its old name here or be given the new one on purpose.
            return "Report";
        } else if (clazz.equals(Playlist.class)) {
            return "Playlist";
        } else if (clazz.equals(Track.class)) {
            return "Track";
        } else if (clazz.equals(Station.class)) {
            return "Station";
        } else if (clazz.equals(Favorite.class)) {
            return "Favorite";
        } else if (clazz.equals(Feedback.class)) {
            return "Feedback";
        } else if (clazz.equals(PrimeGenre.class)) {
            return "PrimeGenre";
        } else if (clazz.equals(Genre.class)) {
            return "Genre";
        } else if (clazz.equals(GenreList.class)) {
            return "GenreList";
        } else if (clazz.equals(Featured.class)) {
            return "Featured";
        } else if (clazz.equals(Wrapper.class)) {
            return "Wrapper";
        } else if (clazz.equals(Releases.class)) {
            return "Releases";
        } else if (clazz.equals(Recent.class)) {
            return "Recent";
        } else if (clazz.equals(Queue.class)) {
            return "Queue";
        } else if (clazz.equals(GrooveMix.class)) {
            return "GrooveMix";
        } else if (clazz.equals(Artwork.class)) {
            return "Artwork";
        } else if (clazz.equals(Content.class)) {
            return "Content";
        } else if (clazz.equals(Popular.class)) {
            return "Popular";
        } else if (clazz.equals(DrmKey.class)) {
            return "DrmKey";
        } else if (clazz.equals(Downloads.class)) {
            return "Downloads";
        } else if (clazz.equals(PendingKeyFetch.class)) {
            return "PendingKeyFetch";
        } else if (clazz.equals(PendingDownloads.class)) {
            return "PendingDownloads";
        } else if (clazz.equals(Country.class)) {
            return "Country";
        } else if (clazz.equals(ProfileData.class)) {
            return "ProfileData";
        } else if (clazz.equals(VideoProgress.class)) {
            return "VideoProgress";
        } else if (clazz.equals(Video.class)) {
            return "Video";
        } else if (clazz.equals(VideoSeries.class)) {
            return "VideoSeries";
        } else if (clazz.equals(GeoLocation.class)) {
            return "GeoLocation";
        } else if (clazz.equals(Album.class)) {
            return "Album";
        } else if (clazz.equals(MediaStoreAlbum.class)) {
            return "MediaStoreAlbum";
        } else if (clazz.equals(MediaStoreArtist.class)) {
            return "MediaStoreArtist";
        } else if (clazz.equals(Artist.class)) {
            return "Artist";
        } else if (clazz.equals(Picture.class)) {
            return "Picture";
        } else if (clazz.equals(Recommended.class)) {
            return "Recommended";
        } else if (clazz.equals(Competition.class)) {
            return "Competition";
        } else if (clazz.equals(SongaNotification.class)) {
            return "SongaNotification";
        } else {
            // Same fallback as the other chains: a class that passes checkClass but matches none
            // of the 36 branches gets the missing-proxy exception instead of a null or guessed
            // name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a managed proxy object bound to an existing row. The proxy constructors take no
     * arguments, so the realm, row, column info, default-value flag and excluded-field list are
     * staged in the shared context object around the constructor call. The finally block empties
     * the context whether construction succeeds or throws. The caller supplies baseRealm as
     * Object, so its type is only checked by the cast below.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and kept in a final local. The set call and the clear call
        // below therefore act on the same instance, even if the holder is consulted again while
        // the proxy is being built.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is set before checkClass and before any proxy is built. The cast makes
            // baseRealm a BaseRealm, and any other type fails here with ClassCastException while
            // the finally block still runs clear(). excludeFields and acceptDefaultValue are
            // passed to set as given; this method neither null-checks nor copies them.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try block, so a rejected class still leads to the context
            // being cleared, and no staged row state outlives the failed call.
            checkClass(clazz);

            // Equality with the model class selects the proxy to construct. A request made with a
            // proxy class itself matches no branch and ends in the missing-proxy exception.
            if (clazz.equals(Report.class)) {
                // The no-argument proxy constructor is used, so all row-binding state must already
                // be in the context. clazz.cast checks at run time that the new proxy is an
                // instance of E, and throws ClassCastException if a branch named the wrong proxy.
                return clazz.cast(new io.realm.com_gartafen_music_reporting_model_ReportRealmProxy());
            } else if (clazz.equals(Playlist.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy());
            } else if (clazz.equals(Track.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_track_model_TrackRealmProxy());
            } else if (clazz.equals(Station.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_radio_model_StationRealmProxy());
            } else if (clazz.equals(Favorite.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy());
            } else if (clazz.equals(Feedback.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_feedback_model_FeedbackRealmProxy());
            } else if (clazz.equals(PrimeGenre.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_genre_model_PrimeGenreRealmProxy());
            } else if (clazz.equals(Genre.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_genre_model_GenreRealmProxy());
            } else if (clazz.equals(GenreList.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_genre_model_GenreListRealmProxy());
            } else if (clazz.equals(Featured.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_common_model_FeaturedRealmProxy());
            } else if (clazz.equals(Wrapper.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_common_model_WrapperRealmProxy());
            } else if (clazz.equals(Releases.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_common_model_ReleasesRealmProxy());
            } else if (clazz.equals(Recent.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_common_model_RecentRealmProxy());
            } else if (clazz.equals(Queue.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_common_model_QueueRealmProxy());
            } else if (clazz.equals(GrooveMix.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_common_model_GrooveMixRealmProxy());
            } else if (clazz.equals(Artwork.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_common_model_ArtworkRealmProxy());
            } else if (clazz.equals(Content.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_common_model_ContentRealmProxy());
            } else if (clazz.equals(Popular.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_common_model_PopularRealmProxy());
            } else if (clazz.equals(DrmKey.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_download_model_DrmKeyRealmProxy());
            } else if (clazz.equals(Downloads.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_download_model_DownloadsRealmProxy());
            } else if (clazz.equals(PendingKeyFetch.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_download_model_PendingKeyFetchRealmProxy());
            } else if (clazz.equals(PendingDownloads.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_download_model_PendingDownloadsRealmProxy());
            } else if (clazz.equals(Country.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_model_CountryRealmProxy());
            } else if (clazz.equals(ProfileData.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_model_ProfileDataRealmProxy());
            } else if (clazz.equals(VideoProgress.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_model_VideoProgressRealmProxy());
            } else if (clazz.equals(Video.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_model_VideoRealmProxy());
            } else if (clazz.equals(VideoSeries.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_model_VideoSeriesRealmProxy());
            } else if (clazz.equals(GeoLocation.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_model_GeoLocationRealmProxy());
            } else if (clazz.equals(Album.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_album_model_AlbumRealmProxy());
            } else if (clazz.equals(MediaStoreAlbum.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxy());
            } else if (clazz.equals(MediaStoreArtist.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxy());
            } else if (clazz.equals(Artist.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_artist_model_ArtistRealmProxy());
            } else if (clazz.equals(Picture.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_common_model_PictureRealmProxy());
            } else if (clazz.equals(Recommended.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_common_model_RecommendedRealmProxy());
            } else if (clazz.equals(Competition.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_model_CompetitionRealmProxy());
            } else if (clazz.equals(SongaNotification.class)) {
                return clazz.cast(new io.realm.com_gartafen_music_notifications_model_SongaNotificationRealmProxy());
            } else {
                // An unmatched class throws after the context was filled. The finally block below
                // still clears it, so the failure leaves no staged state behind.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // clear() runs on every exit path, including the returns from all 36 branches and the
            // exceptions above. Without it, the realm, row and column info from this call would
            // stay in the context and could be picked up by whatever reads it next.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy, so repeated calls are cheap and
     * return the same object. A caller that tries to add or remove a class gets
     * UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands an object to the proxy of its model class, together with that class's column info from
     * the realm's schema, and returns the proxy's result cast to E. The update flag, cache and
     * import flags are forwarded unchanged; whether an existing stored object may be updated is
     * decided inside the proxy, not here. Unlike createColumnInfo, the class comes from the object
     * rather than from a parameter.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object's runtime class is a RealmObjectProxy subclass, so its superclass is
        // taken as the model class; an unmanaged object's own class is used directly. For example
        // a managed Track and an unmanaged new Track() both resolve to Track.class and reach the
        // same branch. A null obj fails here with NullPointerException, because instanceof is
        // false for null and getClass() is then called on it. The cast to Class<E> is unchecked
        // and lets clazz.cast return E.
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // There is no checkClass call in this method. An object whose resolved class is outside
        // the 36 falls through every branch to the missing-proxy exception at the end.
        if (clazz.equals(Report.class)) {
            // getColumnInfo(Report.class) is downcast to ReportColumnInfo. This succeeds only if
            // the schema's column info for Report is that proxy's subtype; otherwise
            // ClassCastException is thrown before anything is copied. The cast of obj to Report
            // cannot fail, because a matching superclass or own class means obj is a Report.
            return clazz.cast(io.realm.com_gartafen_music_reporting_model_ReportRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_reporting_model_ReportRealmProxy.ReportColumnInfo) realm.getSchema().getColumnInfo(Report.class), (Report) obj, update, cache, flags));
        } else if (clazz.equals(Playlist.class)) {
            return clazz.cast(io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy.PlaylistColumnInfo) realm.getSchema().getColumnInfo(Playlist.class), (Playlist) obj, update, cache, flags));
        } else if (clazz.equals(Track.class)) {
            return clazz.cast(io.realm.com_gartafen_music_track_model_TrackRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_track_model_TrackRealmProxy.TrackColumnInfo) realm.getSchema().getColumnInfo(Track.class), (Track) obj, update, cache, flags));
        } else if (clazz.equals(Station.class)) {
            return clazz.cast(io.realm.com_gartafen_music_radio_model_StationRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_radio_model_StationRealmProxy.StationColumnInfo) realm.getSchema().getColumnInfo(Station.class), (Station) obj, update, cache, flags));
        } else if (clazz.equals(Favorite.class)) {
            return clazz.cast(io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy.FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class), (Favorite) obj, update, cache, flags));
        } else if (clazz.equals(Feedback.class)) {
            return clazz.cast(io.realm.com_gartafen_music_feedback_model_FeedbackRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_feedback_model_FeedbackRealmProxy.FeedbackColumnInfo) realm.getSchema().getColumnInfo(Feedback.class), (Feedback) obj, update, cache, flags));
        } else if (clazz.equals(PrimeGenre.class)) {
            return clazz.cast(io.realm.com_gartafen_music_genre_model_PrimeGenreRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_genre_model_PrimeGenreRealmProxy.PrimeGenreColumnInfo) realm.getSchema().getColumnInfo(PrimeGenre.class), (PrimeGenre) obj, update, cache, flags));
        } else if (clazz.equals(Genre.class)) {
            return clazz.cast(io.realm.com_gartafen_music_genre_model_GenreRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_genre_model_GenreRealmProxy.GenreColumnInfo) realm.getSchema().getColumnInfo(Genre.class), (Genre) obj, update, cache, flags));
        } else if (clazz.equals(GenreList.class)) {
            return clazz.cast(io.realm.com_gartafen_music_genre_model_GenreListRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_genre_model_GenreListRealmProxy.GenreListColumnInfo) realm.getSchema().getColumnInfo(GenreList.class), (GenreList) obj, update, cache, flags));
        } else if (clazz.equals(Featured.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_FeaturedRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_common_model_FeaturedRealmProxy.FeaturedColumnInfo) realm.getSchema().getColumnInfo(Featured.class), (Featured) obj, update, cache, flags));
        } else if (clazz.equals(Wrapper.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_WrapperRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_common_model_WrapperRealmProxy.WrapperColumnInfo) realm.getSchema().getColumnInfo(Wrapper.class), (Wrapper) obj, update, cache, flags));
        } else if (clazz.equals(Releases.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_ReleasesRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_common_model_ReleasesRealmProxy.ReleasesColumnInfo) realm.getSchema().getColumnInfo(Releases.class), (Releases) obj, update, cache, flags));
        } else if (clazz.equals(Recent.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_RecentRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_common_model_RecentRealmProxy.RecentColumnInfo) realm.getSchema().getColumnInfo(Recent.class), (Recent) obj, update, cache, flags));
        } else if (clazz.equals(Queue.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_QueueRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_common_model_QueueRealmProxy.QueueColumnInfo) realm.getSchema().getColumnInfo(Queue.class), (Queue) obj, update, cache, flags));
        } else if (clazz.equals(GrooveMix.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_GrooveMixRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_common_model_GrooveMixRealmProxy.GrooveMixColumnInfo) realm.getSchema().getColumnInfo(GrooveMix.class), (GrooveMix) obj, update, cache, flags));
        } else if (clazz.equals(Artwork.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_ArtworkRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_common_model_ArtworkRealmProxy.ArtworkColumnInfo) realm.getSchema().getColumnInfo(Artwork.class), (Artwork) obj, update, cache, flags));
        } else if (clazz.equals(Content.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_ContentRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_common_model_ContentRealmProxy.ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class), (Content) obj, update, cache, flags));
        } else if (clazz.equals(Popular.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_PopularRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_common_model_PopularRealmProxy.PopularColumnInfo) realm.getSchema().getColumnInfo(Popular.class), (Popular) obj, update, cache, flags));
        } else if (clazz.equals(DrmKey.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_DrmKeyRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_download_model_DrmKeyRealmProxy.DrmKeyColumnInfo) realm.getSchema().getColumnInfo(DrmKey.class), (DrmKey) obj, update, cache, flags));
        } else if (clazz.equals(Downloads.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_DownloadsRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_download_model_DownloadsRealmProxy.DownloadsColumnInfo) realm.getSchema().getColumnInfo(Downloads.class), (Downloads) obj, update, cache, flags));
        } else if (clazz.equals(PendingKeyFetch.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_PendingKeyFetchRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_download_model_PendingKeyFetchRealmProxy.PendingKeyFetchColumnInfo) realm.getSchema().getColumnInfo(PendingKeyFetch.class), (PendingKeyFetch) obj, update, cache, flags));
        } else if (clazz.equals(PendingDownloads.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_PendingDownloadsRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_download_model_PendingDownloadsRealmProxy.PendingDownloadsColumnInfo) realm.getSchema().getColumnInfo(PendingDownloads.class), (PendingDownloads) obj, update, cache, flags));
        } else if (clazz.equals(Country.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_CountryRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_model_CountryRealmProxy.CountryColumnInfo) realm.getSchema().getColumnInfo(Country.class), (Country) obj, update, cache, flags));
        } else if (clazz.equals(ProfileData.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_ProfileDataRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_model_ProfileDataRealmProxy.ProfileDataColumnInfo) realm.getSchema().getColumnInfo(ProfileData.class), (ProfileData) obj, update, cache, flags));
        } else if (clazz.equals(VideoProgress.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_VideoProgressRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_model_VideoProgressRealmProxy.VideoProgressColumnInfo) realm.getSchema().getColumnInfo(VideoProgress.class), (VideoProgress) obj, update, cache, flags));
        } else if (clazz.equals(Video.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_VideoRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_model_VideoRealmProxy.VideoColumnInfo) realm.getSchema().getColumnInfo(Video.class), (Video) obj, update, cache, flags));
        } else if (clazz.equals(VideoSeries.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_VideoSeriesRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_model_VideoSeriesRealmProxy.VideoSeriesColumnInfo) realm.getSchema().getColumnInfo(VideoSeries.class), (VideoSeries) obj, update, cache, flags));
        } else if (clazz.equals(GeoLocation.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_GeoLocationRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_model_GeoLocationRealmProxy.GeoLocationColumnInfo) realm.getSchema().getColumnInfo(GeoLocation.class), (GeoLocation) obj, update, cache, flags));
        } else if (clazz.equals(Album.class)) {
            return clazz.cast(io.realm.com_gartafen_music_album_model_AlbumRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_album_model_AlbumRealmProxy.AlbumColumnInfo) realm.getSchema().getColumnInfo(Album.class), (Album) obj, update, cache, flags));
        } else if (clazz.equals(MediaStoreAlbum.class)) {
            return clazz.cast(io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxy.MediaStoreAlbumColumnInfo) realm.getSchema().getColumnInfo(MediaStoreAlbum.class), (MediaStoreAlbum) obj, update, cache, flags));
        } else if (clazz.equals(MediaStoreArtist.class)) {
            return clazz.cast(io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxy.MediaStoreArtistColumnInfo) realm.getSchema().getColumnInfo(MediaStoreArtist.class), (MediaStoreArtist) obj, update, cache, flags));
        } else if (clazz.equals(Artist.class)) {
            return clazz.cast(io.realm.com_gartafen_music_artist_model_ArtistRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_artist_model_ArtistRealmProxy.ArtistColumnInfo) realm.getSchema().getColumnInfo(Artist.class), (Artist) obj, update, cache, flags));
        } else if (clazz.equals(Picture.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_PictureRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_common_model_PictureRealmProxy.PictureColumnInfo) realm.getSchema().getColumnInfo(Picture.class), (Picture) obj, update, cache, flags));
        } else if (clazz.equals(Recommended.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_RecommendedRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_common_model_RecommendedRealmProxy.RecommendedColumnInfo) realm.getSchema().getColumnInfo(Recommended.class), (Recommended) obj, update, cache, flags));
        } else if (clazz.equals(Competition.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_CompetitionRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_model_CompetitionRealmProxy.CompetitionColumnInfo) realm.getSchema().getColumnInfo(Competition.class), (Competition) obj, update, cache, flags));
        } else if (clazz.equals(SongaNotification.class)) {
            return clazz.cast(io.realm.com_gartafen_music_notifications_model_SongaNotificationRealmProxy.copyOrUpdate(realm, (io.realm.com_gartafen_music_notifications_model_SongaNotificationRealmProxy.SongaNotificationColumnInfo) realm.getSchema().getColumnInfo(SongaNotification.class), (SongaNotification) obj, update, cache, flags));
        } else {
            // Reached for objects whose model class, after the proxy check above, is none of the
            // 36 models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through the proxy's static insert and returns nothing, so the caller gets
     * no managed copy back. The cache maps objects to Long values; it is owned by the caller and
     * may be shared across calls. This method neither reads nor clears it, and only passes it on.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same class recovery as copyOrUpdate, typed Class<?> here because no result has to be
        // cast back to a generic type. A null object fails with NullPointerException at
        // getClass().
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(Report.class)) {
            // The cast to Report cannot fail once the class has matched. The caller's cache goes
            // to the proxy, so whatever the proxy records in it is visible to later calls that
            // reuse the same map.
            io.realm.com_gartafen_music_reporting_model_ReportRealmProxy.insert(realm, (Report) object, cache);
        } else if (clazz.equals(Playlist.class)) {
            io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy.insert(realm, (Playlist) object, cache);
        } else if (clazz.equals(Track.class)) {
            io.realm.com_gartafen_music_track_model_TrackRealmProxy.insert(realm, (Track) object, cache);
        } else if (clazz.equals(Station.class)) {
            io.realm.com_gartafen_music_radio_model_StationRealmProxy.insert(realm, (Station) object, cache);
        } else if (clazz.equals(Favorite.class)) {
            io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy.insert(realm, (Favorite) object, cache);
        } else if (clazz.equals(Feedback.class)) {
            io.realm.com_gartafen_music_feedback_model_FeedbackRealmProxy.insert(realm, (Feedback) object, cache);
        } else if (clazz.equals(PrimeGenre.class)) {
            io.realm.com_gartafen_music_genre_model_PrimeGenreRealmProxy.insert(realm, (PrimeGenre) object, cache);
        } else if (clazz.equals(Genre.class)) {
            io.realm.com_gartafen_music_genre_model_GenreRealmProxy.insert(realm, (Genre) object, cache);
        } else if (clazz.equals(GenreList.class)) {
            io.realm.com_gartafen_music_genre_model_GenreListRealmProxy.insert(realm, (GenreList) object, cache);
        } else if (clazz.equals(Featured.class)) {
            io.realm.com_gartafen_music_common_model_FeaturedRealmProxy.insert(realm, (Featured) object, cache);
        } else if (clazz.equals(Wrapper.class)) {
            io.realm.com_gartafen_music_common_model_WrapperRealmProxy.insert(realm, (Wrapper) object, cache);
        } else if (clazz.equals(Releases.class)) {
            io.realm.com_gartafen_music_common_model_ReleasesRealmProxy.insert(realm, (Releases) object, cache);
        } else if (clazz.equals(Recent.class)) {
            io.realm.com_gartafen_music_common_model_RecentRealmProxy.insert(realm, (Recent) object, cache);
        } else if (clazz.equals(Queue.class)) {
            io.realm.com_gartafen_music_common_model_QueueRealmProxy.insert(realm, (Queue) object, cache);
        } else if (clazz.equals(GrooveMix.class)) {
            io.realm.com_gartafen_music_common_model_GrooveMixRealmProxy.insert(realm, (GrooveMix) object, cache);
        } else if (clazz.equals(Artwork.class)) {
            io.realm.com_gartafen_music_common_model_ArtworkRealmProxy.insert(realm, (Artwork) object, cache);
        } else if (clazz.equals(Content.class)) {
            io.realm.com_gartafen_music_common_model_ContentRealmProxy.insert(realm, (Content) object, cache);
        } else if (clazz.equals(Popular.class)) {
            io.realm.com_gartafen_music_common_model_PopularRealmProxy.insert(realm, (Popular) object, cache);
        } else if (clazz.equals(DrmKey.class)) {
            io.realm.com_gartafen_music_download_model_DrmKeyRealmProxy.insert(realm, (DrmKey) object, cache);
        } else if (clazz.equals(Downloads.class)) {
            io.realm.com_gartafen_music_download_model_DownloadsRealmProxy.insert(realm, (Downloads) object, cache);
        } else if (clazz.equals(PendingKeyFetch.class)) {
            io.realm.com_gartafen_music_download_model_PendingKeyFetchRealmProxy.insert(realm, (PendingKeyFetch) object, cache);
        } else if (clazz.equals(PendingDownloads.class)) {
            io.realm.com_gartafen_music_download_model_PendingDownloadsRealmProxy.insert(realm, (PendingDownloads) object, cache);
        } else if (clazz.equals(Country.class)) {
            io.realm.com_gartafen_music_model_CountryRealmProxy.insert(realm, (Country) object, cache);
        } else if (clazz.equals(ProfileData.class)) {
            io.realm.com_gartafen_music_model_ProfileDataRealmProxy.insert(realm, (ProfileData) object, cache);
        } else if (clazz.equals(VideoProgress.class)) {
            io.realm.com_gartafen_music_model_VideoProgressRealmProxy.insert(realm, (VideoProgress) object, cache);
        } else if (clazz.equals(Video.class)) {
            io.realm.com_gartafen_music_model_VideoRealmProxy.insert(realm, (Video) object, cache);
        } else if (clazz.equals(VideoSeries.class)) {
            io.realm.com_gartafen_music_model_VideoSeriesRealmProxy.insert(realm, (VideoSeries) object, cache);
        } else if (clazz.equals(GeoLocation.class)) {
            io.realm.com_gartafen_music_model_GeoLocationRealmProxy.insert(realm, (GeoLocation) object, cache);
        } else if (clazz.equals(Album.class)) {
            io.realm.com_gartafen_music_album_model_AlbumRealmProxy.insert(realm, (Album) object, cache);
        } else if (clazz.equals(MediaStoreAlbum.class)) {
            io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxy.insert(realm, (MediaStoreAlbum) object, cache);
        } else if (clazz.equals(MediaStoreArtist.class)) {
            io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxy.insert(realm, (MediaStoreArtist) object, cache);
        } else if (clazz.equals(Artist.class)) {
            io.realm.com_gartafen_music_artist_model_ArtistRealmProxy.insert(realm, (Artist) object, cache);
        } else if (clazz.equals(Picture.class)) {
            io.realm.com_gartafen_music_common_model_PictureRealmProxy.insert(realm, (Picture) object, cache);
        } else if (clazz.equals(Recommended.class)) {
            io.realm.com_gartafen_music_common_model_RecommendedRealmProxy.insert(realm, (Recommended) object, cache);
        } else if (clazz.equals(Competition.class)) {
            io.realm.com_gartafen_music_model_CompetitionRealmProxy.insert(realm, (Competition) object, cache);
        } else if (clazz.equals(SongaNotification.class)) {
            io.realm.com_gartafen_music_notifications_model_SongaNotificationRealmProxy.insert(realm, (SongaNotification) object, cache);
        } else {
            // Objects of classes outside the module are rejected here before anything is inserted.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection in two steps. The first element goes through its proxy's
     * single-object insert, and the remaining elements are handed, on the same iterator, to that
     * proxy's iterator-based insert. One cache is created here and shared by both steps. The first
     * element's model class decides the proxy for the entire collection.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is shared by both steps. After next() below, it already points past the
        // first element, which is how the second step avoids inserting that element twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // object stays null only when the collection is empty, and in that case it is never read.
        RealmModel object = null;
        // objects.size() is only a sizing hint. For 10 objects HashMap rounds up to 16 buckets
        // with a threshold of 12, so 10 entries fit without a resize; more entries only trigger a
        // resize. An empty collection gives capacity 0, which HashMap accepts.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection skips both steps: nothing is inserted, no exception is thrown, and
        // the new cache is discarded.
        if (iterator.hasNext()) {
            //  First iteration
            //   -- Insert object
            //   -- Fill cache for reuse.
            object = iterator.next();
            // The class is taken from the first element only, and no later element is inspected
            // here. For [Track, Track, Track] the Track proxy handles all three. A collection
            // mixing models would send the later elements to the first element's proxy, so one
            // call should carry one model type. A null first element fails with
            // NullPointerException at getClass().
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(Report.class)) {
                // Step one inserts only the first element, with the same single-object proxy
                // method that insert(Realm, RealmModel, Map) uses.
                io.realm.com_gartafen_music_reporting_model_ReportRealmProxy.insert(realm, (Report) object, cache);
            } else if (clazz.equals(Playlist.class)) {
                io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy.insert(realm, (Playlist) object, cache);
            } else if (clazz.equals(Track.class)) {
                io.realm.com_gartafen_music_track_model_TrackRealmProxy.insert(realm, (Track) object, cache);
            } else if (clazz.equals(Station.class)) {
                io.realm.com_gartafen_music_radio_model_StationRealmProxy.insert(realm, (Station) object, cache);
            } else if (clazz.equals(Favorite.class)) {
                io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy.insert(realm, (Favorite) object, cache);
            } else if (clazz.equals(Feedback.class)) {
                io.realm.com_gartafen_music_feedback_model_FeedbackRealmProxy.insert(realm, (Feedback) object, cache);
            } else if (clazz.equals(PrimeGenre.class)) {
                io.realm.com_gartafen_music_genre_model_PrimeGenreRealmProxy.insert(realm, (PrimeGenre) object, cache);
            } else if (clazz.equals(Genre.class)) {
                io.realm.com_gartafen_music_genre_model_GenreRealmProxy.insert(realm, (Genre) object, cache);
            } else if (clazz.equals(GenreList.class)) {
                io.realm.com_gartafen_music_genre_model_GenreListRealmProxy.insert(realm, (GenreList) object, cache);
            } else if (clazz.equals(Featured.class)) {
                io.realm.com_gartafen_music_common_model_FeaturedRealmProxy.insert(realm, (Featured) object, cache);
            } else if (clazz.equals(Wrapper.class)) {
                io.realm.com_gartafen_music_common_model_WrapperRealmProxy.insert(realm, (Wrapper) object, cache);
            } else if (clazz.equals(Releases.class)) {
                io.realm.com_gartafen_music_common_model_ReleasesRealmProxy.insert(realm, (Releases) object, cache);
            } else if (clazz.equals(Recent.class)) {
                io.realm.com_gartafen_music_common_model_RecentRealmProxy.insert(realm, (Recent) object, cache);
            } else if (clazz.equals(Queue.class)) {
                io.realm.com_gartafen_music_common_model_QueueRealmProxy.insert(realm, (Queue) object, cache);
            } else if (clazz.equals(GrooveMix.class)) {
                io.realm.com_gartafen_music_common_model_GrooveMixRealmProxy.insert(realm, (GrooveMix) object, cache);
            } else if (clazz.equals(Artwork.class)) {
                io.realm.com_gartafen_music_common_model_ArtworkRealmProxy.insert(realm, (Artwork) object, cache);
            } else if (clazz.equals(Content.class)) {
                io.realm.com_gartafen_music_common_model_ContentRealmProxy.insert(realm, (Content) object, cache);
            } else if (clazz.equals(Popular.class)) {
                io.realm.com_gartafen_music_common_model_PopularRealmProxy.insert(realm, (Popular) object, cache);
            } else if (clazz.equals(DrmKey.class)) {
                io.realm.com_gartafen_music_download_model_DrmKeyRealmProxy.insert(realm, (DrmKey) object, cache);
            } else if (clazz.equals(Downloads.class)) {
                io.realm.com_gartafen_music_download_model_DownloadsRealmProxy.insert(realm, (Downloads) object, cache);
            } else if (clazz.equals(PendingKeyFetch.class)) {
                io.realm.com_gartafen_music_download_model_PendingKeyFetchRealmProxy.insert(realm, (PendingKeyFetch) object, cache);
            } else if (clazz.equals(PendingDownloads.class)) {
                io.realm.com_gartafen_music_download_model_PendingDownloadsRealmProxy.insert(realm, (PendingDownloads) object, cache);
            } else if (clazz.equals(Country.class)) {
                io.realm.com_gartafen_music_model_CountryRealmProxy.insert(realm, (Country) object, cache);
            } else if (clazz.equals(ProfileData.class)) {
                io.realm.com_gartafen_music_model_ProfileDataRealmProxy.insert(realm, (ProfileData) object, cache);
            } else if (clazz.equals(VideoProgress.class)) {
                io.realm.com_gartafen_music_model_VideoProgressRealmProxy.insert(realm, (VideoProgress) object, cache);
            } else if (clazz.equals(Video.class)) {
                io.realm.com_gartafen_music_model_VideoRealmProxy.insert(realm, (Video) object, cache);
            } else if (clazz.equals(VideoSeries.class)) {
                io.realm.com_gartafen_music_model_VideoSeriesRealmProxy.insert(realm, (VideoSeries) object, cache);
            } else if (clazz.equals(GeoLocation.class)) {
                io.realm.com_gartafen_music_model_GeoLocationRealmProxy.insert(realm, (GeoLocation) object, cache);
            } else if (clazz.equals(Album.class)) {
                io.realm.com_gartafen_music_album_model_AlbumRealmProxy.insert(realm, (Album) object, cache);
            } else if (clazz.equals(MediaStoreAlbum.class)) {
                io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxy.insert(realm, (MediaStoreAlbum) object, cache);
            } else if (clazz.equals(MediaStoreArtist.class)) {
                io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxy.insert(realm, (MediaStoreArtist) object, cache);
            } else if (clazz.equals(Artist.class)) {
                io.realm.com_gartafen_music_artist_model_ArtistRealmProxy.insert(realm, (Artist) object, cache);
            } else if (clazz.equals(Picture.class)) {
                io.realm.com_gartafen_music_common_model_PictureRealmProxy.insert(realm, (Picture) object, cache);
            } else if (clazz.equals(Recommended.class)) {
                io.realm.com_gartafen_music_common_model_RecommendedRealmProxy.insert(realm, (Recommended) object, cache);
            } else if (clazz.equals(Competition.class)) {
                io.realm.com_gartafen_music_model_CompetitionRealmProxy.insert(realm, (Competition) object, cache);
            } else if (clazz.equals(SongaNotification.class)) {
                io.realm.com_gartafen_music_notifications_model_SongaNotificationRealmProxy.insert(realm, (SongaNotification) object, cache);
            } else {
                // An unknown first element throws before anything is inserted and before the
                // iterator is advanced again, so this call writes no element at all.
                throw getMissingProxyClassException(clazz);
            }
            //  Second iteration and beyond
            //   -- Insert object
            //   -- use previous cache
            if (iterator.hasNext()) {
                // Runs only when a second element exists; a one-element collection stops after
                // step one. The chain is evaluated again on the unchanged clazz, so it always
                // selects the proxy chosen in step one.
                if (clazz.equals(Report.class)) {
                    // The iterator is passed instead of the collection, so the proxy continues
                    // from the second element and consumes the rest, reusing the cache built in
                    // step one.
                    io.realm.com_gartafen_music_reporting_model_ReportRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Playlist.class)) {
                    io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Track.class)) {
                    io.realm.com_gartafen_music_track_model_TrackRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Station.class)) {
                    io.realm.com_gartafen_music_radio_model_StationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Favorite.class)) {
                    io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Feedback.class)) {
                    io.realm.com_gartafen_music_feedback_model_FeedbackRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PrimeGenre.class)) {
                    io.realm.com_gartafen_music_genre_model_PrimeGenreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Genre.class)) {
                    io.realm.com_gartafen_music_genre_model_GenreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GenreList.class)) {
                    io.realm.com_gartafen_music_genre_model_GenreListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Featured.class)) {
                    io.realm.com_gartafen_music_common_model_FeaturedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Wrapper.class)) {
                    io.realm.com_gartafen_music_common_model_WrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Releases.class)) {
                    io.realm.com_gartafen_music_common_model_ReleasesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Recent.class)) {
                    io.realm.com_gartafen_music_common_model_RecentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Queue.class)) {
                    io.realm.com_gartafen_music_common_model_QueueRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GrooveMix.class)) {
                    io.realm.com_gartafen_music_common_model_GrooveMixRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Artwork.class)) {
                    io.realm.com_gartafen_music_common_model_ArtworkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Content.class)) {
                    io.realm.com_gartafen_music_common_model_ContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Popular.class)) {
                    io.realm.com_gartafen_music_common_model_PopularRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DrmKey.class)) {
                    io.realm.com_gartafen_music_download_model_DrmKeyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Downloads.class)) {
                    io.realm.com_gartafen_music_download_model_DownloadsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PendingKeyFetch.class)) {
                    io.realm.com_gartafen_music_download_model_PendingKeyFetchRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PendingDownloads.class)) {
                    io.realm.com_gartafen_music_download_model_PendingDownloadsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Country.class)) {
                    io.realm.com_gartafen_music_model_CountryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProfileData.class)) {
                    io.realm.com_gartafen_music_model_ProfileDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VideoProgress.class)) {
                    io.realm.com_gartafen_music_model_VideoProgressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Video.class)) {
                    io.realm.com_gartafen_music_model_VideoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VideoSeries.class)) {
                    io.realm.com_gartafen_music_model_VideoSeriesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GeoLocation.class)) {
                    io.realm.com_gartafen_music_model_GeoLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Album.class)) {
                    io.realm.com_gartafen_music_album_model_AlbumRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediaStoreAlbum.class)) {
                    io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediaStoreArtist.class)) {
                    io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Artist.class)) {
                    io.realm.com_gartafen_music_artist_model_ArtistRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Picture.class)) {
                    io.realm.com_gartafen_music_common_model_PictureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Recommended.class)) {
                    io.realm.com_gartafen_music_common_model_RecommendedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Competition.class)) {
                    io.realm.com_gartafen_music_model_CompetitionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SongaNotification.class)) {
                    io.realm.com_gartafen_music_notifications_model_SongaNotificationRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object counterpart of insert that calls the proxy's insertOrUpdate instead of insert.
     * Whether an existing row is overwritten is decided there, not in this method. The class is
     * recovered as in insert, a null obj fails at getClass(), and the caller's cache is forwarded
     * untouched.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(Report.class)) {
            // Only the proxy method name differs from the matching insert branch; the realm, the
            // cast object and the cache are passed in the same order.
            io.realm.com_gartafen_music_reporting_model_ReportRealmProxy.insertOrUpdate(realm, (Report) obj, cache);
        } else if (clazz.equals(Playlist.class)) {
            io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy.insertOrUpdate(realm, (Playlist) obj, cache);
        } else if (clazz.equals(Track.class)) {
            io.realm.com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, (Track) obj, cache);
        } else if (clazz.equals(Station.class)) {
            io.realm.com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, (Station) obj, cache);
        } else if (clazz.equals(Favorite.class)) {
            io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy.insertOrUpdate(realm, (Favorite) obj, cache);
        } else if (clazz.equals(Feedback.class)) {
            io.realm.com_gartafen_music_feedback_model_FeedbackRealmProxy.insertOrUpdate(realm, (Feedback) obj, cache);
        } else if (clazz.equals(PrimeGenre.class)) {
            io.realm.com_gartafen_music_genre_model_PrimeGenreRealmProxy.insertOrUpdate(realm, (PrimeGenre) obj, cache);
        } else if (clazz.equals(Genre.class)) {
            io.realm.com_gartafen_music_genre_model_GenreRealmProxy.insertOrUpdate(realm, (Genre) obj, cache);
        } else if (clazz.equals(GenreList.class)) {
            io.realm.com_gartafen_music_genre_model_GenreListRealmProxy.insertOrUpdate(realm, (GenreList) obj, cache);
        } else if (clazz.equals(Featured.class)) {
            io.realm.com_gartafen_music_common_model_FeaturedRealmProxy.insertOrUpdate(realm, (Featured) obj, cache);
        } else if (clazz.equals(Wrapper.class)) {
            io.realm.com_gartafen_music_common_model_WrapperRealmProxy.insertOrUpdate(realm, (Wrapper) obj, cache);
        } else if (clazz.equals(Releases.class)) {
            io.realm.com_gartafen_music_common_model_ReleasesRealmProxy.insertOrUpdate(realm, (Releases) obj, cache);
        } else if (clazz.equals(Recent.class)) {
            io.realm.com_gartafen_music_common_model_RecentRealmProxy.insertOrUpdate(realm, (Recent) obj, cache);
        } else if (clazz.equals(Queue.class)) {
            io.realm.com_gartafen_music_common_model_QueueRealmProxy.insertOrUpdate(realm, (Queue) obj, cache);
        } else if (clazz.equals(GrooveMix.class)) {
            io.realm.com_gartafen_music_common_model_GrooveMixRealmProxy.insertOrUpdate(realm, (GrooveMix) obj, cache);
        } else if (clazz.equals(Artwork.class)) {
            io.realm.com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(realm, (Artwork) obj, cache);
        } else if (clazz.equals(Content.class)) {
            io.realm.com_gartafen_music_common_model_ContentRealmProxy.insertOrUpdate(realm, (Content) obj, cache);
        } else if (clazz.equals(Popular.class)) {
            io.realm.com_gartafen_music_common_model_PopularRealmProxy.insertOrUpdate(realm, (Popular) obj, cache);
        } else if (clazz.equals(DrmKey.class)) {
            io.realm.com_gartafen_music_download_model_DrmKeyRealmProxy.insertOrUpdate(realm, (DrmKey) obj, cache);
        } else if (clazz.equals(Downloads.class)) {
            io.realm.com_gartafen_music_download_model_DownloadsRealmProxy.insertOrUpdate(realm, (Downloads) obj, cache);
        } else if (clazz.equals(PendingKeyFetch.class)) {
            io.realm.com_gartafen_music_download_model_PendingKeyFetchRealmProxy.insertOrUpdate(realm, (PendingKeyFetch) obj, cache);
        } else if (clazz.equals(PendingDownloads.class)) {
            io.realm.com_gartafen_music_download_model_PendingDownloadsRealmProxy.insertOrUpdate(realm, (PendingDownloads) obj, cache);
        } else if (clazz.equals(Country.class)) {
            io.realm.com_gartafen_music_model_CountryRealmProxy.insertOrUpdate(realm, (Country) obj, cache);
        } else if (clazz.equals(ProfileData.class)) {
            io.realm.com_gartafen_music_model_ProfileDataRealmProxy.insertOrUpdate(realm, (ProfileData) obj, cache);
        } else if (clazz.equals(VideoProgress.class)) {
            io.realm.com_gartafen_music_model_VideoProgressRealmProxy.insertOrUpdate(realm, (VideoProgress) obj, cache);
        } else if (clazz.equals(Video.class)) {
            io.realm.com_gartafen_music_model_VideoRealmProxy.insertOrUpdate(realm, (Video) obj, cache);
        } else if (clazz.equals(VideoSeries.class)) {
            io.realm.com_gartafen_music_model_VideoSeriesRealmProxy.insertOrUpdate(realm, (VideoSeries) obj, cache);
        } else if (clazz.equals(GeoLocation.class)) {
            io.realm.com_gartafen_music_model_GeoLocationRealmProxy.insertOrUpdate(realm, (GeoLocation) obj, cache);
        } else if (clazz.equals(Album.class)) {
            io.realm.com_gartafen_music_album_model_AlbumRealmProxy.insertOrUpdate(realm, (Album) obj, cache);
        } else if (clazz.equals(MediaStoreAlbum.class)) {
            io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxy.insertOrUpdate(realm, (MediaStoreAlbum) obj, cache);
        } else if (clazz.equals(MediaStoreArtist.class)) {
            io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxy.insertOrUpdate(realm, (MediaStoreArtist) obj, cache);
        } else if (clazz.equals(Artist.class)) {
            io.realm.com_gartafen_music_artist_model_ArtistRealmProxy.insertOrUpdate(realm, (Artist) obj, cache);
        } else if (clazz.equals(Picture.class)) {
            io.realm.com_gartafen_music_common_model_PictureRealmProxy.insertOrUpdate(realm, (Picture) obj, cache);
        } else if (clazz.equals(Recommended.class)) {
            io.realm.com_gartafen_music_common_model_RecommendedRealmProxy.insertOrUpdate(realm, (Recommended) obj, cache);
        } else if (clazz.equals(Competition.class)) {
            io.realm.com_gartafen_music_model_CompetitionRealmProxy.insertOrUpdate(realm, (Competition) obj, cache);
        } else if (clazz.equals(SongaNotification.class)) {
            io.realm.com_gartafen_music_notifications_model_SongaNotificationRealmProxy.insertOrUpdate(realm, (SongaNotification) obj, cache);
        } else {
            // Objects of classes outside the module are rejected here, before any proxy is called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate with the same two-step shape as the collection insert: one
     * shared cache, a proxy chosen from the first element's class, and a shared iterator that
     * carries the remaining elements. An empty collection does nothing and throws nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // As in the insert variant, the map is only presized from the collection's size. Sharing
        // it between both steps is what lets the iterator-based call see the entries made for the
        // first element.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            //  First iteration
            //   -- InsertOrUpdate object.
            //   -- Fill cache for reuse.
            object = iterator.next();
            // Only the first element decides the branch. A mixed collection is therefore routed
            // wholly to the first model's proxy, and a null first element fails here with
            // NullPointerException.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(Report.class)) {
                // The first element goes through the single-object insertOrUpdate of its proxy,
                // with the cache created above.
                io.realm.com_gartafen_music_reporting_model_ReportRealmProxy.insertOrUpdate(realm, (Report) object, cache);
            } else if (clazz.equals(Playlist.class)) {
                io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy.insertOrUpdate(realm, (Playlist) object, cache);
            } else if (clazz.equals(Track.class)) {
                io.realm.com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, (Track) object, cache);
            } else if (clazz.equals(Station.class)) {
                io.realm.com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, (Station) object, cache);
            } else if (clazz.equals(Favorite.class)) {
                io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy.insertOrUpdate(realm, (Favorite) object, cache);
            } else if (clazz.equals(Feedback.class)) {
                io.realm.com_gartafen_music_feedback_model_FeedbackRealmProxy.insertOrUpdate(realm, (Feedback) object, cache);
            } else if (clazz.equals(PrimeGenre.class)) {
                io.realm.com_gartafen_music_genre_model_PrimeGenreRealmProxy.insertOrUpdate(realm, (PrimeGenre) object, cache);
            } else if (clazz.equals(Genre.class)) {
                io.realm.com_gartafen_music_genre_model_GenreRealmProxy.insertOrUpdate(realm, (Genre) object, cache);
            } else if (clazz.equals(GenreList.class)) {
                io.realm.com_gartafen_music_genre_model_GenreListRealmProxy.insertOrUpdate(realm, (GenreList) object, cache);
            } else if (clazz.equals(Featured.class)) {
                io.realm.com_gartafen_music_common_model_FeaturedRealmProxy.insertOrUpdate(realm, (Featured) object, cache);
            } else if (clazz.equals(Wrapper.class)) {
                io.realm.com_gartafen_music_common_model_WrapperRealmProxy.insertOrUpdate(realm, (Wrapper) object, cache);
            } else if (clazz.equals(Releases.class)) {
                io.realm.com_gartafen_music_common_model_ReleasesRealmProxy.insertOrUpdate(realm, (Releases) object, cache);
            } else if (clazz.equals(Recent.class)) {
                io.realm.com_gartafen_music_common_model_RecentRealmProxy.insertOrUpdate(realm, (Recent) object, cache);
            } else if (clazz.equals(Queue.class)) {
                io.realm.com_gartafen_music_common_model_QueueRealmProxy.insertOrUpdate(realm, (Queue) object, cache);
            } else if (clazz.equals(GrooveMix.class)) {
                io.realm.com_gartafen_music_common_model_GrooveMixRealmProxy.insertOrUpdate(realm, (GrooveMix) object, cache);
            } else if (clazz.equals(Artwork.class)) {
                io.realm.com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(realm, (Artwork) object, cache);
            } else if (clazz.equals(Content.class)) {
                io.realm.com_gartafen_music_common_model_ContentRealmProxy.insertOrUpdate(realm, (Content) object, cache);
            } else if (clazz.equals(Popular.class)) {
                io.realm.com_gartafen_music_common_model_PopularRealmProxy.insertOrUpdate(realm, (Popular) object, cache);
            } else if (clazz.equals(DrmKey.class)) {
                io.realm.com_gartafen_music_download_model_DrmKeyRealmProxy.insertOrUpdate(realm, (DrmKey) object, cache);
            } else if (clazz.equals(Downloads.class)) {
                io.realm.com_gartafen_music_download_model_DownloadsRealmProxy.insertOrUpdate(realm, (Downloads) object, cache);
            } else if (clazz.equals(PendingKeyFetch.class)) {
                io.realm.com_gartafen_music_download_model_PendingKeyFetchRealmProxy.insertOrUpdate(realm, (PendingKeyFetch) object, cache);
            } else if (clazz.equals(PendingDownloads.class)) {
                io.realm.com_gartafen_music_download_model_PendingDownloadsRealmProxy.insertOrUpdate(realm, (PendingDownloads) object, cache);
            } else if (clazz.equals(Country.class)) {
                io.realm.com_gartafen_music_model_CountryRealmProxy.insertOrUpdate(realm, (Country) object, cache);
            } else if (clazz.equals(ProfileData.class)) {
                io.realm.com_gartafen_music_model_ProfileDataRealmProxy.insertOrUpdate(realm, (ProfileData) object, cache);
            } else if (clazz.equals(VideoProgress.class)) {
                io.realm.com_gartafen_music_model_VideoProgressRealmProxy.insertOrUpdate(realm, (VideoProgress) object, cache);
            } else if (clazz.equals(Video.class)) {
                io.realm.com_gartafen_music_model_VideoRealmProxy.insertOrUpdate(realm, (Video) object, cache);
            } else if (clazz.equals(VideoSeries.class)) {
                io.realm.com_gartafen_music_model_VideoSeriesRealmProxy.insertOrUpdate(realm, (VideoSeries) object, cache);
            } else if (clazz.equals(GeoLocation.class)) {
                io.realm.com_gartafen_music_model_GeoLocationRealmProxy.insertOrUpdate(realm, (GeoLocation) object, cache);
            } else if (clazz.equals(Album.class)) {
                io.realm.com_gartafen_music_album_model_AlbumRealmProxy.insertOrUpdate(realm, (Album) object, cache);
            } else if (clazz.equals(MediaStoreAlbum.class)) {
                io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxy.insertOrUpdate(realm, (MediaStoreAlbum) object, cache);
            } else if (clazz.equals(MediaStoreArtist.class)) {
                io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxy.insertOrUpdate(realm, (MediaStoreArtist) object, cache);
            } else if (clazz.equals(Artist.class)) {
                io.realm.com_gartafen_music_artist_model_ArtistRealmProxy.insertOrUpdate(realm, (Artist) object, cache);
            } else if (clazz.equals(Picture.class)) {
                io.realm.com_gartafen_music_common_model_PictureRealmProxy.insertOrUpdate(realm, (Picture) object, cache);
            } else if (clazz.equals(Recommended.class)) {
                io.realm.com_gartafen_music_common_model_RecommendedRealmProxy.insertOrUpdate(realm, (Recommended) object, cache);
            } else if (clazz.equals(Competition.class)) {
                io.realm.com_gartafen_music_model_CompetitionRealmProxy.insertOrUpdate(realm, (Competition) object, cache);
            } else if (clazz.equals(SongaNotification.class)) {
                io.realm.com_gartafen_music_notifications_model_SongaNotificationRealmProxy.insertOrUpdate(realm, (SongaNotification) object, cache);
            } else {
                // An unknown first element stops the whole call before this method writes any
                // element.
                throw getMissingProxyClassException(clazz);
            }
            //  Second iteration and beyond
            //   -- InsertOrUpdate object.
            //   -- use previous cache
            if (iterator.hasNext()) {
                // The same equality test runs again on the unchanged clazz, so this chain picks
                // the proxy that handled the first element.
                if (clazz.equals(Report.class)) {
                    // The partly consumed iterator is passed, so the proxy continues at the second
                    // element. The hasNext check above ensures the proxy is never handed an
                    // exhausted iterator.
                    io.realm.com_gartafen_music_reporting_model_ReportRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Playlist.class)) {
                    io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Track.class)) {
                    io.realm.com_gartafen_music_track_model_TrackRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Station.class)) {
                    io.realm.com_gartafen_music_radio_model_StationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Favorite.class)) {
                    io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Feedback.class)) {
                    io.realm.com_gartafen_music_feedback_model_FeedbackRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PrimeGenre.class)) {
                    io.realm.com_gartafen_music_genre_model_PrimeGenreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Genre.class)) {
                    io.realm.com_gartafen_music_genre_model_GenreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GenreList.class)) {
                    io.realm.com_gartafen_music_genre_model_GenreListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Featured.class)) {
                    io.realm.com_gartafen_music_common_model_FeaturedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Wrapper.class)) {
                    io.realm.com_gartafen_music_common_model_WrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Releases.class)) {
                    io.realm.com_gartafen_music_common_model_ReleasesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Recent.class)) {
                    io.realm.com_gartafen_music_common_model_RecentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Queue.class)) {
                    io.realm.com_gartafen_music_common_model_QueueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GrooveMix.class)) {
                    io.realm.com_gartafen_music_common_model_GrooveMixRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Artwork.class)) {
                    io.realm.com_gartafen_music_common_model_ArtworkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Content.class)) {
                    io.realm.com_gartafen_music_common_model_ContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Popular.class)) {
                    io.realm.com_gartafen_music_common_model_PopularRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DrmKey.class)) {
                    io.realm.com_gartafen_music_download_model_DrmKeyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Downloads.class)) {
                    io.realm.com_gartafen_music_download_model_DownloadsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PendingKeyFetch.class)) {
                    io.realm.com_gartafen_music_download_model_PendingKeyFetchRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PendingDownloads.class)) {
                    io.realm.com_gartafen_music_download_model_PendingDownloadsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Country.class)) {
                    io.realm.com_gartafen_music_model_CountryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProfileData.class)) {
                    io.realm.com_gartafen_music_model_ProfileDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VideoProgress.class)) {
                    io.realm.com_gartafen_music_model_VideoProgressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Video.class)) {
                    io.realm.com_gartafen_music_model_VideoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VideoSeries.class)) {
                    io.realm.com_gartafen_music_model_VideoSeriesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GeoLocation.class)) {
                    io.realm.com_gartafen_music_model_GeoLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Album.class)) {
                    io.realm.com_gartafen_music_album_model_AlbumRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MediaStoreAlbum.class)) {
                    io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MediaStoreArtist.class)) {
                    io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Artist.class)) {
                    io.realm.com_gartafen_music_artist_model_ArtistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Picture.class)) {
                    io.realm.com_gartafen_music_common_model_PictureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Recommended.class)) {
                    io.realm.com_gartafen_music_common_model_RecommendedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Competition.class)) {
                    io.realm.com_gartafen_music_model_CompetitionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SongaNotification.class)) {
                    io.realm.com_gartafen_music_notifications_model_SongaNotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class here comes from the caller rather than from an instance, so checkClass guards
        // it before dispatch, as in createColumnInfo.
        checkClass(clazz);

        if (clazz.equals(Report.class)) {
            // clazz.cast converts the proxy's result to E and throws ClassCastException if the
            // result is not an instance of the requested class.
            return clazz.cast(io.realm.com_gartafen_music_reporting_model_ReportRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Playlist.class)) {
            return clazz.cast(io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Track.class)) {
            return clazz.cast(io.realm.com_gartafen_music_track_model_TrackRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Station.class)) {
            return clazz.cast(io.realm.com_gartafen_music_radio_model_StationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Favorite.class)) {
            return clazz.cast(io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Feedback.class)) {
            return clazz.cast(io.realm.com_gartafen_music_feedback_model_FeedbackRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PrimeGenre.class)) {
            return clazz.cast(io.realm.com_gartafen_music_genre_model_PrimeGenreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Genre.class)) {
            return clazz.cast(io.realm.com_gartafen_music_genre_model_GenreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GenreList.class)) {
            return clazz.cast(io.realm.com_gartafen_music_genre_model_GenreListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Featured.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_FeaturedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Wrapper.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_WrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Releases.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_ReleasesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Recent.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_RecentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Queue.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_QueueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GrooveMix.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_GrooveMixRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Artwork.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_ArtworkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Content.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_ContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Popular.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_PopularRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DrmKey.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_DrmKeyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Downloads.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_DownloadsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PendingKeyFetch.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_PendingKeyFetchRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PendingDownloads.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_PendingDownloadsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Country.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileData.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_ProfileDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VideoProgress.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_VideoProgressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Video.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_VideoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VideoSeries.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_VideoSeriesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GeoLocation.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_GeoLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Album.class)) {
            return clazz.cast(io.realm.com_gartafen_music_album_model_AlbumRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaStoreAlbum.class)) {
            return clazz.cast(io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaStoreArtist.class)) {
            return clazz.cast(io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Artist.class)) {
            return clazz.cast(io.realm.com_gartafen_music_artist_model_ArtistRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Picture.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_PictureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Recommended.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_RecommendedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Competition.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_CompetitionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SongaNotification.class)) {
            return clazz.cast(io.realm.com_gartafen_music_notifications_model_SongaNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // A class that passes checkClass but matches none of the 36 branches is rejected
            // before the JSON object is read.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Stream counterpart of createOrUpdateUsingJsonObject. It reads one object from an
     * android.util.JsonReader positioned by the caller and passes no update flag, so only creation
     * is requested. An IOException propagates unchanged, and this method does not close the
     * reader.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before the reader is touched, so a rejected class leaves the stream
        // where the caller put it.
        checkClass(clazz);

        if (clazz.equals(Report.class)) {
            // The reader is forwarded, not copied, so it advances as the proxy reads. Where it
            // stops afterwards depends on the proxy.
            return clazz.cast(io.realm.com_gartafen_music_reporting_model_ReportRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Playlist.class)) {
            return clazz.cast(io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Track.class)) {
            return clazz.cast(io.realm.com_gartafen_music_track_model_TrackRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Station.class)) {
            return clazz.cast(io.realm.com_gartafen_music_radio_model_StationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Favorite.class)) {
            return clazz.cast(io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Feedback.class)) {
            return clazz.cast(io.realm.com_gartafen_music_feedback_model_FeedbackRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PrimeGenre.class)) {
            return clazz.cast(io.realm.com_gartafen_music_genre_model_PrimeGenreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Genre.class)) {
            return clazz.cast(io.realm.com_gartafen_music_genre_model_GenreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GenreList.class)) {
            return clazz.cast(io.realm.com_gartafen_music_genre_model_GenreListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Featured.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_FeaturedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Wrapper.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_WrapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Releases.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_ReleasesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Recent.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_RecentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Queue.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_QueueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GrooveMix.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_GrooveMixRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Artwork.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_ArtworkRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Content.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_ContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Popular.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_PopularRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DrmKey.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_DrmKeyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Downloads.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_DownloadsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PendingKeyFetch.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_PendingKeyFetchRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PendingDownloads.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_PendingDownloadsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Country.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_CountryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProfileData.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_ProfileDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VideoProgress.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_VideoProgressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Video.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_VideoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VideoSeries.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_VideoSeriesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GeoLocation.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_GeoLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Album.class)) {
            return clazz.cast(io.realm.com_gartafen_music_album_model_AlbumRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MediaStoreAlbum.class)) {
            return clazz.cast(io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MediaStoreArtist.class)) {
            return clazz.cast(io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Artist.class)) {
            return clazz.cast(io.realm.com_gartafen_music_artist_model_ArtistRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Picture.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_PictureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Recommended.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_RecommendedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Competition.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_CompetitionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SongaNotification.class)) {
            return clazz.cast(io.realm.com_gartafen_music_notifications_model_SongaNotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Unknown classes are rejected before anything is read from the reader, so the stream
            // position is unchanged in that case.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a copy of an object through its proxy's static createDetachedCopy. The current
     * depth is passed as 0 and maxDepth is passed as the limit, so the limit counts from the
     * object given here. The caller's map of RealmObjectProxy.CacheData entries is forwarded
     * unchanged and may be shared with other calls.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass is taken without the instanceof RealmObjectProxy test used in
        // copyOrUpdate and insert, so the argument is expected to be a proxy whose direct
        // superclass is the model class. A null argument fails here with NullPointerException.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // For example a managed Album resolves to Album.class through its proxy's superclass and
        // matches on the 29th comparison of this chain.
        if (clazz.equals(Report.class)) {
            // The 0 is the depth at which copying starts. The cast to the model type cannot fail
            // once the superclass has matched.
            return clazz.cast(io.realm.com_gartafen_music_reporting_model_ReportRealmProxy.createDetachedCopy((Report) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Playlist.class)) {
            return clazz.cast(io.realm.com_gartafen_music_playlist_model_PlaylistRealmProxy.createDetachedCopy((Playlist) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Track.class)) {
            return clazz.cast(io.realm.com_gartafen_music_track_model_TrackRealmProxy.createDetachedCopy((Track) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Station.class)) {
            return clazz.cast(io.realm.com_gartafen_music_radio_model_StationRealmProxy.createDetachedCopy((Station) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Favorite.class)) {
            return clazz.cast(io.realm.com_gartafen_music_favorite_model_FavoriteRealmProxy.createDetachedCopy((Favorite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Feedback.class)) {
            return clazz.cast(io.realm.com_gartafen_music_feedback_model_FeedbackRealmProxy.createDetachedCopy((Feedback) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PrimeGenre.class)) {
            return clazz.cast(io.realm.com_gartafen_music_genre_model_PrimeGenreRealmProxy.createDetachedCopy((PrimeGenre) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Genre.class)) {
            return clazz.cast(io.realm.com_gartafen_music_genre_model_GenreRealmProxy.createDetachedCopy((Genre) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GenreList.class)) {
            return clazz.cast(io.realm.com_gartafen_music_genre_model_GenreListRealmProxy.createDetachedCopy((GenreList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Featured.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_FeaturedRealmProxy.createDetachedCopy((Featured) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Wrapper.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_WrapperRealmProxy.createDetachedCopy((Wrapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Releases.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_ReleasesRealmProxy.createDetachedCopy((Releases) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Recent.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_RecentRealmProxy.createDetachedCopy((Recent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Queue.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_QueueRealmProxy.createDetachedCopy((Queue) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GrooveMix.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_GrooveMixRealmProxy.createDetachedCopy((GrooveMix) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Artwork.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_ArtworkRealmProxy.createDetachedCopy((Artwork) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Content.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_ContentRealmProxy.createDetachedCopy((Content) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Popular.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_PopularRealmProxy.createDetachedCopy((Popular) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DrmKey.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_DrmKeyRealmProxy.createDetachedCopy((DrmKey) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Downloads.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_DownloadsRealmProxy.createDetachedCopy((Downloads) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PendingKeyFetch.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_PendingKeyFetchRealmProxy.createDetachedCopy((PendingKeyFetch) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PendingDownloads.class)) {
            return clazz.cast(io.realm.com_gartafen_music_download_model_PendingDownloadsRealmProxy.createDetachedCopy((PendingDownloads) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Country.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_CountryRealmProxy.createDetachedCopy((Country) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileData.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_ProfileDataRealmProxy.createDetachedCopy((ProfileData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VideoProgress.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_VideoProgressRealmProxy.createDetachedCopy((VideoProgress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Video.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_VideoRealmProxy.createDetachedCopy((Video) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VideoSeries.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_VideoSeriesRealmProxy.createDetachedCopy((VideoSeries) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GeoLocation.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_GeoLocationRealmProxy.createDetachedCopy((GeoLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Album.class)) {
            return clazz.cast(io.realm.com_gartafen_music_album_model_AlbumRealmProxy.createDetachedCopy((Album) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediaStoreAlbum.class)) {
            return clazz.cast(io.realm.com_gartafen_music_album_model_MediaStoreAlbumRealmProxy.createDetachedCopy((MediaStoreAlbum) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediaStoreArtist.class)) {
            return clazz.cast(io.realm.com_gartafen_music_artist_model_MediaStoreArtistRealmProxy.createDetachedCopy((MediaStoreArtist) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Artist.class)) {
            return clazz.cast(io.realm.com_gartafen_music_artist_model_ArtistRealmProxy.createDetachedCopy((Artist) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Picture.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_PictureRealmProxy.createDetachedCopy((Picture) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Recommended.class)) {
            return clazz.cast(io.realm.com_gartafen_music_common_model_RecommendedRealmProxy.createDetachedCopy((Recommended) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Competition.class)) {
            return clazz.cast(io.realm.com_gartafen_music_model_CompetitionRealmProxy.createDetachedCopy((Competition) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SongaNotification.class)) {
            return clazz.cast(io.realm.com_gartafen_music_notifications_model_SongaNotificationRealmProxy.createDetachedCopy((SongaNotification) realmObject, 0, maxDepth, cache));
        } else {
            // A realmObject whose superclass is none of the 36 models reaches this exception, and
            // no copy is made.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true unconditionally. The value depends on no field or argument, so it is the same
     * for every instance and every call.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
