/*
 * Declares realmGet$/realmSet$ accessor pairs for a track's fields: String identifiers and
 * metadata, RealmList collections of Genre and Artwork, a boxed Integer premium value and a
 * primitive isFromSD flag.
 */
package io.realm;

import com.gartafen.music.common.model.Artwork;
import com.gartafen.music.genre.model.Genre;

public interface com_gartafen_music_track_model_TrackRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$stream();
    public void realmSet$stream(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * duration is typed as a String, not a number, so any arithmetic on it needs parsing first.
     */
    public String realmGet$duration();
    public void realmSet$duration(String value);
    public String realmGet$albumTitle();
    public void realmSet$albumTitle(String value);
    public String realmGet$albumId();
    public void realmSet$albumId(String value);
    public RealmList<Genre> realmGet$genres();
    public void realmSet$genres(RealmList<Genre> value);
    public String realmGet$artist();
    public void realmSet$artist(String value);
    public String realmGet$artistId();
    public void realmSet$artistId(String value);
    public RealmList<Artwork> realmGet$artwork();
    public void realmSet$artwork(RealmList<Artwork> value);
    /**
     * premium is a boxed Integer, so unlike isFromSD it can hold null; unboxing a null result into
     * an int throws NullPointerException.
     */
    public Integer realmGet$premium();
    public void realmSet$premium(Integer value);
    public String realmGet$providerId();
    public void realmSet$providerId(String value);
    public boolean realmGet$isFromSD();
    public void realmSet$isFromSD(boolean value);
}
