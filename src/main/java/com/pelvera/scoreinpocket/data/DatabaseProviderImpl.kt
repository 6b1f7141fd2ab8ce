/*
 * Stores cities, countries and the current filter in a local ORMLite database through three DAOs
 * taken from the helper when the object is built. Each read is an Observable whose subscribeActual
 * calls one DAO method, emits the result once and completes. A SQLException becomes onError, while
 * a NullPointerException, for example from a DAO that stayed null, is logged and replaced by an
 * empty list or a default Filter. City and country updates and filter deletion subscribe at once
 * and report nothing. createOrUpdateFilter writes only when its Observable is subscribed.
 */
package com.pelvera.scoreinpocket.data

import android.content.Context
import android.util.Log
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.pelvera.scoreinpocket.database.CityDao
import com.pelvera.scoreinpocket.database.CountryDao
import com.pelvera.scoreinpocket.database.DatabaseHelper
import com.pelvera.scoreinpocket.database.FilterDao
import com.pelvera.scoreinpocket.model.City
import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.utils.RxUtils
import io.reactivex.Observable
import io.reactivex.Observer
import java.sql.SQLException

class DatabaseProviderImpl(context: Context) : DatabaseProvider {

    /**
     * Each DAO stays null if init failed before reaching it; read paths use !!, so a null DAO
     * lands in their NullPointerException branch.
     */
    private var mCityDao: CityDao? = null
    private var mCountryDao: CountryDao? = null
    private var mFilterDao: FilterDao? = null

    init {

        var hepler = OpenHelperManager.getHelper(context, DatabaseHelper::class.java)

        // The three lookups run in order, so a SQLException skips the rest. For example, if
        // getCountryDao throws, mCityDao is set but mCountryDao and mFilterDao stay null. The
        // error is only logged, and the object is still built.
        try {
            mCityDao = hepler.getCityDao()
            mCountryDao = hepler.getCountryDao()
            mFilterDao = hepler.getFilterDao()
        } catch (e: SQLException) {
            Log.e(TAG, e.message!!)
            e.printStackTrace()
        }

    }

    override fun getCountriesObservable(language: String): Observable<List<Country>> {
        return RxUtils.createObservable (object : Observable<List<Country>>() {
            override fun subscribeActual(observer: Observer<in List<Country>>) {
                try {
                    // The language argument is not used; all stored countries are emitted.
                    observer.onNext(mCountryDao!!.countries)
                    observer.onComplete()
                } catch (e: java.sql.SQLException) {
                    Log.e(TAG, e.message!!)
                    observer.onError(e)
                } catch (e: NullPointerException) {
                    Log.e(TAG, e.message.toString())
                    observer.onNext(emptyList())
                    observer.onComplete()
                }
            }
        })
    }

    override fun getCitiesObservable(countryPlaceId: String, language: String): Observable<List<City>> {
        return RxUtils.createObservable (object : Observable<List<City>>() {
            override fun subscribeActual(observer: Observer<in List<City>>) {
                try {
                    // Only cities already stored under countryPlaceId are returned; language is
                    // not used.
                    observer.onNext(mCityDao!!.getCitiesByCountryId(countryPlaceId))
                    observer.onComplete()
                } catch (e: java.sql.SQLException) {
                    Log.e(TAG, e.message!!)
                    observer.onError(e)
                } catch (e: NullPointerException) {
                    Log.e(TAG, e.message.toString())
                    observer.onNext(emptyList())
                    observer.onComplete()
                }
            }
        })
    }

    override fun getFilterObservable(): Observable<Filter> {
        return RxUtils.createObservable (object : Observable<Filter>() {
            override fun subscribeActual(observer: Observer<in Filter>) {
                try {
                    // Uses ?. and ?: instead of !!, so a null DAO or a null currentFilter both
                    // yield a new default Filter; the NPE branch below then only sees one thrown
                    // inside the DAO.
                    observer.onNext(mFilterDao?.currentFilter ?: Filter())
                    observer.onComplete()
                } catch (e: java.sql.SQLException) {
                    Log.e(TAG, e.message!!)
                    observer.onError(e)
                } catch (e: NullPointerException) {
                    Log.e(TAG, e.message.toString())
                    observer.onNext(Filter())
                    observer.onComplete()
                }
            }
        })
    }

