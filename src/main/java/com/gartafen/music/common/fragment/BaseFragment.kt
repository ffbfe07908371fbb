package com.gartafen.music.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.snackbar.Snackbar
import com.gartafen.music.utils.AnalyticsUtil

/**
 * This class serves as a base for all fragments responsible for showing data to the user.
 */

abstract class BaseFragment : Fragment() {

    // Unbinder created from butterknife.bind(View). This must be saved and called in onDestroyView.
    private var unbinder: Unbinder? = null

    protected var analyticsUtil: AnalyticsUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is kept across configuration changes, so onCreate and onDestroy run once
        // per fragment while the view is still recreated.
        retainInstance = true
        initializeDependencies()
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        analyticsUtil = AnalyticsUtil(activity as AppCompatActivity)
    }

    // Bind views to the fragment using ButterKnife.
    fun bind(root: View) {
        unbinder = ButterKnife.bind(this, root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(layoutId(), container, false)
        bind(root)
        return root
    }

    @LayoutRes
    protected open fun layoutId(): Int {
        // Subclasses must override this. -1 is not a valid layout id, so inflating it in
        // onCreateView fails.
        return -1
    }

    /**
     * Show brief message on screen.
     */
    protected fun showMessage(@StringRes res: Int) {
        // With no view (before onCreateView or after the view is destroyed), the message is
        // dropped.
        if (view != null) Snackbar.make(view!!, res, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Method for initializing class dependencies.
     */
    private fun initializeDependencies() {
    }
}
