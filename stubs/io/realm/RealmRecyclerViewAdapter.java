// Stand-in for io.realm.RealmRecyclerViewAdapter (io.realm:android-adapters, not served): a
// RecyclerView adapter over a managed Realm collection that, with autoUpdate, redraws after every
// change to the collection's store while it is attached.
package io.realm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library adapter, updateOnModification is ignored, and every change redraws the whole
 * list through notifyDataSetChanged instead of sending per-item notifications. The listener is
 * added on attach and removed on detach, and an invalid collection counts as empty.
 */
public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private final boolean hasAutoUpdates;
    @Nullable
    private final OrderedRealmCollection<T> adapterData;
    private final RealmChangeListener<Object> listener = collection -> notifyDataSetChanged();

    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate, boolean updateOnModification) {
        if (data != null && !data.isManaged()) {
            throw new IllegalStateException("Only use this adapter with managed RealmCollection, for un-managed lists you can just use the BaseRecyclerViewAdapter");
        }
        this.adapterData = data;
        this.hasAutoUpdates = autoUpdate;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!hasAutoUpdates || adapterData == null) return;
        if (adapterData instanceof RealmResults) ((RealmResults) adapterData).addChangeListener((RealmChangeListener) listener);
        else ((RealmList) adapterData).addChangeListener((RealmChangeListener) listener);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (!hasAutoUpdates || adapterData == null) return;
        if (adapterData instanceof RealmResults) ((RealmResults) adapterData).removeChangeListener((RealmChangeListener) listener);
        else ((RealmList) adapterData).removeChangeListener((RealmChangeListener) listener);
    }

    @Override
    public int getItemCount() {
        return adapterData != null && adapterData.isValid() ? adapterData.size() : 0;
    }
}
