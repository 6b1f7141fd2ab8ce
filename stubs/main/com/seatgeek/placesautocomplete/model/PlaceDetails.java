// Stand-in for the places-autocomplete library's PlaceDetails (no registry serves it): a place's details, of which the app reads the geometry.
package com.seatgeek.placesautocomplete.model;

public class PlaceDetails {
    public final PlaceGeometry geometry;

    public PlaceDetails(PlaceGeometry geometry) {
        this.geometry = geometry;
    }
}
