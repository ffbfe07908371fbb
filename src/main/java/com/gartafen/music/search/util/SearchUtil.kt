/*
 * Wires the activity's search menu item to the system search configuration and starts it
 * collapsed.
 */
package com.gartafen.music.search.util

import android.app.SearchManager
import android.content.Context
import android.view.Menu

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView

import com.gartafen.music.R

object SearchUtil {

    fun initSearch(context: Context, menu: Menu) {
        val searchManager =
            context.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(R.id.search)
        // The menu must hold R.id.search with a SearchView action view, or the lookup or cast
        // fails.
        val searchView = searchItem.actionView as SearchView
        // Throws ClassCastException unless context is an AppCompatActivity.
        searchView.setSearchableInfo(searchManager.getSearchableInfo((context as AppCompatActivity).getComponentName()))
        searchView.isIconified = true
    }
}
