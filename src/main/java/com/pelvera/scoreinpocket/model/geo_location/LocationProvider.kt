/*
 * Contract for anything that supplies a non-null Location.
 */
package com.pelvera.scoreinpocket.model.geo_location

interface LocationProvider {

    val location: Location
}
