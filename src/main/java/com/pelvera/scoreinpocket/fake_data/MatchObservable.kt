package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.Match
import io.reactivex.Observable
import io.reactivex.Observer

class MatchObservable : Observable<Match>() {
    override fun subscribeActual(observer: Observer<in Match>) {
        // Emits one generated match and completes; the requested matchId has no effect.
        observer.onNext(FakeDataGenerator.generateMatch())
        observer.onComplete()
    }

}
