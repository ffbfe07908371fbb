/*
 * Base for library list screens. Each subclass gets the fixed local layout inflated and bound,
 * then switches between a list, a loading spinner and an empty label through the two helpers.
 */
package com.gartafen.music.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.gartafen.music.R
import com.gartafen.music.utils.AnalyticsUtil

/**
 * This class serves as a base for all library fragments responsible for showing data to the user.
 */

abstract class BaseLibraryFragment : Fragment() {

    @BindView(R.id.local_recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.loading_indicator) lateinit var loadingIndicator: ProgressBar
    @BindView(R.id.empty) lateinit var empty: TextView

    protected var analyticsUtil: AnalyticsUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host activity is not an AppCompatActivity.
        analyticsUtil = AnalyticsUtil(activity as AppCompatActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.local, container, false)
        // Binding fills the lateinit views, so the helpers below must only run after onCreateView.
        ButterKnife.bind(this, root)
        return root
    }

    /**
     * true shows the list and hides the spinner, and false does the reverse. The empty label's
     * visibility is never changed here.
     */
    protected fun toggleViews(show: Boolean) {
        recyclerView.visibility =  if(show) View.VISIBLE else View.GONE
        loadingIndicator.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Hides both the list and the spinner, then fills the label from a string resource.
     */
    protected fun showEmptyMessage() {
        loadingIndicator.visibility = View.GONE
        recyclerView.visibility = View.GONE
        empty.visibility = View.VISIBLE
        empty.text = getString(R.string.empty_library)
    }
}
