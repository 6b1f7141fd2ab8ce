// Stand-in for the places-autocomplete library's BackgroundJob (no registry serves it): work done off the main thread, whose result or failure comes back on it.
package com.seatgeek.placesautocomplete.async;

public interface BackgroundJob<R> {
    R executeInBackground() throws Exception;

    void onSuccess(R result);

    void onFailure(Throwable error);
}
