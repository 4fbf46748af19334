package app.lotto.ui;

import android.app.Activity;
import android.view.View;

/**
 * Back button on the search screen. Does nothing when getActivity() returns null.
 */
public class SearchBackListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public SearchBackListener(SearchFragment fragment) { this.fragment = fragment; }
    @Override public void onClick(View v) {
        Activity context = fragment.getActivity();
        if (context == null) return;
        context.onBackPressed();
    }
}
