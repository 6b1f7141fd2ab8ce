/*
 * Observable of Success whose subscribeActual leaves the observer without onSubscribe, items or a
 * terminal event.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.Success
import io.reactivex.Observable
import io.reactivex.Observer

class SubmitSurveyObservable : Observable<Success>() {
    override fun subscribeActual(observer: Observer<in Success>) {
    }
}
