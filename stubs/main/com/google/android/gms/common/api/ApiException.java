// Stand-in for Google Play services' ApiException: no Play services here; the failure the stand-in services report.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": API not available on this device");
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
