/*
 * Observable of ActiveBody whose subscribeActual makes no calls on the subscribing observer.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.ActiveBody
import io.reactivex.Observable
import io.reactivex.Observer

class IsSurveyActiveObservable : Observable<ActiveBody>() {
    override fun subscribeActual(observer: Observer<in ActiveBody>) {
    }
}
