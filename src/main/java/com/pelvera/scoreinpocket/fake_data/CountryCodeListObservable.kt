/*
 * Synchronously emits the country code list that FakeDataGenerator.getCountryCodeList returns,
 * then completes; onSubscribe is sent first, as RxJava's Observer contract requires.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.CountryCode
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

class CountryCodeListObservable : Observable<List<CountryCode>>() {
    override fun subscribeActual(observer: Observer<in List<CountryCode>>) {
        observer.onSubscribe(Disposables.empty())
        observer.onNext(FakeDataGenerator.getCountryCodeList())
        observer.onComplete()
    }
}
