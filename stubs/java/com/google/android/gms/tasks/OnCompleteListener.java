// Stands in for Play services' task completion listener (messaging: plain stand-in).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
