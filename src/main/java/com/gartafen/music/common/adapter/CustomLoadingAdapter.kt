/*
 * Supplies the loading row that PaginatedRecyclerView shows while a further page loads, inflated
 * from layout_loading.
 */
package com.gartafen.music.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hendraanggrian.widget.PaginatedRecyclerView
import com.gartafen.music.R

class CustomLoadingAdapter  : PaginatedRecyclerView.LoadingAdapter<CustomLoadingAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_loading, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
