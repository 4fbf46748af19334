// Stands in for androidx.recyclerview's LinearLayoutManager: it only makes the list vertical.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
        orientation = LinearLayout.VERTICAL;
    }
}
