// Stand-in for the places-autocomplete library's DefaultAutocompleteAdapter (no registry serves it): the suggestion adapter, built with a history manager.
package com.seatgeek.placesautocomplete.adapter;

import android.content.Context;

import com.seatgeek.placesautocomplete.PlacesApi;
import com.seatgeek.placesautocomplete.history.DefaultAutocompleteHistoryManager;
import com.seatgeek.placesautocomplete.model.AutocompleteResultType;

public class DefaultAutocompleteAdapter extends AbstractPlacesAutocompleteAdapter {

    /** The history manager is taken for the callers' shape: with no Places service no selection is ever made to remember. */
    public DefaultAutocompleteAdapter(Context context, PlacesApi api, AutocompleteResultType resultType,
                                      DefaultAutocompleteHistoryManager historyManager) {
        super(context, api, resultType);
    }
}
