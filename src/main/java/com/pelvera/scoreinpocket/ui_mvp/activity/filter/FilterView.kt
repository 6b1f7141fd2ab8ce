/*
 * Declares what a presenter can tell the filter screen to do. The list, the empty-state flag and
 * the tournament count are kept so a view that attaches later gets them again. The two selection
 * screens open only while a view is attached.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.filter

import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FilterView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapterList(list: List<Filter>)

    @StateStrategyType(SkipStrategy::class)
    fun showSelectCitiesActivity(filter: Filter, isJudgeMode: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showSelectCountryActivity(filter: Filter, isJudgeMode: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmptyFilerInfoState(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTournamentsAmount(amount: Int)

}
