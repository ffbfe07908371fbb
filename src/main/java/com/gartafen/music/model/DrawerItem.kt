/*
 * Holds one drawer entry's title text and its icon as an Int.
 */
package com.gartafen.music.model

class DrawerItem(val title: String, val icon: Int)
