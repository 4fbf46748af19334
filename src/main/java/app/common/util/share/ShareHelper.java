/*
 * Sends the app's name and its store address for this package as plain text through a system
 * chooser, so the user picks the receiving app; MainActivityTest checks the exact text.
 */
package app.common.util.share;

import android.app.Activity;
import android.content.Intent;

import com.applab.dailylotto.za.R;

/**
 * Shares the app as plain text: its name and its store address.
 */
public class ShareHelper {
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
