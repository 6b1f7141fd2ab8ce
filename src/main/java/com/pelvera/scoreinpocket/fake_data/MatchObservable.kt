/*
 * Emits one Match from FakeDataGenerator.generateMatch for every subscriber, then completes; the
 * requested matchId has no effect on it.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.Match
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class MatchObservable : Observable<Match>() {
    override fun subscribeActual(observer: Observer<in Match>) {
        observer.onSubscribe(Disposables.empty())
        observer.onNext(FakeDataGenerator.generateMatch())
        observer.onComplete()
    }

}
