/*
 * Realm record that stores a picture's source string under its title, which serves as the primary
 * key.
 */
package com.gartafen.music.common.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Picture(
        @PrimaryKey var title: String? = null,
        var src: String? = null) : RealmObject()
