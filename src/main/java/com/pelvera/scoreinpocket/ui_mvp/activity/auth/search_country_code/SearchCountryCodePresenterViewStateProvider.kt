/*
 * Gives Moxy a new SearchCountryCodeView$$State that records view commands and replays them to
 * attached views.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.search_country_code

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchCountryCodePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchCountryCodeView$$State`()
    }
}
