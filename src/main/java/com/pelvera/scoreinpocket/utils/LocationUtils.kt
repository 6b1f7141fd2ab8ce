/*
 * Measures great-circle distance between two Location values and orders lists by it.
 * getDistanceInMeters takes the haversine central angle and scales it by the Earth radius.
 * getNearestGeoPoint sorts a copy of its input with a comparator built on that distance and
 * returns the first element. The public sortPointsByDistance instead orders objects by a distance
 * they already carry.
 */
package com.pelvera.scoreinpocket.utils

import com.pelvera.scoreinpocket.model.geo_location.DistanceProvider
import com.pelvera.scoreinpocket.model.geo_location.Location
import com.pelvera.scoreinpocket.model.geo_location.LocationProvider
import java.util.Collections
import java.util.Comparator
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object LocationUtils {
    private const val EARTH_RADIUS = 6371000.0

    /**
     * Example: two equator points one degree of longitude apart give about 0.017453 rad, so
     * roughly 111,195 m.
     */
    fun getDistanceInMeters(firstPoint: Location, secondPoint: Location): Double {
        val distanceInRadians = getDistanceInRadians(firstPoint, secondPoint)
        return convertCoordinationDistanceToMeters(distanceInRadians)
    }

    // Haversine formula, result is the central angle in radians
    private fun getDistanceInRadians(firstPoint: Location, secondPoint: Location): Double {
        val lat1 = Math.toRadians(firstPoint.latitude)
        val lat2 = Math.toRadians(secondPoint.latitude)
        val latDiff = abs(lat2 - lat1)
        val longDiff = abs(Math.toRadians(secondPoint.longitude - firstPoint.longitude))

        val a = sin(latDiff / 2.0) * sin(latDiff / 2.0) + cos(lat1) * cos(lat2) * sin(longDiff / 2.0) * sin(longDiff / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return c
    }

    fun <T : LocationProvider> getNearestGeoPoint(point: Location, points: List<T>?): T? {
        // Null or empty input yields null, and sorting the copy leaves the caller's list order
        // untouched.
        if (points == null || points.isEmpty()) return null
        val pointsCopy = ArrayList(points)
        sortPointsByDistance(point, pointsCopy)
        return pointsCopy[0]
    }


    private fun <T : LocationProvider> sortPointsByDistance(point: Location, points: List<T>) {
        Collections.sort(points, DistanceComparator(point))
    }

    /**
     * Sorts the given list in place in ascending order, so the list must be mutable at runtime.
     */
    fun <T : DistanceProvider> sortPointsByDistance(points: List<T>) {
        Collections.sort(points, DistanceOfficesComparator())
    }

    private class DistanceComparator constructor(private val mAnchorPoint: Location) :
        Comparator<LocationProvider> {
        override fun compare(firstPoint: LocationProvider, secondPoint: LocationProvider): Int {
            // Distances are truncated to whole meters before subtracting, so 3.9 m and 3.1 m
            // compare equal. A point with a null location throws.
            return getDistanceInMeters(mAnchorPoint, firstPoint.location!!).toInt() -
                getDistanceInMeters(mAnchorPoint, secondPoint.location!!).toInt()
        }
    }

    private fun convertCoordinationDistanceToMeters(distance: Double): Double {
        return distance * EARTH_RADIUS
    }

    private class DistanceOfficesComparator : Comparator<DistanceProvider> {
        override fun compare(firstDistance: DistanceProvider, secondDistance: DistanceProvider): Int {
            // The distances are compared directly, without truncation. A null distance throws.
            return firstDistance.distance!!.compareTo(secondDistance.distance!!)
        }
    }

}
