/*
 * Observable of a FullLocationInfo list; subscribeActual sends no onSubscribe, item, error or
 * completion to its observer.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.geo_location.FullLocationInfo
import io.reactivex.Observable
import io.reactivex.Observer

class FullLocationInfoObservable : Observable<List<FullLocationInfo>>() {
    override fun subscribeActual(observer: Observer<in List<FullLocationInfo>>) {
    }
}
