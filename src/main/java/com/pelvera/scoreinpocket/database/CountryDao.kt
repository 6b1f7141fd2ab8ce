/*
 * Reads and writes Country rows through ORMLite. It can return all rows, run a LIKE search on the
 * lower-cased name column, or create or update a list in one batch. createOrUpdateCountries sets
 * each lower-cased name before writing, and searchCountries matches against that column.
 */
package com.pelvera.scoreinpocket.database

import android.text.TextUtils
import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.support.ConnectionSource
import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.utils.SearchUtils
import java.sql.SQLException
import java.util.Locale
import java.util.concurrent.Callable

class CountryDao @Throws(SQLException::class) constructor(
    connectionSource: ConnectionSource,
    dataClass: Class<Country>
) : BaseDaoImpl<Country, Long>(connectionSource, dataClass) {
    val countries: List<Country>
        @Throws(SQLException::class)
        get() {
            return queryForAll()
        }

    @Throws(SQLException::class)
    fun searchCountries(query: String): List<Country> {
        // Unlike the city search, the query is not trimmed, so a query of only spaces still
        // reaches prepareSearchQuery and the database.
        if (TextUtils.isEmpty(query)) {
            return emptyList<Country>()
        }
        val preparedQuery: String = SearchUtils.prepareSearchQuery(query)
        return queryBuilder().where()
            .like("country_name_lower_case", preparedQuery).query()
    }

    @Throws(SQLException::class)
    fun createOrUpdateCountries(list: List<Country>) {
        for (country in list) {
            // The !! throws NullPointerException for a country without a name; because this loop
            // runs before the batch, no row of the list is written then.
            country.nameLowerCase = country.name!!.lowercase(Locale.getDefault())
        }
        callBatchTasks(CountriesUpdateCallable(list))
    }

    /**
     * Inner class so createOrUpdate resolves to this DAO; each country is inserted, or updated
     * when a row with its id exists.
     */
    private inner class CountriesUpdateCallable(var countriesList: List<Country>) :
        Callable<Void?> {
        @Throws(Exception::class)
        override fun call(): Void? {
            for (country in countriesList) {
                createOrUpdate(country)
            }
            return null
        }
    }
}
