/*
 * Wraps one search result object, held as a read-only property.
 */
package com.gartafen.music.events

import com.gartafen.music.search.model.SearchResult

class SearchEvent(val searchResults: SearchResult)
