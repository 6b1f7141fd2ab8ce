/*
 * On each subscription, synchronously emits the list that FakeDataGenerator.generateCitiesList(50)
 * returns, then completes; the empty Disposable means disposing cannot stop it.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.City
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class CitiesObservable : Observable<List<City>>() {
    override fun subscribeActual(observer: Observer<in List<City>>) {
        observer.onSubscribe(Disposables.empty())
        observer.onNext(FakeDataGenerator.generateCitiesList(50))
        observer.onComplete()
    }
}
