/*
 * Fetches the country list, with the language passed as a query parameter.
 */
package com.pelvera.scoreinpocket.backend

import com.pelvera.scoreinpocket.model.Country

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface CountriesApi {
    @GET("location/countries")
    fun getCountries(
        @Query("language") language: String
    ): Observable<List<Country>>
}
