/*
 * Observable of Unit; subscribing delivers no signals to the observer.
 */
package com.pelvera.scoreinpocket.fake_data

import io.reactivex.Observable
import io.reactivex.Observer

class LogoutObservable : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
    }
}
