// Stand-in for the places-autocomplete library's PlaceDetailsLoadingFailure (no registry serves it): the failure to load the details of a place.
package com.seatgeek.placesautocomplete;

import com.seatgeek.placesautocomplete.model.Place;

public class PlaceDetailsLoadingFailure extends Exception {

    public PlaceDetailsLoadingFailure(Place place) {
        super("Could not load the details of place " + place.place_id);
    }

    public PlaceDetailsLoadingFailure(Place place, Throwable cause) {
        super("Could not load the details of place " + place.place_id, cause);
    }
}
