package app.lotto.ui;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final RandomFragment host;

    public BackClickListener(RandomFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The click is ignored when h() returns null; otherwise the back press goes to that
        // object.
        b.a.c_2 activity = this.host.h();
        if (activity == null) {
            return;
        }
        activity.onBackPressed();
    }
}
