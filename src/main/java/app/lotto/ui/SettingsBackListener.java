package app.lotto.ui;

import android.app.Activity;
import android.view.View;

/**
 * Back button on the settings screen. Ignored when getActivity() returns null.
 */
public class SettingsBackListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public SettingsBackListener(SettingsFragment fragment) { this.fragment = fragment; }
    @Override public void onClick(View v) { Activity context = fragment.getActivity(); if (context == null) return; context.onBackPressed(); }
}
