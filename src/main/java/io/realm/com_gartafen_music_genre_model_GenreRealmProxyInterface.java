/*
 * Declares the Realm getter and setter pairs for a genre: a string id and name, a list of artwork,
 * and lists of albums, artists, playlists, video series and tracks.
 */
package io.realm;

import com.gartafen.music.album.model.Album;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.genre.model.Genre;
import com.gartafen.music.model.VideoSeries;
import com.gartafen.music.playlist.model.Playlist;
import com.gartafen.music.track.model.Track;

public interface com_gartafen_music_genre_model_GenreRealmProxyInterface {
    public RealmList<Album> realmGet$albums();
    public void realmSet$albums(RealmList<Album> value);
    public RealmList<Artist> realmGet$artists();
    public void realmSet$artists(RealmList<Artist> value);
    /**
     * Artwork is a list here, unlike the single Picture held by a competition.
     */
    public RealmList<Artwork> realmGet$artwork();
    public void realmSet$artwork(RealmList<Artwork> value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<Playlist> realmGet$playlists();
    public void realmSet$playlists(RealmList<Playlist> value);
    public RealmList<VideoSeries> realmGet$series();
    public void realmSet$series(RealmList<VideoSeries> value);
    /**
     * Subgenres holds Genre objects, so genres can nest inside one another, and nothing at this
     * layer stops a genre from listing itself.
     */
    public RealmList<Genre> realmGet$subgenres();
    public void realmSet$subgenres(RealmList<Genre> value);
    public RealmList<Track> realmGet$tracks();
    public void realmSet$tracks(RealmList<Track> value);
}
