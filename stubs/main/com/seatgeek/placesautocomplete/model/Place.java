// Stand-in for the places-autocomplete library's Place (no registry serves it): an autocomplete suggestion, shown by its description.
package com.seatgeek.placesautocomplete.model;

public class Place {
    public final String place_id;
    public final String description;

    public Place(String place_id, String description) {
        this.place_id = place_id;
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
