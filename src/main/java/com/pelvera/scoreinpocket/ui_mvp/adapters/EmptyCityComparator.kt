package com.pelvera.scoreinpocket.ui_mvp.adapters

import com.pelvera.scoreinpocket.model.Tournament

/**
 * Orders tournaments with a city name before those whose city name is empty.
 */
class EmptyCityComparator : Comparator<Tournament> {
    /**
     * Null counts as empty. Ties return 0, so a stable sort keeps their order.
     */
    override fun compare(o1: Tournament, o2: Tournament): Int {
        if (o1.cityName.isNullOrEmpty() && !o2.cityName.isNullOrEmpty()) {
            return 1
        }
        return if (!o1.cityName.isNullOrEmpty() && o2.cityName.isNullOrEmpty()) {
            -1
        } else 0
    }
}
