/*
 * Registers and removes push subscriptions.
 */
package com.pelvera.scoreinpocket.backend

import com.pelvera.scoreinpocket.model.SubscribeParams

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PushApi {

    /**
     * This POST sends no body; the push id goes only in the query string.
     */
    @POST("unsubscribe")
    fun unsubscribe(@Query("pushId") pushId: String): Observable<Unit>

    @POST("subscribe")
    fun subscribe(@Body subscribeParams: SubscribeParams): Observable<Unit>
}
