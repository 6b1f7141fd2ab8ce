/*
 * Stores Filter rows through ORMLite. It reads the first filter whose country column is set,
 * deletes a given filter, and saves a single filter through a batch task.
 */
package com.pelvera.scoreinpocket.database

import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.support.ConnectionSource
import com.pelvera.scoreinpocket.model.Filter
import java.sql.SQLException
import java.util.concurrent.Callable

class FilterDao @Throws(SQLException::class) constructor(connectionSource: ConnectionSource, dataClass: Class<Filter>) :
    BaseDaoImpl<Filter, Long>(connectionSource, dataClass) {
    val currentFilter: Filter?
        @Throws(SQLException::class)
        get() {
            // Rows with a null country are skipped; with several matches the first row the
            // database returns wins, and with none the result is null.
            return queryBuilder().where().isNotNull("country").queryForFirst()
        }

    @Throws(SQLException::class)
    fun deleteFilter(filter: Filter?) {
        delete(filter)
    }

    @Throws(SQLException::class)
    fun createOrUpdateFilter(filter: Filter) {
        // The single filter is wrapped in a list so it goes through the batch callable, which
        // inserts it or updates the row with the same id.
        val filterList: MutableList<Filter> = ArrayList<Filter>()
        filterList.add(filter)
        callBatchTasks(FiltersUpdateCallable(filterList))
    }

    private inner class FiltersUpdateCallable(var filterList: List<Filter>) : Callable<Any?> {
        @Throws(Exception::class)
        override fun call(): Any? {
            for (filter in filterList) {
                createOrUpdate(filter)
            }
            return null
        }
    }
}
