/*
 * Subclasses Album$$Parcelable with one constructor that passes an Album proxy unchanged to the
 * superclass, adding nothing else.
 */
package io.realm;

import com.gartafen.music.album.model.Album$$Parcelable;

@SuppressWarnings("unused")
public class com_gartafen_music_album_model_AlbumRealmProxy$$Parcelable extends Album$$Parcelable {
    public com_gartafen_music_album_model_AlbumRealmProxy$$Parcelable(com_gartafen_music_album_model_AlbumRealmProxy proxy) {
        super(proxy);
    }
}
