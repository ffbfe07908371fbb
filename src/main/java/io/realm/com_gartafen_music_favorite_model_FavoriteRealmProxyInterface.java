/*
 * Declares the Realm getter and setter pairs for a favorites record: a string id and user id, plus
 * lists of albums, artists, featured items, playlists, video series, stations, tracks and videos.
 */
package io.realm;

import com.gartafen.music.album.model.Album;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.common.model.Featured;
import com.gartafen.music.model.Video;
import com.gartafen.music.model.VideoSeries;
import com.gartafen.music.playlist.model.Playlist;
import com.gartafen.music.radio.model.Station;
import com.gartafen.music.track.model.Track;

public interface com_gartafen_music_favorite_model_FavoriteRealmProxyInterface {
    public RealmList<Album> realmGet$albums();
    public void realmSet$albums(RealmList<Album> value);
    public RealmList<Artist> realmGet$artists();
    public void realmSet$artists(RealmList<Artist> value);
    public RealmList<Featured> realmGet$featured();
    public void realmSet$featured(RealmList<Featured> value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<Playlist> realmGet$playlists();
    public void realmSet$playlists(RealmList<Playlist> value);
    /**
     * The list of video series is exposed under the field name series, so its accessors are
     * realmGet$series and realmSet$series.
     */
    public RealmList<VideoSeries> realmGet$series();
    public void realmSet$series(RealmList<VideoSeries> value);
    public RealmList<Station> realmGet$stations();
    public void realmSet$stations(RealmList<Station> value);
    public RealmList<Track> realmGet$tracks();
    public void realmSet$tracks(RealmList<Track> value);
    /**
     * The userId is a plain string kept alongside id, and nothing here links it to a user object
     * or checks its value.
     */
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public RealmList<Video> realmGet$videos();
    public void realmSet$videos(RealmList<Video> value);
}
