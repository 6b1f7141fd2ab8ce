/*
 * Fetches the city list for one country id, with the language sent as a query parameter.
 */
package com.pelvera.scoreinpocket.backend

import com.pelvera.scoreinpocket.model.City

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface CitiesApi {
    @GET("location/cities")
    fun getCities(
        @Query("country") countryId: String,
        @Query("language") language: String
    ): Observable<List<City>>
}
