// Stand-in for the places-autocomplete library's PlacesDetailsResponse (no registry serves it): the answer to a details request.
package com.seatgeek.placesautocomplete.model;

public class PlacesDetailsResponse {
    public final PlaceDetails result;

    public PlacesDetailsResponse(PlaceDetails result) {
        this.result = result;
    }
}
