// Stand-in for recyclerview-paginated 0.5 (com.hendraanggrian.widget, not served): only the members the app calls.
package com.hendraanggrian.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that asks its [Pagination] for page 1 when the pagination is set and for the next
 * page whenever the list is scrolled (or laid out) to within [THRESHOLD] items of its end. While a
 * page loads, a row from the [LoadingAdapter] is shown after the items.
 */
open class PaginatedRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {

    private var pagination: Pagination? = null
    private var loadingAdapter: LoadingAdapter<*>? = null
    private var wrapper: PageAdapter? = null

    init {
        addOnScrollListener(object : OnScrollListener() {
            // Checked once the scroll or layout has settled, against the items shown then.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                post {
                    val last = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return@post
                    if (last >= (adapter?.itemCount ?: 0) - THRESHOLD) pagination?.next()
                }
            }
        })
    }

    fun setPagination(pagination: Pagination) {
        this.pagination?.view = null
        this.pagination = pagination
        pagination.view = this
        pagination.next()
    }

    fun setLoadingAdapter(adapter: LoadingAdapter<*>) {
        loadingAdapter = adapter
        wrapper?.notifyDataSetChanged()
    }

    /** The adapter is wrapped so that the loading row can follow its items. */
    override fun setAdapter(adapter: Adapter<*>?) {
        @Suppress("UNCHECKED_CAST")
        wrapper = (adapter as Adapter<ViewHolder>?)?.let { PageAdapter(it) }
        super.setAdapter(wrapper)
    }

    abstract class Pagination {
        internal var view: PaginatedRecyclerView? = null
        internal var loading = false
            private set
        private var finished = false
        private var page = 1

        /** Load [page] (1, 2, …), then call [notifyLoadingCompleted] or [notifyPaginationFinished]. */
        abstract fun onPaginate(page: Int)

        internal fun next() {
            if (loading || finished) return
            loading = true
            view?.wrapper?.notifyDataSetChanged()
            onPaginate(page++)
        }

        fun notifyLoadingCompleted() {
            loading = false
            view?.wrapper?.notifyDataSetChanged()
        }

        /** No more pages will be asked for. */
        fun notifyPaginationFinished() {
            finished = true
            notifyLoadingCompleted()
        }
    }

    /** Makes the row shown while a page loads; subclasses give onCreateViewHolder. */
    abstract class LoadingAdapter<VH : ViewHolder> : Adapter<VH>() {
        override fun getItemCount() = 1
        override fun onBindViewHolder(holder: VH, position: Int) {}
    }

    private inner class PageAdapter(val inner: Adapter<ViewHolder>) : Adapter<ViewHolder>() {
        init {
            inner.registerAdapterDataObserver(object : AdapterDataObserver() {
                override fun onChanged() = notifyDataSetChanged()
                override fun onItemRangeChanged(start: Int, count: Int) = notifyItemRangeChanged(start, count)
                override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) = notifyItemRangeChanged(start, count, payload)
                override fun onItemRangeInserted(start: Int, count: Int) = notifyItemRangeInserted(start, count)
                override fun onItemRangeRemoved(start: Int, count: Int) = notifyItemRangeRemoved(start, count)
                override fun onItemRangeMoved(from: Int, to: Int, count: Int) = notifyDataSetChanged()
            })
        }

        private val loadingRow get() = pagination?.loading == true && loadingAdapter != null
        override fun getItemCount() = inner.itemCount + if (loadingRow) 1 else 0
        override fun getItemViewType(position: Int) =
                if (position >= inner.itemCount) LOADING_TYPE else inner.getItemViewType(position)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                if (viewType == LOADING_TYPE) loadingAdapter!!.onCreateViewHolder(parent, 0) else inner.onCreateViewHolder(parent, viewType)
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (position < inner.itemCount) inner.onBindViewHolder(holder, position)
        }
    }

    private companion object {
        const val THRESHOLD = 3
        const val LOADING_TYPE = Int.MIN_VALUE
    }
}
