/*
 * Declares the getter and setter pairs through which Realm reads and writes a release's string id
 * and its lists of artists and tracks.
 */
package io.realm;

import com.gartafen.music.artist.model.Artist;
import com.gartafen.music.track.model.Track;

public interface com_gartafen_music_common_model_ReleasesRealmProxyInterface {
    public RealmList<Artist> realmGet$artists();
    public void realmSet$artists(RealmList<Artist> value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<Track> realmGet$tracks();
    public void realmSet$tracks(RealmList<Track> value);
}
