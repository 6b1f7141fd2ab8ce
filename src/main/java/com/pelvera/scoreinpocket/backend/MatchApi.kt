/*
 * Creates, fetches and lists matches.
 */
package com.pelvera.scoreinpocket.backend

import com.pelvera.scoreinpocket.model.Match

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MatchApi {

    /**
     * createMatch and getMatch share the "matches" path and differ only by HTTP method. The id
     * travels as a query parameter, not as a path segment.
     */
    @POST("matches")
    fun createMatch(@Body match: Match): Observable<Match>

    @GET("matches")
    fun getMatch(@Query("id") matchId: String): Observable<Match>

    @GET("matches/list")
    fun getMatches(@Query("tournament") tournamentId: String): Observable<List<Match>>

}
