package io.realm;

import com.gartafen.music.common.model.Artwork;

/**
 * Accessors of the persisted fields of MediaStoreAlbum, as Realm's annotation processor writes them.
 */
public interface com_gartafen_music_album_model_MediaStoreAlbumRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public RealmList<Artwork> realmGet$artwork();
    public void realmSet$artwork(RealmList<Artwork> value);
}
