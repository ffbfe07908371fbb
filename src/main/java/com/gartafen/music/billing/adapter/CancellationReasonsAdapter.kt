/*
 * Shows cancellation reasons as selectable cards in a RecyclerView. onCreateViewHolder inflates a
 * card and gives the new holder the shared click listener. The holder binds its views in init and
 * reports clicks on its layout with its current adapter position. onBindViewHolder fills in the
 * icon and text from the reason at that position. It colours the card by whether SelectableAdapter
 * marks the position selected. The list is held by reference, and its size is the item count.
 */
package com.gartafen.music.billing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.card.MaterialCardView
import com.gartafen.music.R
import com.gartafen.music.billing.model.CancellationReason
import com.gartafen.music.common.adapter.SelectableAdapter

import java.util.ArrayList

class CancellationReasonsAdapter(
        private val context: Context,
        private val reasons: ArrayList<CancellationReason>,
        private val clickListener: CancellationReasonViewHolder.ClickListener) : SelectableAdapter<CancellationReasonsAdapter.CancellationReasonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancellationReasonViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cancellation_reason_card, parent, false)
        return CancellationReasonViewHolder(v, clickListener)
    }

    override fun onBindViewHolder(holder: CancellationReasonViewHolder, position: Int) {
        // The list lookup and the selection check both read holder.adapterPosition, not the
        // position argument.
        val reason = reasons[holder.adapterPosition]
        holder.description.text = reason.description
        holder.icon.setImageResource(reason.icon)
        // For example, if position 2 is selected, that card takes R.color.app_theme and every
        // other card takes R.color.colorCardBackground.
        holder.card.setCardBackgroundColor(ContextCompat.getColor(context, if (isSelected(holder.adapterPosition)) R.color.app_theme else R.color.colorCardBackground))
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    class CancellationReasonViewHolder(view: View, private val clickListener: ClickListener?) : RecyclerView.ViewHolder(view), View.OnClickListener {

        @BindView(R.id.card)
        lateinit var card: MaterialCardView
        @BindView(R.id.layout)
        lateinit var layout: RelativeLayout
        @BindView(R.id.icon)
        lateinit var icon: ImageView
        @BindView(R.id.description)
        lateinit var description: TextView

        /**
         * Binding has to run before the listener is set, because layout is lateinit and reading it
         * earlier throws UninitializedPropertyAccessException.
         */
        init {
            ButterKnife.bind(this, view)
            // Only the inner layout takes clicks, so taps land here rather than on the card view
            // itself.
            layout.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // A null listener drops the click. RecyclerView reports NO_POSITION (-1) for a holder
            // whose item is no longer in the adapter, and that value is passed on unchanged.
            clickListener?.onItemClicked(adapterPosition)
        }

        interface ClickListener {
            fun onItemClicked(position: Int)
        }
    }
}
