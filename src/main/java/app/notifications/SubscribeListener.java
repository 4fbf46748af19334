/*
 * Runs when the subscribe task finishes and writes one debug line under the manager's tag. A
 * failure only logs the failed message, with no retry, and MainActivityTest matches the success
 * text exactly.
 */
package app.notifications;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs whether subscribing to the "Daily" topic succeeded.
 */
public class SubscribeListener implements OnCompleteListener<Void> {
    public final NotificationTopicManager manager;

    public SubscribeListener(NotificationTopicManager manager) { this.manager = manager; }

    @Override
    public void onComplete(Task<Void> task) {
        Log.d(manager.tag, task.isSuccessful() ? "Subscribed to topic Daily" : "Subscribing to topic Daily failed");
    }
}
