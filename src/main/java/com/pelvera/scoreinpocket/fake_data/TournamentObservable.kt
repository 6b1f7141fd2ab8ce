/*
 * Emits one Tournament from FakeDataGenerator.generateTournament per subscription and completes;
 * onSubscribe with an empty Disposable comes first, so disposing early does not prevent emission.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.Tournament
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class TournamentObservable : Observable<Tournament>() {
    override fun subscribeActual(observer: Observer<in Tournament>) {
        observer.onSubscribe(Disposables.empty())
        observer.onNext(FakeDataGenerator.generateTournament())
        observer.onComplete()
    }

}
