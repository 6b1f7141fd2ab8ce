/*
 * Declares what screens need from a location source: start and stop listening, forward permission
 * results, read the last fix and query the current place. New coordinates reach
 * OnLocationChangedListener as plain latitude and longitude.
 */
package com.pelvera.scoreinpocket.delegates

import android.app.Activity
import android.location.Location

import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.places.PlaceLikelihoodBuffer

interface LocationDelegate {
    fun startListenLocation(activity: Activity, listener: OnLocationChangedListener)
    fun stopListenLocation()
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    fun getLastKnownLocation(): Location?
    fun requestCurrentPlace(callback: ResultCallback<PlaceLikelihoodBuffer>)

    interface OnLocationChangedListener {
        fun onLocationChanged(latitude: Double, longitude: Double)
    }
}
