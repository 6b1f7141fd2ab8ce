// Stand-in for Google Play services' PlaceDetectionApi: no Play services here; the current-place lookup answers "API not available".
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class PlaceDetectionApi {

    PlaceDetectionApi() {
    }

    public PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient client, PlaceFilter filter) {
        return new PendingResult<>(new PlaceLikelihoodBuffer(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
