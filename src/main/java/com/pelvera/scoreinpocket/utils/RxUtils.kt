/*
 * Wraps an Observable so it subscribes on a new thread and delivers on the Android main thread.
 * Every error is logged to Crashlytics before it passes on to the subscriber.
 */
package com.pelvera.scoreinpocket.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxUtils {
    fun <T> createObservable(observable: Observable<T>): Observable<T> {
        return observable
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { throwable ->
                val userManager = ScoreBoardApplication.appComponent.userManager
                // An HTTP 401 clears the user manager's token when one is set. Other errors are
                // only recorded.
                if (throwable is HttpException) {
                    if (throwable.code() == 401) {
                        if (userManager.isToken)
                            userManager.token = null
                    }
                }
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
    }
}
