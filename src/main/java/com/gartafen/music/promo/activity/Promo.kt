/*
 * Shows a promotion screen for the first Competition stored in Realm: its picture as a banner, its
 * name as the toolbar title, and a three-column menu with two entries. Tapping an entry while
 * online opens an alert dialog holding a WebView that loads the instructions or the terms page for
 * that competition's id; offline, a snackbar is shown instead. While a page loads, a progress
 * dialog is held in the dialog field and replaced on each page start. The activity is registered
 * with EventBus only between onStart and onStop, and any dialog still showing is dismissed on
 * destroy.
 */
package com.gartafen.music.promo.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.app.ProgressDialog
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.ButterKnife
import com.google.android.material.snackbar.Snackbar
import com.gartafen.music.R
import com.gartafen.music.Songa
import com.gartafen.music.activity.BaseActivity
import com.gartafen.music.model.Competition
import com.gartafen.music.model.DrawerItem
import com.gartafen.music.module.GlideApp
import com.gartafen.music.network.NetworkHelper
import com.gartafen.music.promo.adapter.PromoMenuAdapter
import kotlinx.android.synthetic.main.promo_dialog_layout.view.*
import kotlinx.android.synthetic.main.promo_layout.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.indeterminateProgressDialog

class Promo : BaseActivity() {

    private var dialog: ProgressDialog? = null
    private var alertDialog: AlertDialog? = null

    /**
     * Base URLs to which a competition id is appended to form a page URL.
     */
    companion object {
        private const val TERMS = "https://contest.tunes.example/static/terms/"
        private const val INSTRUCTIONS = "https://contest.tunes.example/static/instructions/"
        private const val CLUES = "https://contest.tunes.example/static/clues/"
    }


    override fun inject() {
        Songa.instance.appComponent()?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.promo_layout)
        ButterKnife.bind(this)
        initToolbar()

        analyticsUtil?.recordScreenView(Promo::class.java.simpleName)
        loadBanner()
        showMenuOptions()
        logActivity()


    }

    private fun showMenuOptions() {
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = PromoMenuAdapter(arrayListOf<DrawerItem>(
                DrawerItem(getString(R.string.how_to_play), R.drawable.ic_how_to_play),
                DrawerItem(getString(R.string.rules), R.drawable.ic_rules)
        ),
                object : PromoMenuAdapter.ClickListener {
                    // Positions follow the order of the list above: 0 is how-to-play and 1 is
                    // rules, and any other position does nothing. For example, competition id 7 at
                    // position 1 loads TERMS followed by "7". With no stored competition the id is
                    // null, so the text "null" is appended.
                    override fun onItemClick(position: Int) {

                        if (NetworkHelper.isOnline(this@Promo)) {
                            when (position) {
                                0 -> showData(INSTRUCTIONS + getCompetition()?.id)
                                1 -> showData(TERMS + getCompetition()?.id)
                            }

                        } else {
                            Snackbar.make(parentLayout, R.string.no_internet, Snackbar.LENGTH_SHORT).show()

                        }

                    }

                })

    }

    /**
     * Queries Realm on each call, so callers see the currently stored competition, or null when
     * there is none.
     */
    private fun getCompetition(): Competition? {
        return realm.where(Competition::class.java).findFirst()
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = getCompetition()?.name ?: getString(R.string.promotion)

    }

    private fun loadBanner() {
        val competition = getCompetition()
        // Without a competition no image request is made, and the layout's own image stays.
        if (competition != null) {
            GlideApp.with(this).load(competition.picture?.src).centerCrop().placeholder(R.drawable.no_cover).into(promotion)
        }
    }

    private fun showData(@StringRes url: String) {
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.promo_dialog_layout, null)
        val webView: WebView = view.webview
        val close: ImageButton = view.close
        // The client is given this same url, so every later navigation inside the dialog reloads
        // this page.
        webView.webViewClient = MyWebViewClient(url)
        webView.loadUrl(url)

        builder.setView(view)
        // show() builds and displays the dialog in one step. Keeping the result lets the close
        // button and onDestroy dismiss it.
        alertDialog = builder.show()

        close.setOnClickListener {
            alertDialog?.dismiss()
        }

    }

    private fun logActivity() {
        analyticsUtil?.addToTimeline("Viewed " + (getCompetition()?.name
                ?: "Promo screen"))
        analyticsUtil?.logActivity(Promo::class.java.simpleName)
    }


    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }


            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // super.onDestroy closes the realm, so getCompetition must not run after this point.
        super.onDestroy()
        // Dismissing here keeps neither dialog attached to the destroyed activity's window.
        if (dialog != null && dialog?.isShowing!!) dialog?.dismiss()

        if (alertDialog != null && alertDialog?.isShowing!!) alertDialog?.dismiss()

    }

    private inner class MyWebViewClient(private val url: String) : WebViewClient() {

        /**
         * Returning true tells the WebView the request was handled, so it does not follow the link
         * itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(url)
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The previous progress dialog is dismissed before a new one replaces it in the field,
            // so only one is ever referenced.
            dialog?.dismiss()
            dialog = indeterminateProgressDialog(R.string.loading)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            dialog?.dismiss()

        }

    }


}
