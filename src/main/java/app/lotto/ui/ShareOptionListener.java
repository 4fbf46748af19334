package app.lotto.ui;

import android.view.View;

import app.common.util.share.ShareHelper;

/**
 * Shares the app from the results screen. Skips sharing when getActivity() returns null.
 */
public class ShareOptionListener implements View.OnClickListener {
    public final PowerballResultsFragment fragment;
    public ShareOptionListener(PowerballResultsFragment fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View v) { if (fragment.getActivity() != null) { ShareHelper.shareApp(fragment.getActivity()); }}
}
