/*
 * Bundles the activity with the log tag that both topic listeners write under; MainActivityTest
 * finds their messages by this tag.
 */
package app.notifications;

import android.app.Activity;

/**
 * What the daily-notification switch works with: the activity whose preferences hold the choice,
 * and the tag that the topic calls log under.
 */
public class NotificationTopicManager {
    public final Activity context;
    public final String tag = "NotificationTopic";

    public NotificationTopicManager(Activity activity) { this.context = activity; }
}
