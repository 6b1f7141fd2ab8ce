/*
 * City record mapped both to the OrmLite "city" table and to Gson JSON, sharing one set of column
 * names for both. Two cities are the same when their ids match, and cities sort by name.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.io.Serializable

@DatabaseTable(tableName = "city")
class City : Serializable, Comparable<City> {
    interface Column {
        companion object {
            const val ID = "_id"
            const val PLACE_ID = "placeId"
            const val CITY_NAME = "long_name"
            const val COUNTRY = "country"
            const val LANGUAGE = "language"
            const val CITY_NAME_LOWER_CASE = "city_name_lower_case"
        }
    }

    @Expose
    @DatabaseField(id = true, columnName = Column.ID)
    @SerializedName("_id")
    var id: String? = null

    @Expose
    @DatabaseField(columnName = Column.PLACE_ID)
    @SerializedName(Column.PLACE_ID)
    val placeId: String? = null

    @Expose
    @DatabaseField(columnName = Column.COUNTRY)
    @SerializedName(Column.COUNTRY)
    var countryId: String? = null

    @Expose
    @DatabaseField(columnName = Column.CITY_NAME)
    @SerializedName(Column.CITY_NAME)
    var name: String? = null

    @Expose
    @DatabaseField(columnName = Column.CITY_NAME_LOWER_CASE)
    var nameLowerCase: String? = null

    @Expose
    @DatabaseField(columnName = Column.LANGUAGE)
    @SerializedName(Column.LANGUAGE)
    val language: String? = null

    override fun toString(): String {
        // Throws if name was never set.
        return name!!
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        // Compares ids only, so two cities with null ids count as equal.
        return id == (o as City).id
    }

    override fun hashCode(): Int {
        // Hashes only id, matching equals; a null id hashes to 0.
        return id?.hashCode() ?: 0
    }

    override operator fun compareTo(o: City): Int {
        // Case-sensitive String ordering that throws on a null name. Cities with different ids but
        // equal names compare as 0.
        return name!!.compareTo(o.name!!)
    }
}
