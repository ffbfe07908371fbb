package com.gartafen.music.common.adapter

import android.util.SparseBooleanArray
import androidx.recyclerview.widget.RecyclerView

/**
 * Abstract Adapter class that allows subclasses to handle item selection states.
 */
abstract class SelectableAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    companion object {
       private val TAG = SelectableAdapter::class.java.simpleName
    }

    /**
     * Only selected positions are kept; deselecting deletes the key rather than storing false, so
     * size() equals the selected count.
     */
    private val selectedItems: SparseBooleanArray

    /**
     * Return the selected item count.
     */
    val selectedItemCount: Int
        get() = selectedItems.size()

    init {
        selectedItems = SparseBooleanArray()
    }

    /**
     * Indicates if the item at position position is selected
     *
     * @param position Position of the item to check
     * @return true if the item is selected, false otherwise
     */
    internal fun isSelected(position: Int): Boolean {
        // A new list is built on every call, so each check is linear in the number of selected
        // items.
        return getSelectedItems().contains(position)
    }

    /**
     * Toggle the selection status of the item at a given position
     * @param position Position of the item to toggle the selection status for
     */
    fun toggleSelection(position: Int) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position)
        } else {
            selectedItems.put(position, true)
        }
        notifyItemChanged(position)
    }

    /**
     * Clear the selection status for all items
     */
    fun clearSelection() {
        // The positions are copied before clearing so that each formerly selected row can still be
        // rebound.
        val selection = getSelectedItems()
        selectedItems.clear()
        for (i in selection) {
            notifyItemChanged(i)
        }
    }

    /**
     * Indicates the list of selected items
     * @return List of selected items ids
     */
    fun getSelectedItems(): List<Int> {
        val items = ArrayList<Int>(selectedItems.size())
        for (i in 0 until selectedItems.size()) {
            // SparseBooleanArray keeps its keys sorted, so the list comes out in ascending
            // position order.
            items.add(selectedItems.keyAt(i))
        }
        return items
    }
}
