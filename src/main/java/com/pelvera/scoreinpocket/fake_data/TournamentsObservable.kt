/*
 * Synchronously emits the list that FakeDataGenerator.generateTournaments(50) returns and
 * completes; getTournamentsObservable and getMyTournamentsObservable both end up here, ignoring
 * filter and language.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.Tournament
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class TournamentsObservable : Observable<List<Tournament>>() {
    override fun subscribeActual(observer: Observer<in List<Tournament>>) {
        observer.onSubscribe(Disposables.empty())
        observer.onNext(FakeDataGenerator.generateTournaments(50))
        observer.onComplete()
    }
}
