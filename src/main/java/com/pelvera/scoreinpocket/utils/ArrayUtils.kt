/*
 * Provides integer-array helpers for max, min, sum, index lookup, all-equal checks and a running
 * absolute difference. Each helper makes a single pass over the array.
 */
package com.pelvera.scoreinpocket.utils

object ArrayUtils {

    fun max(array: IntArray): Int {
        // An empty array returns Integer.MIN_VALUE; likewise, min returns Integer.MAX_VALUE.
        var max = Integer.MIN_VALUE
        for (number in array) {
            if (max < number) {
                max = number
            }
        }
        return max
    }

    fun min(array: IntArray): Int {
        var min = Integer.MAX_VALUE
        for (number in array) {
            if (min > number) {
                min = number
            }
        }
        return min
    }

    fun abs(teamValueSet: IntArray): Int {
        // Returns exactly what diff returns.
        return diff(teamValueSet)
    }

    fun diff(array: IntArray): Int {
        var diff = 0
        for (i in array) {
            // Folds the array left to right; for example, [1, 4, 10] gives 1, then 3, then 7.
            diff = Math.abs(diff - i)
        }
        return diff
    }

    fun equals(array: IntArray, value: Int): Boolean {
        for (i in array) {
            if (i != value) {
                return false
            }
        }
        // An empty array counts as all equal here. The one-argument overload below returns false
        // for an empty array instead.
        return true
    }

    fun equals(array: IntArray): Boolean {
        return (array.isNotEmpty() && equals(array, array[0]))
    }

    fun indexOf(array: IntArray, value: Int): Int {
        for (index in array.indices) if (array[index] == value) return index

        return -1
    }

    fun sum(array: IntArray): Int {
        var sum = 0
        for (value in array) {
            // Int addition wraps on overflow.
            sum += value
        }
        return sum
    }
}
