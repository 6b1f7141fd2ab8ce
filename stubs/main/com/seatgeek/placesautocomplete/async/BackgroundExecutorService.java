// Stand-in for the places-autocomplete library's BackgroundExecutorService (no registry serves it): runs each job on a background thread and reports back on the main thread.
package com.seatgeek.placesautocomplete.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum BackgroundExecutorService {
    INSTANCE;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "places-background");
        thread.setDaemon(true);
        return thread;
    });

    public <R> void enqueue(final BackgroundJob<R> job) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                final R result = job.executeInBackground();
                mainThread.post(() -> job.onSuccess(result));
            } catch (final Exception e) {
                mainThread.post(() -> job.onFailure(e));
            }
        });
    }
}
