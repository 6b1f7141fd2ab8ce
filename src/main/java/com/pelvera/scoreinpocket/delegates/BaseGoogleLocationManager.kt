/*
 * Builds one GoogleApiClient with the location API and both Places APIs, and a high-accuracy
 * LocationRequest, when the object is constructed. Nothing connects until startListenLocation or a
 * subclass calls connect. Once connected, the client calls onConnected on this object, which
 * subscribes this same object for fused location updates, so subclasses receive fixes through
 * onLocationChanged. requestCurrentPlace reuses the same client for a Places current-place query.
 * The connection and location callbacks are empty here, so subclasses decide what a fix or a
 * failure does.
 */
package com.pelvera.scoreinpocket.delegates

import android.content.Context
import android.location.Location
import android.os.Bundle

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.places.PlaceLikelihoodBuffer
import com.google.android.gms.location.places.Places

open class BaseGoogleLocationManager(context: Context, updateInterval: Long) : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    companion object {
        /**
         * Passed to numUpdates, so each connection delivers a single location fix and then the
         * request expires.
         */
        private const val UPDATE_NUMBERS = 1
    }

    /**
     * Registers this object for connection callbacks, so the client invokes a subclass's overrides
     * of onConnected and onConnectionFailed.
     */
    val mGoogleApiClient: GoogleApiClient = createApiClients(context)
    val mLocationRequest: LocationRequest = createLocationRequest(updateInterval)

    private fun createApiClients(context: Context): GoogleApiClient {
        return GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build()
    }

    private fun createLocationRequest(interval: Long): LocationRequest {
        return LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            setInterval(interval)
            fastestInterval = interval
            numUpdates = UPDATE_NUMBERS
        }
    }

    fun startListenLocation() {
        mGoogleApiClient.connect()
    }

    fun requestCurrentPlace(callback: ResultCallback<PlaceLikelihoodBuffer>) {
        Places.PlaceDetectionApi.getCurrentPlace(mGoogleApiClient, null).setResultCallback(callback)
    }

    override fun onConnected(bundle: Bundle?) {
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this)
    }

    override fun onConnectionSuspended(cause: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    override fun onLocationChanged(location: Location) {

    }
}
