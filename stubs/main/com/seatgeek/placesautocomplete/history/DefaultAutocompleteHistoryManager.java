// Stand-in for the places-autocomplete library's history manager (no registry serves it): names the file of past selections; with no Places service there are none to keep.
package com.seatgeek.placesautocomplete.history;

import android.content.Context;

import java.io.File;

public class DefaultAutocompleteHistoryManager {
    private final File file;

    private DefaultAutocompleteHistoryManager(File file) {
        this.file = file;
    }

    public static DefaultAutocompleteHistoryManager fromPath(Context context, String path) {
        return new DefaultAutocompleteHistoryManager(new File(context.getFilesDir(), path));
    }
}
