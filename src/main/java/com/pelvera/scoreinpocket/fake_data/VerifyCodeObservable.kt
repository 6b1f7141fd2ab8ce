/*
 * Observable of AuthToken; subscribers receive no onSubscribe, token, error or completion.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.AuthToken
import io.reactivex.Observable
import io.reactivex.Observer

class VerifyCodeObservable : Observable<AuthToken>() {
    override fun subscribeActual(observer: Observer<in AuthToken>) {
    }
}
