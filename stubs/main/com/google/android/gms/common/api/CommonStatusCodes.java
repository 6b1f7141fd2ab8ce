// Stand-in for Google Play services' CommonStatusCodes: no Play services here; the status codes the stand-ins and their callers use.
package com.google.android.gms.common.api;

public final class CommonStatusCodes {
    public static final int SUCCESS = 0;
    /** The API is not available on this device. */
    public static final int API_NOT_CONNECTED = 17;

    private CommonStatusCodes() {
    }
}
