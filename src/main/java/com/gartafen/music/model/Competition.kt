/*
 * Realm-persisted competition record keyed by id, with name, status, start and end date strings
 * and a picture.
 */
package com.gartafen.music.model

import com.gartafen.music.common.model.Picture

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Competition : RealmObject() {
    @PrimaryKey
    var id: String? = null
    var name: String? = null
    var status: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var picture: Picture? = null
}
