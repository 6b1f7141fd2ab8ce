// Stand-in for the places-autocomplete library's PlaceLocation (no registry serves it): a latitude and longitude.
package com.seatgeek.placesautocomplete.model;

public class PlaceLocation {
    public final double lat;
    public final double lng;

    public PlaceLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
