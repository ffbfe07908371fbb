/*
 * Declares the Realm getter and setter pairs for a string id and a list of genres.
 */
package io.realm;

import com.gartafen.music.genre.model.Genre;

public interface com_gartafen_music_genre_model_GenreListRealmProxyInterface {
    public RealmList<Genre> realmGet$genres();
    public void realmSet$genres(RealmList<Genre> value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
