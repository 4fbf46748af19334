// Stands in for androidx.recyclerview's RecyclerView (the served library has other member names):
// a ScrollView holding a LinearLayout with one row per item, made and bound by the adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    public final LinearLayout rows;
    public final List<ViewHolder> holders = new ArrayList<>();
    public Adapter adapter;

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layout) { rows.setOrientation(layout.orientation); }

    /**
     * Every item gets a row at once, not only the visible ones as in the library. A null adapter
     * throws here, while the library accepts it.
     */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.mObservable.list = null;
        this.adapter = adapter;
        adapter.mObservable.list = this;
        fill();
    }

    public void addItemDecoration(ItemDecoration decoration) { decoration.decorate(rows); }

    // Drops the old rows (their holders reset as if recycled), then makes and binds one per item.
    void fill() {
        for (ViewHolder holder : holders) {
            holder.mPosition = -1;
            holder.mFlags = 0;
        }
        holders.clear();
        rows.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The view type is always 0; the library passes getItemViewType(position).
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            holders.add(holder);
            bind(holder, i);
            rows.addView(holder.itemView);
        }
    }

    void bind(ViewHolder holder, int position) {
        holder.mPosition = position;
        holder.mFlags = (holder.mFlags & ~(ViewHolder.FLAG_UPDATE | ViewHolder.FLAG_INVALID
                | ViewHolder.FLAG_ADAPTER_POSITION_UNKNOWN)) | ViewHolder.FLAG_BOUND;
        adapter.onBindViewHolder(holder, position);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        // Every row is made and bound anew.
        public final void notifyDataSetChanged() { mObservable.notifyChanged(); }

        // The rows in [positionStart, positionStart + itemCount) are bound again in place.
        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            // Rebinds at once and silently skips positions past the last row; the library defers
            // the rebind to the next layout pass.
            mObservable.notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    // Tells the list the adapter's data changed.
    static class AdapterDataObservable {
        RecyclerView list;

        /**
         * Makes new holders for every item; the library rebinds and reuses recycled ones.
         */
        void notifyChanged() { if (list != null) list.fill(); }

        void notifyItemRangeChanged(int position, int count) {
            if (list == null) return;
            for (int i = position; i < Math.min(position + count, list.holders.size()); i++) {
                list.bind(list.holders.get(i), i);
            }
        }
    }

    public abstract static class ViewHolder {
        protected static final int FLAG_BOUND = 1, FLAG_UPDATE = 2, FLAG_INVALID = 4, FLAG_REMOVED = 8,
                FLAG_NOT_RECYCLABLE = 16, FLAG_IGNORE = 128, FLAG_TMP_DETACHED = 256,
                FLAG_ADAPTER_POSITION_UNKNOWN = 512;

        public final View itemView;
        public int mPosition = -1, mOldPosition = -1, mPreLayoutPosition = -1, mFlags;
        // No stable ids, so -1.
        public long mItemId = -1;
        public int mIsRecyclableCount;
        // This list keeps no scrap.
        public boolean mInChangeScrap;

        public ViewHolder(View itemView) { this.itemView = itemView; }

        public boolean isScrap() { return false; }
        public boolean isInvalid() { return (mFlags & FLAG_INVALID) != 0; }
        public boolean isBound() { return (mFlags & FLAG_BOUND) != 0; }
        public boolean needsUpdate() { return (mFlags & FLAG_UPDATE) != 0; }
        public boolean isRemoved() { return (mFlags & FLAG_REMOVED) != 0; }
        public boolean shouldIgnore() { return (mFlags & FLAG_IGNORE) != 0; }
        public boolean isTmpDetached() { return (mFlags & FLAG_TMP_DETACHED) != 0; }
        public boolean isRecyclable() { return (mFlags & FLAG_NOT_RECYCLABLE) == 0; }
    }

    public abstract static class ItemDecoration {
        public abstract void decorate(LinearLayout rows);
    }

    public abstract static class LayoutManager {
        public int orientation;
    }
}
