/*
 * Declares the city search screen's view calls; the interface-level AddToEndSingleStrategy makes
 * Moxy keep the latest call of each of its own methods and replay it whenever a view attaches.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_cities

import com.pelvera.scoreinpocket.model.City
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseSearchView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchCitiesView: BaseSearchView {

    fun setCitiesList(list: List<City>, filter: Filter)

    fun setFilter(filter: Filter, notifyData: Boolean)

    fun setNeedHeader(needHeader: Boolean)

    fun notifyAllBesidesHeader(filter: Filter)

    fun notifyHeader(filter: Filter)
}
