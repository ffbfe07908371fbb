/*
 * A Realm-stored record of one received push message, keyed by messageId, with a read flag that
 * starts false.
 */
package com.gartafen.music.notifications.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SongaNotification : RealmObject() {

  @PrimaryKey
  var messageId: String? = null

  var title: String? = null
  var message: String? = null
  var itemType: String? = null
  var imageUrl: String? = null
  var itemId: String? = null
  var timeStamp: String? = null
  var isRead: Boolean = false
}
