// Stand-in for the places-autocomplete library's PlaceGeometry (no registry serves it): where a place lies.
package com.seatgeek.placesautocomplete.model;

public class PlaceGeometry {
    public final PlaceLocation location;

    public PlaceGeometry(PlaceLocation location) {
        this.location = location;
    }
}
