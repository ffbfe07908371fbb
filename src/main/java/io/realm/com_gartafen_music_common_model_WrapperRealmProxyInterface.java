/*
 * Declares the Realm getter and setter pairs for a wrapper record that groups albums, artists,
 * playlists, stations and tracks in Realm lists under one string id, along with an int source.
 */
package io.realm;

import com.gartafen.music.album.model.Album;
import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.playlist.model.Playlist;
import com.gartafen.music.radio.model.Station;
import com.gartafen.music.track.model.Track;

public interface com_gartafen_music_common_model_WrapperRealmProxyInterface {
    public RealmList<Album> realmGet$albums();
    public void realmSet$albums(RealmList<Album> value);
    public RealmList<Artist> realmGet$artists();
    public void realmSet$artists(RealmList<Artist> value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<Playlist> realmGet$playlists();
    public void realmSet$playlists(RealmList<Playlist> value);
    /**
     * Source is the only primitive field here, so unlike the string id and the list fields it can
     * never read back as null.
     */
    public int realmGet$source();
    public void realmSet$source(int value);
    public RealmList<Station> realmGet$stations();
    public void realmSet$stations(RealmList<Station> value);
    public RealmList<Track> realmGet$tracks();
    public void realmSet$tracks(RealmList<Track> value);
}
