// Stand-in for the places-autocomplete library's AutocompleteResultType (no registry serves it): the kind of result suggestions are limited to.
package com.seatgeek.placesautocomplete.model;

public enum AutocompleteResultType {
    ADDRESS
}
