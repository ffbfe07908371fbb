/*
 * Declares the Realm getter and setter pairs for a pending downloads record, which holds a string
 * id with lists of tracks and videos.
 */
package io.realm;

import com.gartafen.music.model.Video;
import com.gartafen.music.track.model.Track;

public interface com_gartafen_music_download_model_PendingDownloadsRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<Track> realmGet$tracks();
    public void realmSet$tracks(RealmList<Track> value);
    public RealmList<Video> realmGet$videos();
    public void realmSet$videos(RealmList<Video> value);
}
