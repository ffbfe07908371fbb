/*
 * Declares the Realm getter and setter pairs for a downloads record that keeps lists of albums,
 * playlists, tracks and videos under a single id.
 */
package io.realm;

import com.gartafen.music.album.model.Album;
import com.gartafen.music.model.Video;
import com.gartafen.music.playlist.model.Playlist;
import com.gartafen.music.track.model.Track;

public interface com_gartafen_music_download_model_DownloadsRealmProxyInterface {
    public RealmList<Album> realmGet$albums();
    public void realmSet$albums(RealmList<Album> value);
    /**
     * The id is a primitive int here, not a String as in the pending downloads and pending key
     * fetch records, so it can never be null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public RealmList<Playlist> realmGet$playlists();
    public void realmSet$playlists(RealmList<Playlist> value);
    public RealmList<Track> realmGet$tracks();
    public void realmSet$tracks(RealmList<Track> value);
    public RealmList<Video> realmGet$videos();
    public void realmSet$videos(RealmList<Video> value);
}
