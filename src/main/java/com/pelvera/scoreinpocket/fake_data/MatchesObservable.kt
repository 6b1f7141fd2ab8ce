/*
 * Sends onSubscribe, then the list that FakeDataGenerator.generateMatches(4) returns, then
 * onComplete, synchronously on subscribe; the tournamentId passed to the provider plays no part.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.Match
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class MatchesObservable : Observable<List<Match>>() {
    override fun subscribeActual(observer: Observer<in List<Match>>) {
        observer.onSubscribe(Disposables.empty())
        observer.onNext(FakeDataGenerator.generateMatches(4))
        observer.onComplete()
    }

}
