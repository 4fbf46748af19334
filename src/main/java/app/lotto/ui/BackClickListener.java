package app.lotto.ui;

import android.app.Activity;
import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final RandomFragment host;

    public BackClickListener(RandomFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The click is ignored when getActivity() is null; otherwise the back press goes to that
        // object.
        Activity activity = this.host.getActivity();
        if (activity == null) {
            return;
        }
        activity.onBackPressed();
    }
}
