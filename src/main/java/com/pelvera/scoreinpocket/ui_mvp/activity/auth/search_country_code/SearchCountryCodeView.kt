/*
 * Declares the view contract for the country code search screen on top of the shared base view.
 * The list of codes is kept and replayed to a recreated view, while opening and closing the search
 * each run only once.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.search_country_code

import com.pelvera.scoreinpocket.model.CountryCode
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SearchCountryCodeView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setList(list: List<CountryCode>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSearch()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeSearch()
}
