package io.realm;

import com.gartafen.music.common.model.Artwork;

/**
 * Accessors of the persisted fields of MediaStoreArtist, as Realm's annotation processor writes them.
 */
public interface com_gartafen_music_artist_model_MediaStoreArtistRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<Artwork> realmGet$artwork();
    public void realmSet$artwork(RealmList<Artwork> value);
}
