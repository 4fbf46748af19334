/*
 * Binds one grid cell to its zero-based number index and passes that index to
 * SearchFragment.toggleNumber on each tap.
 */
package app.lotto.ui;

import android.view.View;

public class NumberClickListener implements View.OnClickListener {

    public final SearchFragment fragment;
    public final int number;

    public NumberClickListener(SearchFragment fragment, int number) {
        this.fragment = fragment; this.number = number;
    }

    @Override
    public void onClick(View v) { SearchFragment.toggleNumber(fragment, number); }
}
