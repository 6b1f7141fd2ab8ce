// Stand-in for Google Play services' PlaceFilter: no Play services here; the callers pass none.
package com.google.android.gms.location.places;

public final class PlaceFilter {

    private PlaceFilter() {
    }
}
