package app.lotto.ui;

import android.view.View;

import app.common.util.share.ShareHelper;

/**
 * Share row in settings. Skips sharing when getActivity() returns null.
 */
public class ShareClickListener2 implements View.OnClickListener {
    public final SettingsFragment fragment;
    public ShareClickListener2(SettingsFragment fragment) {this.fragment = fragment; }
    @Override
    public void onClick(View v) { if (fragment.getActivity() != null) {
        ShareHelper.shareApp(fragment.getActivity());
    }}
}
