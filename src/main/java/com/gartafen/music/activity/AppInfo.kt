package com.gartafen.music.activity

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar

import com.gartafen.music.Constants
import com.gartafen.music.R
import com.gartafen.music.Songa

/**
 * Shows the page named by the "info" extra ("Terms and Conditions" or "Privacy Policy") in a
 * WebView, under a toolbar titled with that name.
 */
class AppInfo : BaseActivity() {

    override fun inject() {
        Songa.instance.appComponent()?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_info)
        val info = intent.getStringExtra("info")
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = info

        val url = when (info) {
            Constants.PRIVACY_POLICY -> Constants.PRIVACY_POLICY_URL
            else -> Constants.TERMS_AND_CONDITIONS_URL
        }
        findViewById<WebView>(R.id.webView).apply {
            // Links open in this view rather than in a browser.
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
