/*
 * Extends the library's default places autocomplete adapter so that it returns address results
 * only. It keeps suggestion history in a file at the path read from the history_path string
 * resource.
 */
package com.pelvera.scoreinpocket.ui_mvp.views.adapter

import android.content.Context
import com.pelvera.scoreinpocket.R
import com.seatgeek.placesautocomplete.PlacesApi
import com.seatgeek.placesautocomplete.adapter.DefaultAutocompleteAdapter
import com.seatgeek.placesautocomplete.history.DefaultAutocompleteHistoryManager
import com.seatgeek.placesautocomplete.model.AutocompleteResultType

class CustomDefaultAutoCompleteAdapter(
    context: Context,
    placesApi: PlacesApi
) : DefaultAutocompleteAdapter(
    context,
    placesApi,
    AutocompleteResultType.ADDRESS,
    DefaultAutocompleteHistoryManager.fromPath(
        context,
        context.getString(R.string.history_path)
    )
)
