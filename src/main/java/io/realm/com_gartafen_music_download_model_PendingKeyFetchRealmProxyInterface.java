/*
 * Declares Realm getter and setter pairs with the same shape as the pending downloads record, a
 * string id with track and video lists, for a separate record.
 */
package io.realm;

import com.gartafen.music.model.Video;
import com.gartafen.music.track.model.Track;

public interface com_gartafen_music_download_model_PendingKeyFetchRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<Track> realmGet$tracks();
    public void realmSet$tracks(RealmList<Track> value);
    public RealmList<Video> realmGet$videos();
    public void realmSet$videos(RealmList<Video> value);
}
