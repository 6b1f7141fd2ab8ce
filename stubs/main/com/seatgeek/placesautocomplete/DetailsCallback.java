// Stand-in for the places-autocomplete library's DetailsCallback (no registry serves it): receives a place's details or the failure to load them.
package com.seatgeek.placesautocomplete;

import com.seatgeek.placesautocomplete.model.PlaceDetails;

public interface DetailsCallback {
    void onSuccess(PlaceDetails details);

    void onFailure(Throwable failure);
}
