/*
 * Owns the app's SQLite database through ORMLite's open helper. It creates the City, Country and
 * Filter tables on first open, rebuilds them when the version changes, and hands out one DAO per
 * table. Each DAO is built on first request and cached in its field, so later calls on this helper
 * return the same instance. All three DAOs share the helper's connectionSource.
 */
package com.pelvera.scoreinpocket.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import com.pelvera.scoreinpocket.model.City
import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.model.Filter
import java.sql.SQLException

class DatabaseHelper(context: Context) : OrmLiteSqliteOpenHelper(
    context,
    DATABASE_NAME,
    null,
    DATABASE_VERSION
) {
    private var countryDaoInstance: CountryDao? = null
    private var cityDaoInstance: CityDao? = null
    private var filterDaoInstance: FilterDao? = null

    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        try {
            TableUtils.createTable<City?>(connectionSource, City::class.java)
            TableUtils.createTable<Country?>(connectionSource, Country::class.java)
            TableUtils.createTable<Filter>(connectionSource, Filter::class.java)
        } catch (e: SQLException) {
            // Wrapping turns a table-creation failure into an unchecked exception thrown out of
            // the database open, so the helper gives no usable database.
            throw RuntimeException(e)
        }
    }

    override fun onUpgrade(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        try {
            // An upgrade keeps no data: all three tables are dropped, with the true flag ignoring
            // errors such as a missing table, and onCreate then recreates them empty.
            TableUtils.dropTable<City?, Any?>(connectionSource, City::class.java, true)
            TableUtils.dropTable<Country?, Any?>(connectionSource, Country::class.java, true)
            TableUtils.dropTable<Filter?, Any?>(connectionSource, Filter::class.java, true)
        } catch (e: SQLException) {
            throw RuntimeException(e)
        }
        // Recreation runs only after every drop has succeeded; a failed drop throws before it.
        onCreate(database, connectionSource)
    }

    @Throws(SQLException::class)
    fun getCityDao(): CityDao {
        if (cityDaoInstance == null) {
            cityDaoInstance = CityDao(connectionSource, City::class.java)
        }
        return cityDaoInstance!!
    }

    @Throws(SQLException::class)
    fun getCountryDao(): CountryDao {
        if (countryDaoInstance == null) {
            countryDaoInstance = CountryDao(connectionSource, Country::class.java)
        }
        return countryDaoInstance!!
    }

    @Throws(SQLException::class)
    fun getFilterDao(): FilterDao {
        if (filterDaoInstance == null) {
            filterDaoInstance = FilterDao(connectionSource, Filter::class.java)
        }
        return filterDaoInstance!!
    }

    companion object {
        private const val DATABASE_NAME = "pocket_scoreboard.db"
        /**
         * Raising this number makes onUpgrade run on existing installs, which deletes every stored
         * city, country and filter.
         */
        private const val DATABASE_VERSION = 1
    }
}
