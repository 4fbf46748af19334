/*
 * Persists the daily-notification switch and mirrors it as a Firebase Cloud Messaging topic
 * subscription. On each change it writes the new state under preference_notification_daily in the
 * activity's private preferences, then subscribes to or unsubscribes from the Daily topic and
 * hands the task result to SubscribeListener or UnsubscribeListener, which share the same
 * NotificationTopicManager.
 */
package app.lotto.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

import app.notifications.NotificationTopicManager;
import app.notifications.SubscribeListener;
import app.notifications.UnsubscribeListener;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Nothing is saved and no topic call is made when getActivity() returns null.
        if (fragment.getActivity() == null) return;
        NotificationTopicManager manager = new NotificationTopicManager(fragment.getActivity());
        SharedPreferences.Editor editor = manager.context.getPreferences(Context.MODE_PRIVATE).edit();
        editor.putBoolean("preference_notification_daily", isChecked);
        // commit() writes synchronously, so the saved value is in place before the topic request
        // starts; SettingsFragment reads this same key to set the switch.
        editor.commit();

        Task<Void> task;
        if (isChecked) {
            Log.d(manager.tag, String.format("Subscribing to topic %s", "Daily"));
            task = FirebaseMessaging.getInstance().subscribeToTopic("Daily");
            task.addOnCompleteListener(new SubscribeListener(manager));
        } else {
            Log.d(manager.tag, String.format("UnSubscribing to topic %s", "Daily"));
            task = FirebaseMessaging.getInstance().unsubscribeFromTopic("Daily");
            task.addOnCompleteListener(new UnsubscribeListener(manager));
        }
    }

    public NotificationSwitchListener(SettingsFragment fragment) { this.fragment = fragment; }
}
