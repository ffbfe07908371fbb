/*
 * Fills a popup list with the menus strings, one popup_list_item row per entry, in the regular
 * font. Rows are reused through a holder kept in the view's tag, so the label lookup runs once per
 * inflated row.
 */
package com.gartafen.music.common.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.gartafen.music.R
import com.gartafen.music.utils.FontUtils

class PopupAdapter(private val c: Context, private val menus: ArrayList<String>) :
        ArrayAdapter<String>(c, android.R.layout.simple_list_item_1) {
    private inner class ViewHolder {
        internal var name: TextView? = null
    }

    override fun getCount(): Int {
        return menus.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            // c must be an Activity, or this cast throws ClassCastException.
            val inflater = (c as Activity).layoutInflater
            convertView = inflater.inflate(R.layout.popup_list_item, parent, false)
            holder = ViewHolder()
            holder.name = convertView!!.findViewById(R.id.menu_item)
            convertView.tag = holder
        } else
            holder = convertView.tag as ViewHolder
        // Text and typeface are set on every call, since a recycled row still shows its previous
        // item.
        holder.name?.text = menus[position]
        holder.name?.typeface = FontUtils.getRegularTypeface()
        return convertView
    }
}
