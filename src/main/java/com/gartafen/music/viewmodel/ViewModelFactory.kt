/*
 * Builds ViewModels whose constructor takes one String id, passing the factory's id to whichever
 * listed class is requested. Any other class falls through to TracksViewModel.
 */
package com.gartafen.music.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val id: String) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Matching compares exact Class objects, so a subclass of a listed type goes to the else
        // branch.
        return when (modelClass) {
            AlbumViewModel::class.java ->
                AlbumViewModel(id) as T
            ArtistViewModel::class.java ->
                ArtistViewModel(id) as T
            PlaylistViewModel::class.java ->
                PlaylistViewModel(id) as T
            GenreDataViewModel::class.java ->
                GenreDataViewModel(id) as T
            SearchViewModel::class.java ->
                SearchViewModel(id) as T
            ChartsViewModel::class.java ->
                ChartsViewModel(id) as T
            else ->
                TracksViewModel(id) as T
        }
    }
}
