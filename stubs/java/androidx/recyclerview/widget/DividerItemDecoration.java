// Stands in for androidx.recyclerview's DividerItemDecoration: the list's rows layout draws the
// divider drawable between rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private Drawable mDivider;

    // The stand-in list is always vertical, so the orientation needs no keeping.
    public DividerItemDecoration(Context context, int orientation) {
    }

    public void setDrawable(Drawable drawable) {
        mDivider = drawable;
    }

    @Override
    public void decorate(LinearLayout rows) {
        // With no setDrawable call, the divider here stays null, while the library reads a default
        // divider from the theme.
        rows.setDividerDrawable(mDivider);
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
