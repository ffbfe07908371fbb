/*
 * Shows menu entries as RecyclerView rows, each with an icon and a title in a medium typeface, and
 * reports a tap as the index of that row. Every row is inflated from one layout. On bind, the
 * adapter takes the item at the holder's adapter position and hands it to the holder. The holder
 * attaches its views, sets the click handler for that index and fills in the content.
 */
package com.gartafen.music.promo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.gartafen.music.R
import com.gartafen.music.model.DrawerItem
import com.gartafen.music.utils.FontUtils
import org.jetbrains.anko.imageResource

class PromoMenuAdapter(
        private val menuItems: ArrayList<DrawerItem>,
        private val clickListener: ClickListener)
    :RecyclerView.Adapter<PromoMenuAdapter.ViewHolder>(){


    override fun onCreateViewHolder(parent:ViewGroup, p1:Int) : ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.promo_menu_item_layout, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount():Int {
        return menuItems.size
    }

    /**
     * The same adapterPosition is used to pick the item and is passed on to bindItems, so the
     * click listener reports the index of the item the row shows.
     */
    override fun onBindViewHolder(holder:ViewHolder, p1:Int) {
        val menuItem = menuItems[holder.adapterPosition]
        holder.bindItems(menuItem, holder.adapterPosition)
    }

    interface ClickListener {
        fun onItemClick(position:Int)
    }


    inner class ViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.icon)
        lateinit var icon: ImageView

        @BindView(R.id.menu_title)
        lateinit var name:TextView

        @BindView(R.id.parent_layout)
        lateinit var parentLayout:LinearLayout

        /**
         * ButterKnife.bind fills the three lateinit fields from itemView, and it has to run before
         * they are read below, or reading them throws UninitializedPropertyAccessException.
         */
        fun bindItems(menuItem:DrawerItem, position:Int) {
            ButterKnife.bind(this, itemView)
            // The listener is replaced on every bind, so a recycled row reports the position it
            // was last bound with.
            parentLayout.setOnClickListener(object:View.OnClickListener {
                override fun onClick(view: View) {
                    clickListener.onItemClick(position)
                }
            })
            // menuItem.icon is used as a drawable resource id.
            icon.imageResource = menuItem.icon
            name.text = menuItem.title
            name.typeface = FontUtils.getMediumTypeface()
        }
    }
}
