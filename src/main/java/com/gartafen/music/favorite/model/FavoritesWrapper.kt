/*
 * Gson-mapped holder whose "favorite" JSON field fills favorite.
 */
package com.gartafen.music.favorite.model

import com.google.gson.annotations.SerializedName

class FavoritesWrapper(@field:SerializedName("favorite")
                       internal var favorite: Favs)
