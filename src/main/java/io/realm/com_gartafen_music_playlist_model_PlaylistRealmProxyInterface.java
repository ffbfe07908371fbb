/*
 * Declares realmGet$/realmSet$ accessor pairs for a playlist's fields: several String fields, two
 * boolean flags, and three RealmList collections holding Artwork, Track and Station objects.
 */
package io.realm;

import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.radio.model.Station;
import com.gartafen.music.track.model.Track;

public interface com_gartafen_music_playlist_model_PlaylistRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Setters for the three list fields take a whole RealmList of the element type, not single
     * elements.
     */
    public RealmList<Artwork> realmGet$artwork();
    public void realmSet$artwork(RealmList<Artwork> value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public RealmList<Track> realmGet$tracks();
    public void realmSet$tracks(RealmList<Track> value);
    public RealmList<Station> realmGet$stations();
    public void realmSet$stations(RealmList<Station> value);
    public String realmGet$creator();
    public void realmSet$creator(String value);
    /**
     * shared and curated are primitive booleans, so neither can be null.
     */
    public boolean realmGet$shared();
    public void realmSet$shared(boolean value);
    public boolean realmGet$curated();
    public void realmSet$curated(boolean value);
}
