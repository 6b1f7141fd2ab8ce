/*
 * Declares the local store behind the repository: it writes cities and countries without returning
 * a result, searches both by query, and reads, saves and deletes the filter, while full country
 * and city reads come from BaseObservables.
 */
package com.pelvera.scoreinpocket.data

import com.pelvera.scoreinpocket.model.City
import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.model.Filter
import io.reactivex.Observable

interface DatabaseProvider : BaseObservables {
    fun updateCities(list: List<City>)
    fun updateCountries(list: List<Country>)
    fun createOrUpdateFilter(filter: Filter): Observable<Any>
    fun deleteFilter(filter: Filter)
    fun getFilterObservable(): Observable<Filter>
    fun getSearchCitiesObservable(countryId: String, query: String): Observable<List<City>>
    fun getSearchCountryObservable(query: String): Observable<List<Country>>
}
