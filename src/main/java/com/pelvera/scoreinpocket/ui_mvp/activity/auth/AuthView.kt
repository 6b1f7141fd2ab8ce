/*
 * Declares the auth screen calls the presenter can make beyond BaseView, and uses
 * @StateStrategyType to set how the view state queues each one for views that attach later.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth

import com.pelvera.scoreinpocket.model.AuthData
import com.pelvera.scoreinpocket.model.CountryCode
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AuthView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCountryCode(countryCode: CountryCode)

    /**
     * Skip means the call is not kept, so it reaches only views attached when it is made.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSmsCodeScreen(authData: AuthData, restore: Boolean?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNextEnabled(nextEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPhoneNumber(phoneNumber: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun requestHint()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setInputFocus()
}
