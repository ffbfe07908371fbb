/*
 * Asks the user to describe an error report and passes that text to LoaderService. newInstance
 * wraps the Report into the arguments. onCreateView unwraps it and shows its name in bold as the
 * header. The submit button is bound by ButterKnife's OnClick. When the text box is not empty, it
 * starts the service with the REPORT_ERROR action and closes the dialog.
 */
package com.gartafen.music.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.button.MaterialButton
import com.gartafen.music.R
import com.gartafen.music.reporting.model.Report
import com.gartafen.music.service.LoaderService
import com.gartafen.music.utils.FontUtils
import org.jetbrains.anko.bundleOf
import org.parceler.Parcels
import timber.log.Timber

class ErrorDetailsDialog : DialogFragment() {
    private var report: Report? = null;
    @BindView(R.id.details)
    lateinit var details: EditText;
    @BindView(R.id.submit)
    lateinit var submit: MaterialButton

    companion object {

        /**
         * Argument key for the wrapped Report; newInstance writes it and onCreateView reads it
         * back.
         */
        const val ERROR_REPORT = "report";

        fun newInstance(report: Report) = ErrorDetailsDialog().apply {
            arguments = bundleOf(ERROR_REPORT to Parcels.wrap(report))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.report_info_dialog_layout, container, false)

        ButterKnife.bind(this, v);
        // Arguments are read with a safe call here, so report can end up null and the header then
        // shows no name.
        report = Parcels.unwrap(arguments?.getParcelable(ERROR_REPORT));

        // The fragment's view is not attached yet, so look up the header in the inflated layout
        v.findViewById<TextView>(R.id.header)?.text = report?.name;
        v.findViewById<TextView>(R.id.header)?.typeface = FontUtils.getBoldTypeface();
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);

        return v;
    }

    /**
     * Once the dialog is shown, its window spans the full width and takes its height from the
     * content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.submit)
    fun onClicked() {
        Timber.e("Here");
        // Only an empty box is rejected; whitespace alone counts as details.
        if (details.text.toString().isNotEmpty()) {
            // The extra is a string array in a fixed order: report id, the "loggable_id" and
            // "loggable_type" argument strings, then the typed details; each of the first three is
            // null when absent.
            requireActivity().startService(Intent(requireActivity(), LoaderService::class.java).setAction(LoaderService.REPORT_ERROR)
                .putExtra(LoaderService.REPORT, arrayOf(report?.id, arguments?.getString("loggable_id"), arguments?.getString("loggable_type"), details.text.toString())))
            // The thank-you toast and dismissal follow right after the service starts, without
            // waiting for the report to be sent.
            Toast.makeText(requireActivity(), R.string.thanks_for_report, Toast.LENGTH_SHORT).show()
            dismiss();
        } else {
            // The dialog stays open, so the user can type details and press submit again.
            Toast.makeText(requireActivity(), R.string.provide_details, Toast.LENGTH_SHORT).show()
        }
    }
}
