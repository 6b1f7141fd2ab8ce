/*
 * Emits a Tournament from FakeDataGenerator.generateTournament on each subscription, then
 * completes; the generator runs again for each subscriber, so two subscribers get separately
 * generated values.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.Tournament
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class CreateTournamentObservable : Observable<Tournament>() {
    override fun subscribeActual(observer: Observer<in Tournament>) {
        observer.onSubscribe(Disposables.empty())
        observer.onNext(FakeDataGenerator.generateTournament())
        observer.onComplete()
    }

}
