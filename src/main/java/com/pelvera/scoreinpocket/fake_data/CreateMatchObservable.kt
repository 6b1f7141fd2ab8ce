/*
 * Emits one Match, freshly generated by FakeDataGenerator.generateMatch at subscribe time, and
 * completes, so the Match given to getCreateMatchObservable is not echoed back.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.Match
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class CreateMatchObservable : Observable<Match>() {
    override fun subscribeActual(observer: Observer<in Match>) {
        observer.onSubscribe(Disposables.empty())
        observer.onNext(FakeDataGenerator.generateMatch())
        observer.onComplete()
    }

}
