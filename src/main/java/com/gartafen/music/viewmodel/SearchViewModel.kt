/*
 * Runs one search for the query given at construction and exposes the result as LiveData. The
 * search starts on the first getSearchResults call and runs on an IO thread. It posts the result,
 * or null on failure, and onCleared drops the subscription. The query is fixed and the search runs
 * only once, so a different query needs a new instance.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartafen.music.network.ErrorHandler
import com.gartafen.music.network.RestClient
import com.gartafen.music.network.RestInterface
import com.gartafen.music.search.model.SearchResult
import com.gartafen.music.search.model.SearchTerm
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SearchViewModel(private val searchQuery: String) : ViewModel() {

    private val restInterface: RestInterface by lazy {
        RestClient.getClient().create(RestInterface::class.java)
    }

    private var searchResult: MutableLiveData<SearchResult>? = null

    private val disposables = CompositeDisposable()

    fun getSearchResults(): MutableLiveData<SearchResult> {

        if (searchResult == null) {

            searchResult = MutableLiveData()
            performSearch()
        }

        return searchResult!!
    }

    private fun performSearch() {

        // The raw query string is wrapped in a SearchTerm, which is the request body the search
        // call takes.
        disposables.add(restInterface.performSearch(SearchTerm(searchQuery))
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer {

                searchResult?.postValue(it)

            }, Consumer {

                searchResult?.postValue(null)
                ErrorHandler.showError(it)
            }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
