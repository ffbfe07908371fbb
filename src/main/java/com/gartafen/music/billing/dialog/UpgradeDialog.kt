/*
 * Shows a dark bottom sheet that asks the user to choose or renew a plan, and opens
 * BillingActivity when its button is tapped. onCreateView binds the views with ButterKnife, sets
 * their fonts, and picks the texts from EntitlementUtil.getSubscription(): null gives the
 * no-subscription texts, and any other value gives the renewal texts. The dialog is itself the
 * button's click listener, and onClick dismisses the sheet before starting the activity.
 */
package com.gartafen.music.billing.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.gartafen.music.R
import com.gartafen.music.billing.activity.BillingActivity
import com.gartafen.music.billing.util.EntitlementUtil
import com.gartafen.music.utils.FontUtils

import org.jetbrains.anko.startActivity

class UpgradeDialog : BottomSheetDialogFragment(), View.OnClickListener {

    @BindView(R.id.headerText)
    lateinit var headerText: TextView

    @BindView(R.id.message)
    lateinit var message: TextView

    @BindView(R.id.choosePlan)
    lateinit var choosePlan: MaterialButton

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.payment_prompt_layout, container, false)
        // This binding must happen before the lateinit fields below are read, or they throw
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this, view)
        headerText.typeface = FontUtils.boldTypeface
        choosePlan.typeface = FontUtils.mediumTypeface
        message.typeface = FontUtils.regularTypeface
        if (EntitlementUtil.getSubscription() == null) {
            message.text = getString(R.string.no_subscription_message)
            choosePlan.text = getString(R.string.choose_plan)
        } else {
            message.text = getString(R.string.renew_subscription)
            choosePlan.text = getString(R.string.renew_pass)
        }
        choosePlan.setOnClickListener(this)
        return view
    }

    override fun getTheme(): Int {
        return R.style.DarkBottomSheetDialogTheme
    }

    override fun onClick(v: View?) {
        // A null v matches no branch, so nothing happens.
        when (v?.id) {
            R.id.choosePlan -> {
                dismiss()
                requireActivity().startActivity<BillingActivity>()
            }
        }
    }
}
