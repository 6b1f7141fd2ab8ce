package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.Tournament
import io.reactivex.Observable
import io.reactivex.Observer

class TournamentsObservable : Observable<List<Tournament>>() {
    override fun subscribeActual(observer: Observer<in List<Tournament>>) {
        // Emits a list of 50 generated tournaments; filter and language have no effect.
        observer.onNext(FakeDataGenerator.generateTournaments(50))
    }
}
