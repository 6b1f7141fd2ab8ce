/*
 * Observable of AuthData; its empty subscribeActual never calls the observer, so nothing arrives.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.AuthData
import io.reactivex.Observable
import io.reactivex.Observer

class SignInObservable : Observable<AuthData>() {
    override fun subscribeActual(observer: Observer<in AuthData>) {}

}
