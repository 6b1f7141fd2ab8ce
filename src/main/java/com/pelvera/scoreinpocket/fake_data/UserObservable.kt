/*
 * Observable of User that delivers nothing: subscribeActual makes no observer calls.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.User
import io.reactivex.Observable
import io.reactivex.Observer

class UserObservable : Observable<User>() {
    override fun subscribeActual(observer: Observer<in User>) {
    }
}
