/*
 * Shows the albums from the device's local library in a two-column grid. The albums come from the
 * MediaStoreAlbumsViewHolder view model. It observes the album results for as long as the
 * fragment's view exists, and on every emission it either builds a new adapter over the results or
 * shows the empty message. It also logs the screen visit through the inherited analytics helper.
 */
package com.gartafen.music.album.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.gartafen.music.album.adapter.MediaStoreAlbumsAdapter
import com.gartafen.music.album.model.MediaStoreAlbum
import com.gartafen.music.common.fragment.BaseLibraryFragment
import com.gartafen.music.viewmodel.MediaStoreAlbumsViewHolder
import io.realm.RealmResults

class AlbumsFragment : BaseLibraryFragment(){
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The grid is set before any data arrives, and it is set again when albums are shown.
        recyclerView.layoutManager = GridLayoutManager(activity, 2)

        getAlbums()

        // Both analytics calls are skipped when analyticsUtil is null.
        analyticsUtil?.addToTimeline("Viewed local library albums")

        analyticsUtil?.logFragment(AlbumsFragment::class.java.simpleName)
    }

    private fun getAlbums() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // and its albums survive configuration changes.
        val model = ViewModelProviders.of(this)
            .get(MediaStoreAlbumsViewHolder::class.java)

        // The observer follows this fragment's view lifecycle. A null or empty result shows the empty
        // message instead of the grid.
        model.albums?.observe(viewLifecycleOwner, Observer<RealmResults<MediaStoreAlbum>>{
            if(it != null && !it.isEmpty()){
                showAlbums(it)
            }else{
                showEmptyMessage()
            }
        })
    }

    /**
     * Every emission creates a fresh adapter over the new results, rather than updating the
     * existing one, after passing true to the inherited toggleViews.
     */
    private fun showAlbums(albums: RealmResults<MediaStoreAlbum>) {
        toggleViews(true)

        recyclerView.run {
            layoutManager = GridLayoutManager(activity, 2)

            // The cast throws if the host activity is not an AppCompatActivity.
            val adapter = MediaStoreAlbumsAdapter(activity as AppCompatActivity, albums)
            layoutManager = GridLayoutManager(activity, 2)
            this.adapter = adapter
        }
    }
}
