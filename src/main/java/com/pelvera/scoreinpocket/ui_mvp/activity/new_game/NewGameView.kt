/*
 * Declares the commands a presenter can send to the new-game screen: tournament type, clearing
 * fields and input errors, address and tournament inputs, the password dialog and layout,
 * tie-break options, the next button, and installing text listeners with a PlacesApi. The
 * interface-level AddToEndSingleStrategy makes Moxy keep the latest call of each command and
 * replay it to a view that attaches later, while showChooseSupplyActivity opts out with
 * SkipStrategy.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.new_game

import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView
import com.seatgeek.placesautocomplete.PlacesApi
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface NewGameView: BaseView {
    /**
     * SkipStrategy never queues the call, so if no view is attached when it is made, the
     * navigation is lost rather than delayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showChooseSupplyActivity(match: Match, tournament: Tournament)

    fun setSingleTournamentType()
    fun setPairTournamentType()
    fun setErrorInputLayouts()
    fun cleanAllFields()
    fun cleanTournamentNameError()
    fun cleanCourtNameError()
    fun cleanPlayersOneError()
    fun cleanPlayersTwoError()
    fun cleanAddressError()
    fun cleanNameFields()
    fun setAddress(address: String)

    fun showChangePasswordDialog(title_change_password: Int, description_change_password: Int, numberOfDigitsInPassword: Int)
    fun hidePasswordDialog()

    fun setPasswordValue(passwordValue: String)
    fun setPasswordLayoutState(visible: Boolean)
    fun setAddressInputState(enabled: Boolean)
    fun setNewPassword(password: String)
    fun setTournamentInputState(enabled: Boolean)
    fun setTournamentName(name: String)

    fun setTieBreakButtonsEnabled(enabled: Boolean)
    fun setCheckedAccountSystem(checked: Boolean)
    fun setCheckedSuperTiebreak(checked: Boolean)
    fun setFourTieBreakCount()
    fun setSixTieBreakCount()

    fun setNextButtonClickable(clickable: Boolean)

    fun createTextListeners(placesApi: PlacesApi)
}
