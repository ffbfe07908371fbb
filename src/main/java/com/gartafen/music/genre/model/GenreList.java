/*
 * Stores an ordered list of genres in Realm under a primary key id; setId is the only way to reach
 * that id, since no getter for it exists.
 */
package com.gartafen.music.genre.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GenreList extends RealmObject {

    @PrimaryKey
    private String id;

    private RealmList<Genre> genres;

    public GenreList() {

    }

    public void setGenres(RealmList<Genre> genres) {
        this.genres = genres;
    }

    public RealmList<Genre> getGenres() {
        return genres;
    }

    public void setId(String id) {
        this.id = id;
    }
}
