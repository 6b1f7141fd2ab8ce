/*
 * Emits one PasswordMatch with match set to true on every subscription, then completes, so any
 * password check made through this provider succeeds.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.PasswordMatch
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class CheckPasswordObservable : Observable<PasswordMatch>() {
    override fun subscribeActual(observer: Observer<in PasswordMatch>) {
        val passwordMatch = PasswordMatch()
        passwordMatch.setMatch(true)
        observer.onSubscribe(Disposables.empty())
        observer.onNext(passwordMatch)
        observer.onComplete()
    }

}
