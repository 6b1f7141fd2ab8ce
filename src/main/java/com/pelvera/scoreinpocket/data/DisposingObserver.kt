/*
 * Adapts RxJava observers so that each subscription is registered in a shared CompositeDisposable.
 * It also turns every failure into an Error value passed to an overridable onError(Error).
 * Subclasses implement onNext and override onError(Error). The Throwable version sorts the
 * failure, tries to parse an HTTP error body as JSON, and then reports the original exception to
 * Crashlytics.
 */
package com.pelvera.scoreinpocket.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.pelvera.scoreinpocket.model.Error
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class DisposingObserver<T>(
    private val compositeDisposable: CompositeDisposable
) : Observer<T> {

    override fun onSubscribe(disposable: Disposable) {
        // Adding the disposable here lets whoever owns the composite cancel all pending
        // subscriptions at once.
        compositeDisposable.add(disposable)
    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        val adapter = Gson().getAdapter(Error::class.java)
        // Each branch builds an Error from the exception message with its own errorLocalCode, so
        // callers can tell apart unknown host, connect or timeout, unparsable HTTP body, and any
        // other failure.
        when (e) {
            is UnknownHostException -> {
                onError(Error(e.message, errorLocalCode = -2))
            }
            is ConnectException, is SocketTimeoutException -> {
                onError(Error(e.message, errorLocalCode = -3))
            }
            is HttpException -> {
                // A missing response or body becomes an empty string rather than null, so the JSON
                // parse below always gets input.
                val strError = e.response()?.errorBody()?.string() ?: ""
                try {
                    val errorObject: Error = adapter.fromJson(strError)
                    onError(errorObject)
                } catch (_: Exception) {
                    // Any parse failure falls back to an Error built from the HttpException
                    // message.
                    onError(Error(e.message, errorLocalCode = -4))
                }
            }
            else -> {
                onError(Error(e.message, errorLocalCode = -1))
            }
        }
        // In every branch, Crashlytics receives the original Throwable after the Error callback
        // has run.
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * The default does nothing, so a subclass that doesn't override it drops errors silently.
     */
    open fun onError(error: Error){}

    /**
     * Ignores every emitted item and keeps only subscription tracking and the Crashlytics report.
     */
    class DefaultDisposingObserver<T> (compositeDisposable: CompositeDisposable) :
        DisposingObserver<T>(compositeDisposable) {
        override fun onNext(value: T & Any) {

        }
    }
}
