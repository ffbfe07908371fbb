/*
 * Lists billing plans as selectable rows, each showing a price line and a check icon.
 * onCreateViewHolder inflates a row and gives the new holder the shared listener. The holder binds
 * its views, then sends clicks on either the row layout or the check icon to that listener with
 * its adapter position. onBindViewHolder builds the price text from the plan and sets the check
 * image from the selection state that SelectableAdapter holds.
 */
package com.gartafen.music.billing.adapter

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
import com.gartafen.music.billing.model.BillingPlan
import com.gartafen.music.common.adapter.SelectableAdapter
import com.gartafen.music.utils.FontUtils

import java.util.ArrayList
import java.util.Locale

class PlansAdapter(private val plans: ArrayList<BillingPlan>, private val clickListener: PackagesViewHolder.ClickListener) : SelectableAdapter<PlansAdapter.PackagesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackagesViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.package_item_layout, parent, false)
        return PackagesViewHolder(v, clickListener)
    }

    override fun onBindViewHolder(holder: PackagesViewHolder, position: Int) {
        val plan = plans[holder.adapterPosition]

        // The frequency is lower-cased using the device's default locale, so the output can differ
        // between locales.
        val frequency = plan.billingFrequency?.toLowerCase(Locale.getDefault())
        // The currency is fixed and the price is printed through %s. For example, price 500 and
        // frequency "Monthly" give "KES 500 monthly".
        val amount = String.format("%s %s %s", "KES", plan.planPrice, frequency)

        holder.amount.text = amount
        holder.amount.typeface = FontUtils.getRegularTypeface()

        // A selected row shows the red check and every other row shows the plain one, so a row
        // only changes when it is rebound.
        holder.check.setImageResource(if (isSelected(holder.adapterPosition)) R.drawable.ic_checked_red else R.drawable.ic_checked)
    }

    override fun getItemCount(): Int {
        return plans.size
    }

    class PackagesViewHolder(view: View, private val clickListener: ClickListener?) : RecyclerView.ViewHolder(view), View.OnClickListener {
        @BindView(R.id.amount)
        lateinit var amount: TextView
        @BindView(R.id.check)
        lateinit var check: ImageView
        @BindView(R.id.layout)
        lateinit var layout: RelativeLayout

        init {
            ButterKnife.bind(this, view)
            layout.setOnClickListener(this)
            // The layout and the check icon report through the same onClick, so tapping either one
            // selects the same position.
            check.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            clickListener?.onItemClicked(adapterPosition)
        }

        interface ClickListener {
            fun onItemClicked(position: Int)
        }
    }
}
