package app.lotto.ui;

import android.view.View;

/**
 * Back button on the search screen. Does nothing when h() returns null.
 */
public class SearchBackListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public SearchBackListener(SearchFragment fragment) { this.fragment = fragment; }
    @Override public void onClick(View v) {
        b.a.c_2 context = fragment.h();
        if (context == null) return;
        context.onBackPressed();
    }
}
