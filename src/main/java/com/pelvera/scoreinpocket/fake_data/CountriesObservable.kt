package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.Country
import io.reactivex.Observable
import io.reactivex.Observer

class CountriesObservable : Observable<List<Country>>() {
    override fun subscribeActual(observer: Observer<in List<Country>>) {
        // Emits a list of 100 generated countries for any language.
        observer.onNext(FakeDataGenerator.generateCountriesList(100))
    }
}
