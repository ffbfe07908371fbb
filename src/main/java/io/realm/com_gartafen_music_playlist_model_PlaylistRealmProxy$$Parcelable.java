/*
 * Subclass of Playlist$$Parcelable whose only constructor takes a Playlist proxy and passes it
 * unchanged to its superclass constructor.
 */
package io.realm;

import com.gartafen.music.playlist.model.Playlist$$Parcelable;

public class com_gartafen_music_playlist_model_PlaylistRealmProxy$$Parcelable extends Playlist$$Parcelable {

    public com_gartafen_music_playlist_model_PlaylistRealmProxy$$Parcelable(com_gartafen_music_playlist_model_PlaylistRealmProxy playlist$model) {
        super(playlist$model);
    }

}
