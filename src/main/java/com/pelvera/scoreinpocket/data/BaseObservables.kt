/*
 * Declares the country and city list lookups, each taking a language argument.
 */
package com.pelvera.scoreinpocket.data

import com.pelvera.scoreinpocket.model.City
import com.pelvera.scoreinpocket.model.Country
import io.reactivex.Observable

interface BaseObservables {

    fun getCountriesObservable(language: String): Observable<List<Country>>
    fun getCitiesObservable(countryPlaceId: String, language: String): Observable<List<City>>
}
