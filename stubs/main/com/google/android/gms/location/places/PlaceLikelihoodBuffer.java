// Stand-in for Google Play services' PlaceLikelihoodBuffer: no Play services here; a current-place answer holding only its status.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;

public final class PlaceLikelihoodBuffer {
    private final Status status;

    PlaceLikelihoodBuffer(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
