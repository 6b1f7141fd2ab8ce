/*
 * Contract for anything that exposes a distance, which may be null.
 */
package com.pelvera.scoreinpocket.model.geo_location

interface DistanceProvider {

    val distance: Double?

}