    override fun getSearchCitiesObservable(countryId: String, query: String): Observable<List<City>> {
        return RxUtils.createObservable (object : Observable<List<City>>() {
            override fun subscribeActual(observer: Observer<in List<City>>) {
                try {
                    // The matching rules live in the DAO's searchCities; this method only wraps
                    // the call and maps its failures.
                    observer.onNext(mCityDao!!.searchCities(countryId, query))
                    observer.onComplete()
                } catch (e: java.sql.SQLException) {
                    Log.e(TAG, e.message!!)
                    observer.onError(e)
                } catch (e: NullPointerException) {
                    Log.e(TAG, e.message.toString())
                    observer.onNext(emptyList())
                    observer.onComplete()
                }
            }
        })
    }

    /**
     * The write runs when subscribed here and emits neither items nor completion. SQL errors are
     * only logged. It writes a copy on its own thread, as callers go on sorting the list in place.
     */
    override fun updateCities(list: List<City>) {
        val cities = list.toList()
        RxUtils.createObservable (object : Observable<Any>() {
            override fun subscribeActual(observer: Observer<in Any>) {
                try {
                    mCityDao!!.createOrUpdateCities(cities)
                } catch (e: java.sql.SQLException) {
                    Log.e(TAG, e.message!!)
                }
            }
        }).subscribe()
    }

    override fun getSearchCountryObservable(query: String): Observable<List<Country>> {
        return RxUtils.createObservable (object : Observable<List<Country>>() {
            override fun subscribeActual(observer: Observer<in List<Country>>) {
                try {
                    observer.onNext(mCountryDao!!.searchCountries(query))
                    observer.onComplete()
                } catch (e: java.sql.SQLException) {
                    Log.e(TAG, e.message!!)
                    observer.onError(e)
                } catch (e: NullPointerException) {
                    Log.e(TAG, e.message.toString())
                    observer.onNext(emptyList())
                    observer.onComplete()
                }
            }
        })
    }

    override fun updateCountries(list: List<Country>) {
        // Copies the list before handing it off, as updateCities does. It likewise subscribes at
        // once and emits nothing, and SQL errors are only logged.
        val countries = list.toList()
        RxUtils.createObservable (object : Observable<Any>() {
            override fun subscribeActual(observer: Observer<in Any>) {
                try {
                    mCountryDao!!.createOrUpdateCountries(countries)
                } catch (e: java.sql.SQLException) {
                    Log.e(TAG, e.message!!)
                }
            }
        }).subscribe()
    }

    override fun deleteFilter(filter: Filter) {
        // Subscribed here, so the caller cannot observe success or failure; a SQLException is only
        // logged.
        RxUtils.createObservable (object : Observable<Any>() {
            override fun subscribeActual(observer: Observer<in Any>) {
                try {
                    mFilterDao!!.delete(filter)
                } catch (e: java.sql.SQLException) {
                    Log.e(TAG, e.message!!)
                }
            }
        }).subscribe()
    }

    override fun createOrUpdateFilter(filterList: Filter): Observable<Any> {
        // Nothing is written until the returned Observable is subscribed. Success emits one
        // placeholder Any and completes, which the repository uses to trigger filter reloads; a
        // SQLException becomes onError, so no reload follows.
        return RxUtils.createObservable (object : Observable<Any>() {
            override fun subscribeActual(observer: Observer<in Any>) {
                try {
                    mFilterDao!!.createOrUpdateFilter(filterList)
                    observer.onNext(Any())
                    observer.onComplete()
                } catch (e: java.sql.SQLException) {
                    Log.e(TAG, e.message!!)
                    observer.onError(e)
                }
            }
        })
    }

    companion object {

        /**
         * Tag for every Log.e call in this class.
         */
        private const val TAG = "DatabaseProviderImpl"
    }
}
