/*
 * Shows the profile menu as a RecyclerView list: each DrawerItem supplies an icon and title, and
 * tapping a row starts the activity at the same index in intents. The ViewHolder binds its three
 * views through ButterKnife when created, and onBindViewHolder sets their content and the click
 * listener.
 */
package com.gartafen.music.common.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.gartafen.music.R
import com.gartafen.music.common.activity.Library
import com.gartafen.music.download.activity.DownloadsActivity
import com.gartafen.music.favorite.activity.Favorites
import com.gartafen.music.model.DrawerItem
import com.gartafen.music.playlist.activity.Collections
import com.gartafen.music.utils.FontUtils

class ProfileItemsAdapter(
    private val context: Context,
    private val drawerItems: ArrayList<DrawerItem>
) : RecyclerView.Adapter<ProfileItemsAdapter.ViewHolder>() {
    /**
     * Order matters: row 0 opens Favorites, 1 Collections, 2 DownloadsActivity and 3 Library, so
     * drawerItems must list items in that order, and tapping a fifth row would throw
     * ArrayIndexOutOfBoundsException.
     */
    private val intents = arrayOf<Class<*>>(
        Favorites::class.java,
        Collections::class.java,
        DownloadsActivity::class.java,
        Library::class.java
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.profile_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = drawerItems[holder.adapterPosition]
        holder.title.typeface = FontUtils.getRegularTypeface()
        holder.icon.setImageResource(item.icon)
        holder.title.text = item.title
        // The position is read again inside the listener, so a row that has moved since binding
        // still opens the activity for its current index.
        holder.layout.setOnClickListener {
            context.startActivity(
                Intent(
                    context, intents[holder
                        .adapterPosition]
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return drawerItems.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.layout)
        lateinit var layout: RelativeLayout
        @BindView(R.id.icon)
        lateinit var icon: ImageView
        @BindView(butterknife.R.id.title)
        lateinit var title: TextView

        init {
            ButterKnife.bind(this, view)
        }
    }
}
