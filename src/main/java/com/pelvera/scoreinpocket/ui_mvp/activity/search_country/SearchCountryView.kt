/*
 * Declares the country-search screen's Moxy view: replace the country list, with or without a
 * preselected country, or set the selection alone, on top of the shared search-screen calls.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_country

import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseSearchView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchCountryView : BaseSearchView {

    fun setCountriesList(list: List<Country>)
    fun setCountriesList(list: List<Country>, selectedCountry: Country)
    fun setSelectedCountry(country: Country)
}
