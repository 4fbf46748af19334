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

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.a_5.list = null;
        this.adapter = adapter;
        adapter.a_5.list = this;
        fill();
    }

    public void a(ItemDecoration decoration) { decoration.decorate(rows); }

    // Drops the old rows (their holders reset as if recycled), then makes and binds one per item.
    void fill() {
        for (ViewHolder holder : holders) {
            holder.d = -1;
            holder.k = 0;
        }
        holders.clear();
        rows.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            holders.add(holder);
            bind(holder, i);
            rows.addView(holder.b_4);
        }
    }

    void bind(ViewHolder holder, int position) {
        holder.d = position;
        holder.k = (holder.k & ~(FLAG_UPDATE | FLAG_INVALID | FLAG_POSITION_UNKNOWN)) | FLAG_BOUND;
        adapter.onBindViewHolder(holder, position);
    }

    static final int FLAG_BOUND = 1, FLAG_UPDATE = 2, FLAG_INVALID = 4, FLAG_REMOVED = 8,
            FLAG_NOT_RECYCLABLE = 16, FLAG_IGNORE = 128, FLAG_TMP_DETACHED = 256,
            FLAG_POSITION_UNKNOWN = 512;

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable a_5 = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    // Tells the list the adapter's data changed.
    public static class AdapterDataObservable {
        RecyclerView list;

        // Every row is made and bound anew.
        public void a() { if (list != null) list.fill(); }

        // The rows in [position, position + count) are bound again in place.
        public void a(int position, int count) {
            if (list == null) return;
            for (int i = position; i < Math.min(position + count, list.holders.size()); i++) {
                list.bind(list.holders.get(i), i);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View b_4;
        // position, old position, pre-layout position, item id (no stable ids: -1), flags.
        public int d = -1, e = -1, h = -1, k;
        public long f = -1;
        // recyclable count; in change scrap (this list keeps no scrap).
        public int n;
        public boolean p;

        public ViewHolder(View itemView) { b_4 = itemView; }

        public boolean j() { return false; }
        public boolean g() { return (k & FLAG_INVALID) != 0; }
        public boolean f() { return (k & FLAG_BOUND) != 0; }
        public boolean m() { return (k & FLAG_UPDATE) != 0; }
        public boolean i() { return (k & FLAG_REMOVED) != 0; }
        public boolean o() { return (k & FLAG_IGNORE) != 0; }
        public boolean k() { return (k & FLAG_TMP_DETACHED) != 0; }
        public boolean h() { return (k & FLAG_NOT_RECYCLABLE) == 0; }
    }

    public abstract static class ItemDecoration {
        public abstract void decorate(LinearLayout rows);
    }

    public abstract static class LayoutManager {
        public int orientation;
    }
}
