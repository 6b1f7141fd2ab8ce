/*
 * Country record mapped to the OrmLite "country" table and to Gson, using the same names for
 * columns and JSON keys. Unlike City, equality needs both id and name to match, and countries sort
 * by name.
 */
package com.pelvera.scoreinpocket.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.io.Serializable

@DatabaseTable(tableName = "country")
class Country : Serializable, Comparable<Country> {
    interface Column {
        companion object {
            const val ID = "_id"
            const val PLACE_ID = "placeId"
            const val COUNTRY_NAME = "long_name"
            const val COUNTRY_NAME_LOWER_CASE = "country_name_lower_case"
            /**
             * The language field is stored and serialized under the key "ru".
             */
            const val LANGUAGE = "ru"
        }
    }

    @Expose
    @DatabaseField(id = true, columnName = Column.ID)
    @SerializedName(Column.ID)
    var id: String? = null

    @Expose
    @DatabaseField(columnName = Column.PLACE_ID)
    @SerializedName(Column.PLACE_ID)
    var placeId: String? = null

    @Expose
    @DatabaseField(columnName = Column.COUNTRY_NAME)
    @SerializedName(Column.COUNTRY_NAME)
    var name: String? = null

    @Expose
    @DatabaseField(columnName = Column.COUNTRY_NAME_LOWER_CASE)
    @SerializedName(Column.COUNTRY_NAME_LOWER_CASE)
    var nameLowerCase: String? = null

    @Expose
    @DatabaseField(columnName = Column.LANGUAGE)
    @SerializedName(Column.LANGUAGE)
    var language: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val country = o as Country
        // Both id and name must match; for example, the same id with a different name gives false.
        return id == country.id && name == country.name
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // Combines the two hashes with 31, as in id hash 5 and name hash 2 giving 31*5+2 = 157;
        // null parts count as 0.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override operator fun compareTo(o: Country): Int {
        // Case-sensitive ordering by name; throws if either name is null.
        return name!!.compareTo(o.name!!)
    }
}
