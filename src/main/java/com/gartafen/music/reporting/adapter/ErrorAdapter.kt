/*
 * Lists report categories from a Realm query result in a RecyclerView and passes the tapped Report
 * to an OnErrorItemClick callback. Rows are inflated from popup_list_item and bound through the
 * inner ViewHolder, which sets the label and the click listener; the count and each item are read
 * straight from the results.
 */
package com.gartafen.music.reporting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartafen.music.R
import com.gartafen.music.interfaces.OnErrorItemClick
import com.gartafen.music.reporting.model.Report

import io.realm.RealmResults

class ErrorAdapter(private val errors: RealmResults<Report>, private val onItemClick: OnErrorItemClick) : RecyclerView.Adapter<ErrorAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.popup_list_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Looks up the item by the holder's adapter position; the !! throws if that result slot is
        // null.
        val item = errors[holder.adapterPosition]
        holder.bindItems(item!!)
    }

    override fun getItemCount(): Int {
        return errors.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(report: Report) {
            val title = itemView.findViewById<TextView>(R.id.menu_item)
            val layout = itemView.findViewById<RelativeLayout>(R.id.layout)
            // Short report names are shown with a longer label
            when (report.name) {
                "Incomplete " -> title.text = "Incomplete audio/video"
                "Incorrect/Misleading" -> title.text = "Incorrect/Misleading Information"
                else -> title.text = report.name
            }
            // Each bind replaces the listener, so a recycled row reports the report it currently
            // shows.
            layout.setOnClickListener { onItemClick.onItemClick(report) }
        }

    }
}
