// Stand-in for Google Play services' location LocationListener: no Play services here; receives the fixes that the stand-in fused location API hands on.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
