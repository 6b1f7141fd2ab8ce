// Stand-in for the places-autocomplete library's suggestion adapter (no registry serves it): filters by asking the PlacesApi for suggestions of one result type; a failed request leaves none.
package com.seatgeek.placesautocomplete.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.seatgeek.placesautocomplete.PlacesApi;
import com.seatgeek.placesautocomplete.model.AutocompleteResultType;
import com.seatgeek.placesautocomplete.model.Place;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Every filter pass with text ends with an empty list in this stub, because its PlacesApi throws
 * on each call, whereas the library's adapter fills the dropdown with suggestions from Google's
 * Places service.
 */
public abstract class AbstractPlacesAutocompleteAdapter extends ArrayAdapter<Place> {
    private static final String TAG = "PlacesAutocomplete";

    private final PlacesApi api;
    private final AutocompleteResultType resultType;

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Place> places = Collections.emptyList();
            if (constraint != null && constraint.length() > 0) {
                try {
                    places = api.autocomplete(constraint.toString(), resultType);
                } catch (IOException e) {
                    Log.w(TAG, "No suggestions: " + e.getMessage());
                }
            }
            FilterResults results = new FilterResults();
            results.values = places;
            results.count = places.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setNotifyOnChange(false);
            clear();
            addAll((List<Place>) results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((Place) resultValue).description;
        }
    };

    protected AbstractPlacesAutocompleteAdapter(Context context, PlacesApi api, AutocompleteResultType resultType) {
        super(context, android.R.layout.simple_dropdown_item_1line);
        this.api = api;
        this.resultType = resultType;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
