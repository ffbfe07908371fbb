/*
 * Declares getter and setter pairs for Artist's six persisted fields: the id, name and bio
 * strings, and lists of Artwork, Track and Album.
 */
package io.realm;

import com.gartafen.music.album.model.Album;
import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.track.model.Track;

/**
 * Accessors of the persisted fields of Artist, as Realm's annotation processor writes them.
 */
public interface com_gartafen_music_artist_model_ArtistRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<Artwork> realmGet$artwork();
    public void realmSet$artwork(RealmList<Artwork> value);
    public RealmList<Track> realmGet$tracks();
    public void realmSet$tracks(RealmList<Track> value);
    /**
     * Album's own accessors also include a tracks list, so an artist reaches tracks both directly
     * and through its albums.
     */
    public RealmList<Album> realmGet$albums();
    public void realmSet$albums(RealmList<Album> value);
    public String realmGet$bio();
    public void realmSet$bio(String value);
}
