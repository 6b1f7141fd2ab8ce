/*
 * Queries and stores City rows through ORMLite. Cities can be read by country, searched with a
 * LIKE on a lower-cased name column, or written together in one batch. createOrUpdateCities fills
 * that lower-cased name before writing, so it is the column searchCities relies on for rows saved
 * that way.
 */
package com.pelvera.scoreinpocket.database

import android.text.TextUtils
import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.support.ConnectionSource
import com.pelvera.scoreinpocket.model.City
import com.pelvera.scoreinpocket.utils.SearchUtils
import java.sql.SQLException
import java.util.Locale
import java.util.concurrent.Callable

class CityDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource, dataClass: Class<City>) :
    BaseDaoImpl<City, Long>(connectionSource, dataClass) {
    @Throws(SQLException::class)
    fun getCitiesByCountryId(countryId: String): List<City> {
        return queryBuilder().where().eq("country", countryId).query()
    }

    @Throws(SQLException::class)
    fun searchCities(countryId: String, query: String): List<City> {
        // Trims characters with codes up to a space, including control characters; a query of only
        // whitespace becomes empty and returns an empty list without touching the database.
        val clearedQuery = query.trim { it <= ' ' }
        if (TextUtils.isEmpty(clearedQuery)) {
            return emptyList<City>()
        }

        val preparedQuery: String = SearchUtils.prepareSearchQuery(clearedQuery)
        return queryBuilder().where().eq("country", countryId)
            .and().like("city_name_lower_case", preparedQuery).query()
    }

    @Throws(SQLException::class)
    fun createOrUpdateCities(cities: List<City>) {
        for (city in cities) {
            // A null name leaves nameLowerCase null, and a SQL LIKE never matches null, so that
            // city cannot be found by searchCities.
            city.nameLowerCase = city.name?.lowercase(Locale.getDefault())
        }
        // callBatchTasks runs every createOrUpdate of the list as one batch; an exception from any
        // of them propagates out of this method.
        callBatchTasks(CitiesUpdateCallable(cities))
    }

    private inner class CitiesUpdateCallable(var cityList: List<City>) :
        Callable<Void?> {
        @Throws(Exception::class)
        override fun call(): Void? {
            for (city in cityList) {
                createOrUpdate(city)
            }
            return null
        }
    }
}
