// Stands in for Play services' Task (messaging: plain stand-in): complete when made, it calls each
// listener added with addOnCompleteListener on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {

    final boolean successful;

    /**
     * Constructible here, unlike Play services' abstract Task.
     */
    public Task(boolean successful) { this.successful = successful; }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    public boolean isSuccessful() { return successful; }
}
