/*
 * Provides null-tolerant checks for equality and emptiness, plus enum lookup by name that falls
 * back to a default instead of throwing.
 */
package com.pelvera.scoreinpocket.utils

import java.util.Collection
import java.util.Map

object ObjectUtils {

    fun equals(o1: Any?, o2: Any?): Boolean {
        if (o1 == null && o2 == null) return true
        return if (o1 == null || o2 == null) false else o1 == o2
    }

    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    fun isEmpty(string: String?): Boolean = string == null || string.isEmpty()

    fun isEmpty(map: Map<*, *>?): Boolean = map == null || map.isEmpty()

    fun <T> isEmpty(array: Array<T>?): Boolean = array == null || array.isEmpty()

    fun isEmpty(charSequence: CharSequence?): Boolean = charSequence.isNullOrEmpty()

    /**
     * Enum.valueOf needs the exact, case-sensitive constant name. An unknown name throws, which is
     * caught here: its stack trace is printed and defaultEnum is returned.
     */
    fun <E : Enum<E>> convert(enumClass: Class<E>, enumString: String, defaultEnum: E?): E? {
        return try {
            java.lang.Enum.valueOf(enumClass, enumString)
        } catch (e: Exception) {
            e.printStackTrace()
            defaultEnum
        }

    }

    fun <E : Enum<E>> convert(
        enumClass: Class<E>,
        enumStrings: Array<String>,
        defaultEnum: E?
    ): Array<E?> {
        // The array is created with the enum class as its runtime component type. Each name
        // converts separately, so an unknown name only puts defaultEnum at its own index.
        val result = java.lang.reflect.Array.newInstance(enumClass, enumStrings.size) as Array<E?>
        enumStrings.forEachIndexed { index, enumString -> result[index] = convert(enumClass, enumString, defaultEnum) }
        return result
    }

    fun isEmpty(any: Any?): Boolean {
        return any == null
    }

}
