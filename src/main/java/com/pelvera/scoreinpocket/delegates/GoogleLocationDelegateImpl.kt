/*
 * Implements LocationDelegate on top of the Google client base class. startListenLocation checks
 * the fine-location permission and either connects or asks the activity for it, and
 * onRequestPermissionsResult connects once the permission is granted. On connection the base class
 * requests one high-accuracy fix with a 5000 ms interval, and the last known location is read and
 * pushed to the listener straight away. mLastLocation caches the latest fix and filters out
 * repeats before the listener is called. requestCurrentPlace comes unchanged from the base class.
 */
package com.pelvera.scoreinpocket.delegates

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle

import androidx.core.app.ActivityCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationServices

class GoogleLocationDelegateImpl(context: Context) : BaseGoogleLocationManager(context, INTERVAL), LocationDelegate, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    companion object {
        private const val RC_PERMISSION = 101
        private const val INTERVAL = 5000L
    }

    private var mOnLocationChangedListener: LocationDelegate.OnLocationChangedListener? = null
    private var mLastLocation: Location? = null
    /**
     * Once a refusal sets this, later startListenLocation calls return at once. Only a granted
     * result for RC_PERMISSION clears it.
     */
    private var mIsPermissionDenied: Boolean = false

    override fun startListenLocation(activity: Activity, listener: LocationDelegate.OnLocationChangedListener) {
        if (mIsPermissionDenied) return
        this.mOnLocationChangedListener = listener

        if (hasPermission(activity)) {
            forceStartListenLocation()
        } else {
            requestPermission(activity)
        }
    }

    private fun forceStartListenLocation() {
        mGoogleApiClient.connect()
    }

    override fun stopListenLocation() {
        // Updates are removed only once connected; a pending connection is cancelled as well.
        if (mGoogleApiClient.isConnected) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this)
        }
        mGoogleApiClient.disconnect()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first grant result is checked, which matches the single permission requested.
        // Results with another request code leave the flag alone.
        if (requestCode == RC_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mIsPermissionDenied = false
            forceStartListenLocation()
        } else if (requestCode == RC_PERMISSION) {
            mIsPermissionDenied = true
        }
    }

    override fun getLastKnownLocation(): Location? {
        // Reads from the client only while nothing is cached. After the first fix this returns the
        // cache until onConnected or onLocationChanged replaces it.
        if (mLastLocation == null && mGoogleApiClient.isConnected) {
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient)
        }
        return mLastLocation
    }

    override fun onConnected(bundle: Bundle?) {
        super.onConnected(bundle)
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient)
        mLastLocation?.let {
            mOnLocationChangedListener?.apply {
                onLocationChanged(it.latitude, it.longitude)
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        // Only latitude and longitude are compared, so a fix at the same point with a new time or
        // accuracy is dropped without notifying the listener.
        if (mLastLocation == null || (mLastLocation!!.latitude != location.latitude || mLastLocation!!.longitude != location.longitude)) {
            mLastLocation = location
            mOnLocationChangedListener?.onLocationChanged(location.latitude, location.longitude)
        }
    }

    private fun requestPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), RC_PERMISSION)
    }

    private fun hasPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    override fun onConnectionSuspended(cause: Int) {

    }
}
