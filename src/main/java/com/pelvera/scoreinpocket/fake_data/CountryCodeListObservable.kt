package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.CountryCode
import io.reactivex.Observable
import io.reactivex.Observer

class CountryCodeListObservable : Observable<List<CountryCode>>() {
    override fun subscribeActual(observer: Observer<in List<CountryCode>>) {
        // Emits the generator's countryCodeList property instead of a list generated with a given
        // size.
        observer.onNext(FakeDataGenerator.getCountryCodeList())
    }
}
