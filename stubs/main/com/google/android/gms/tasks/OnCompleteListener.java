// Stand-in for Google Play services' OnCompleteListener: no Play services here; called with the Task once it is complete.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
