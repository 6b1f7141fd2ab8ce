// Stand-in for Google Play services' OnSuccessListener: no Play services here; called with a successful Task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
