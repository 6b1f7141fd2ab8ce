// Stand-in for Google Play services' Api token: no Play services here; it only names an API handed to GoogleApiClient.Builder.
package com.google.android.gms.common.api;

public final class Api {
}
