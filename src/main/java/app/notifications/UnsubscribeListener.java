/*
 * Runs when the unsubscribe task finishes and writes one debug line under the manager's tag. A
 * failure only logs the failed message, with no retry, and MainActivityTest matches the success
 * text exactly.
 */
package app.notifications;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs whether unsubscribing from the "Daily" topic succeeded.
 */
public class UnsubscribeListener implements OnCompleteListener<Void> {
    public final NotificationTopicManager manager;

    public UnsubscribeListener(NotificationTopicManager manager) { this.manager = manager; }

    @Override
    public void onComplete(Task<Void> task) {
        Log.d(manager.tag, task.isSuccessful() ? "Unsubscribed from topic Daily" : "Unsubscribing from topic Daily failed");
    }
}
