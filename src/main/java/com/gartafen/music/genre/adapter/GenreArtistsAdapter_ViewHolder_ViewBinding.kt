/*
 * Assigns the holder's three view fields by looking up required ids in the row view and casting
 * them to their types. unbind only drops this object's reference to the holder, and calling it a
 * second time throws IllegalStateException.
 */
package com.gartafen.music.genre.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.gartafen.music.R

class GenreArtistsAdapter_ViewHolder_ViewBinding @UiThread
constructor(target: GenreArtistsAdapter.ViewHolder, view: View) : Unbinder {
  private var target: GenreArtistsAdapter.ViewHolder? = target

  init {
    target.art = Utils.findRequiredViewAsType(view, R.id.art, "field 'art'", ImageView::class.java)
    target.layout = Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", LinearLayout::class.java)
    target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView::class.java)
  }

  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")

    this.target = null
  }

}
