/*
 * Posts location request parameters as the JSON body and gets back a list of full location
 * entries.
 */
package com.pelvera.scoreinpocket.backend

import com.pelvera.scoreinpocket.model.geo_location.FullLocationInfo
import com.pelvera.scoreinpocket.model.geo_location.LocationRequestParams

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface MapsApi {
    @POST("maps/getLocationInfo")
    fun getLocationInfo(@Body requestParameters: LocationRequestParams): Observable<List<FullLocationInfo>>
}
