/*
 * Creates and fetches tournaments, and lists them filtered by country and city.
 */
package com.pelvera.scoreinpocket.backend

import com.pelvera.scoreinpocket.model.Tournament

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TournamentApi {

    @POST("tournament")
    fun createTournament(@Body tournament: Tournament): Observable<Tournament>

    @GET("tournament")
    fun getTournament(@Query("id") tournamentId: String): Observable<Tournament>

    /**
     * Retrofit repeats a List query parameter once per element, for example country=a&country=b.
     * An empty list adds no parameter for that name.
     */
    @GET("tournaments/user")
    fun getMyTournaments(
        @Query("country") countriesId: List<String>,
        @Query("city") citiesPlaceIds: List<String>,
        @Query("language") language: String
    ): Observable<List<Tournament>>

    @GET("tournaments")
    fun getTournaments(
        @Query("country") countriesId: List<String>,
        @Query("city") citiesPlaceIds: List<String>,
        @Query("language") language: String
    ): Observable<List<Tournament>>
}
