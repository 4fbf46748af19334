// Stands in for the list divider decoration (androidx.recyclerview DividerItemDecoration): the
// list's rows layout draws drawable b between rows.
package b.q.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class l extends RecyclerView.ItemDecoration {

    public Drawable b;

    // The stand-in list is always vertical, so the orientation needs no keeping.
    public l(Context context, int orientation) {
    }

    @Override
    public void decorate(LinearLayout rows) {
        rows.setDividerDrawable(b);
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
