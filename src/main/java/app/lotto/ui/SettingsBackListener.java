package app.lotto.ui;

import android.view.View;

/**
 * Back button on the settings screen. Ignored when h() returns null.
 */
public class SettingsBackListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public SettingsBackListener(SettingsFragment fragment) { this.fragment = fragment; }
    @Override public void onClick(View v) { b.a.c_2 context = fragment.h(); if (context == null) return; context.onBackPressed(); }
}
