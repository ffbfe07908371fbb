/*
 * Declares getter and setter pairs for Album's nine persisted fields: seven strings, a Track list
 * and an Artwork list.
 */
package io.realm;

import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.track.model.Track;

/**
 * Accessors of the persisted fields of Album, as Realm's annotation processor writes them.
 */
public interface com_gartafen_music_album_model_AlbumRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$artist();
    public void realmSet$artist(String value);
    public String realmGet$labelName();
    public void realmSet$labelName(String value);
    public String realmGet$publisherName();
    public void realmSet$publisherName(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$artistId();
    public void realmSet$artistId(String value);
    public String realmGet$artistBio();
    public void realmSet$artistBio(String value);
    /**
     * These two lists, typed to the Track and Artwork models, link an album to its tracks and
     * artwork.
     */
    public RealmList<Track> realmGet$tracks();
    public void realmSet$tracks(RealmList<Track> value);
    public RealmList<Artwork> realmGet$artwork();
    public void realmSet$artwork(RealmList<Artwork> value);
}
