/*
 * Makes a Realm favorite proxy parcelable by passing it to the Favorite parcelable constructor,
 * and adds no behavior of its own.
 */
package io.realm;

import com.gartafen.music.favorite.model.Favorite$$Parcelable;

public class com_gartafen_music_favorite_model_FavoriteRealmProxy$$Parcelable extends Favorite$$Parcelable {

    public com_gartafen_music_favorite_model_FavoriteRealmProxy$$Parcelable(com_gartafen_music_favorite_model_FavoriteRealmProxy proxy) {
        super(proxy);
    }

}
