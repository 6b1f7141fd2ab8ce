/*
 * Answers every DatabaseProvider request with data from FakeDataGenerator instead of stored
 * records. Each read method builds an anonymous Observable whose subscribeActual pushes one
 * freshly generated value on every subscription, then passes it through RxUtils.createObservable.
 * Query, id and language arguments are ignored, so results depend only on the fixed counts in each
 * method, and the write methods keep nothing between calls.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.data.DatabaseProvider
import com.pelvera.scoreinpocket.model.City
import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.utils.RxUtils

import io.reactivex.Observable
import io.reactivex.Observer

class DatabaseProviderFakeImpl: DatabaseProvider {

    /**
     * Every subscription gets a new list of 30 countries with ids "0" to "29". The observer never
     * receives onComplete here, so only value handlers fire.
     */
    override fun getCountriesObservable(address: String): Observable<List<Country>> {
        return RxUtils.createObservable(object : Observable<List<Country>>() {
            override fun subscribeActual(observer: Observer<in List<Country>>) {
                observer.onNext(FakeDataGenerator.generateCountriesList(30))
            }
        })
    }

    /**
     * The query is not applied; any search yields the same shape of result, 10 countries with ids
     * "0" to "9".
     */
    override fun getSearchCountryObservable(query: String): Observable<List<Country>> {
        return RxUtils.createObservable(object : Observable<List<Country>>() {
            override fun subscribeActual(observer: Observer<in List<Country>>) {
                observer.onNext(FakeDataGenerator.generateCountriesList(10))
            }
        })
    }

    /**
     * Both countryId and query are ignored; the result is 25 cities with ids "0" to "24" and
     * randomly drawn names.
     */
    override fun getSearchCitiesObservable(countryId: String, query: String): Observable<List<City>> {
        return RxUtils.createObservable(object : Observable<List<City>>() {
            override fun subscribeActual(observer: Observer<in List<City>>) {
                observer.onNext(FakeDataGenerator.generateCitiesList(25))
            }
        })
    }

    /**
     * Emits 50 cities per subscription, again without onComplete, whatever place id or language is
     * passed.
     */
    override fun getCitiesObservable(countryPlaceId: String, language: String): Observable<List<City>> {
        return RxUtils.createObservable(object : Observable<List<City>>() {
            override fun subscribeActual(observer: Observer<in List<City>>) {
                observer.onNext(FakeDataGenerator.generateCitiesList(50))
            }
        })
    }

    /**
     * Writes are discarded, so a later getCitiesObservable still returns generated cities rather
     * than this list.
     */
    override fun updateCities(list: List<City>) {

    }

    override fun updateCountries(list: List<Country>) {

    }

    override fun deleteFilter(filter: Filter) {

    }

    /**
     * Emits one filter holding a random country and five cities with ids "0" to "4".
     */
    override fun getFilterObservable(): Observable<Filter> {
        return RxUtils.createObservable(object : Observable<Filter>() {
            override fun subscribeActual(observer: Observer<in Filter>) {
                observer.onNext(FakeDataGenerator.generateFilter(5))
            }
        })
    }

    override fun createOrUpdateFilter(filter: Filter): Observable<Any> {
        return RxUtils.createObservable(object : Observable<Any>() {
            override fun subscribeActual(observer: Observer<in Any>) {
                // Unlike the read methods, this one completes right after its single placeholder
                // value, so subscribers relying on onComplete are notified.
                observer.onNext(Any())
                observer.onComplete()
            }
        })
    }
}
