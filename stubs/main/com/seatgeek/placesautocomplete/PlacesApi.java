// Stand-in for the places-autocomplete library's PlacesApi (no registry serves it): it wraps Google's Places web service, which cannot be reached here, so every call fails with an IOException.
package com.seatgeek.placesautocomplete;

import com.seatgeek.placesautocomplete.model.AutocompleteResultType;
import com.seatgeek.placesautocomplete.model.Place;
import com.seatgeek.placesautocomplete.model.PlacesDetailsResponse;

import java.io.IOException;
import java.util.List;

public class PlacesApi {

    public List<Place> autocomplete(String input, AutocompleteResultType type) throws IOException {
        throw unavailable();
    }

    public PlacesDetailsResponse details(String placeId) throws IOException {
        throw unavailable();
    }

    private static IOException unavailable() {
        return new IOException("The Places web service is not available");
    }
}
