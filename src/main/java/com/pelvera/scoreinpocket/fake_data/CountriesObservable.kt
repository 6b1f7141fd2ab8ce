/*
 * Each subscriber gets onSubscribe with an empty Disposable, then one list from
 * FakeDataGenerator.generateCountriesList(100), then onComplete, all on the subscribing thread.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.Country
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class CountriesObservable : Observable<List<Country>>() {
    override fun subscribeActual(observer: Observer<in List<Country>>) {
        observer.onSubscribe(Disposables.empty())
        observer.onNext(FakeDataGenerator.generateCountriesList(100))
        observer.onComplete()
    }
}
