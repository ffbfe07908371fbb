/*
 * Shows a list of DrawerItem features in a RecyclerView with one row per item. onCreateViewHolder
 * inflates the row layout, onBindViewHolder hands the holder its item, and the holder binds its
 * TextView and fills in the title, a medium typeface and the icon.
 */
package com.gartafen.music.onboarding.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.gartafen.music.R
import com.gartafen.music.model.DrawerItem
import com.gartafen.music.utils.FontUtils

class FeaturesAdapter(private val context: Context, private val features: ArrayList<DrawerItem>) : RecyclerView.Adapter<FeaturesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.features_layout_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return features.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(context, features[holder.adapterPosition])
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.featureDescription)
        lateinit var desc: TextView

        fun bindItems(context: Context, feature: DrawerItem) {
            // desc is a lateinit field, so this bind must run before desc is read below; it runs
            // again each time a reused holder is bound.
            ButterKnife.bind(this, itemView)
            desc.text = feature.title
            desc.typeface = FontUtils.getMediumTypeface()

            // The getDrawable overload taking a theme exists from API 21, hence this gate; on
            // older versions the row shows its title with no icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                desc.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(feature.icon, null), null, null, null)
            }
        }
    }
}
