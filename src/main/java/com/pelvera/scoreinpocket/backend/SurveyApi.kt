/*
 * Checks whether a survey is currently active and submits survey answers.
 */
package com.pelvera.scoreinpocket.backend

import com.pelvera.scoreinpocket.model.ActiveBody
import com.pelvera.scoreinpocket.model.Success
import com.pelvera.scoreinpocket.model.SurveyParams

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SurveyApi {

    @GET("active-survey")
    fun isSurveyActive(): Observable<ActiveBody>

    /**
     * The answers go in the JSON body, and the language goes as a query parameter on the same
     * request.
     */
    @POST("survey")
    fun submit(
        @Body surveyParams: SurveyParams,
        @Query("language") language: String
    ): Observable<Success>
}
