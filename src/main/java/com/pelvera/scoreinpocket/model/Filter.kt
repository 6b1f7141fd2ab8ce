/*
 * Stores a country and city selection as a row in the filters table, with the country and the city
 * list saved as serialized values. Callers set cities through citiesList and read the chosen ids
 * through citiesListIds.
 */
package com.pelvera.scoreinpocket.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable

@DatabaseTable(tableName = "filters")
class Filter : Serializable {

    interface Column {
        companion object {
            const val COUNTRY = "country"
            const val CITIES = "cities"
            const val ALL_CITIES = "all_cities"
            const val ID = "id"
        }
    }

    @DatabaseField(columnName = Filter.Column.COUNTRY, dataType = DataType.SERIALIZABLE)
    var country: Country? = null

    /**
     * The setter copies into a new ArrayList, so later changes to the caller's list don't reach
     * the stored one; null clears it.
     */
    var citiesList: MutableList<City>?
        get() = сitiesList
        set(citiesList) {
            if (citiesList != null) {
                сitiesList = ArrayList(citiesList)
            } else {
                сitiesList = null
            }
        }

    @DatabaseField(columnName = Filter.Column.CITIES, dataType = DataType.SERIALIZABLE)
    private var сitiesList: ArrayList<City>? = null

    @DatabaseField(columnName = Filter.Column.ALL_CITIES)
    var isAllCitySelected: Boolean = true

    @DatabaseField(columnName = Filter.Column.ID, generatedId = true)
    var id: Int = 0
        private set

    val citiesListIds: List<String>
        get() {
            сitiesList?.let {
                // Every stored city needs a non-null placeId, or this getter throws.
                return it.map { city -> city.placeId!! }
            }
            return emptyList()
        }

    val isNullFilter get() = country == null

    /**
     * Equality and hash use only the database id, so two filters with different selections but the
     * same id compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val filter = other as Filter?

        return id == filter!!.id
    }

    override fun hashCode(): Int {
        return id
    }
}
