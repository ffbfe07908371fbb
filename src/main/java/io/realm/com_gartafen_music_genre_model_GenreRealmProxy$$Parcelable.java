/*
 * Makes a Realm genre proxy parcelable by passing it to the Genre parcelable constructor, and adds
 * nothing else.
 */
package io.realm;

import com.gartafen.music.genre.model.Genre$$Parcelable;

public class com_gartafen_music_genre_model_GenreRealmProxy$$Parcelable extends Genre$$Parcelable {

    public com_gartafen_music_genre_model_GenreRealmProxy$$Parcelable(com_gartafen_music_genre_model_GenreRealmProxy proxy) {
        super(proxy);
    }

}
