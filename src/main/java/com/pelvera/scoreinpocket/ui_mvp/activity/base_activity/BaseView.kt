/*
 * Declares the calls a presenter can make on a screen: toolbar title and back button, navigation
 * to other screens, dialogs, toasts, progress dialogs, and finishing or setting a result. Each
 * method's StateStrategyType decides whether the view state keeps the call for views that attach
 * later. Methods with no annotation use the AddToEndSingleStrategy set on the interface.
 * BaseView$$State implements every method, with these strategies written into its commands.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity

import android.content.DialogInterface
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Place
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This is the default for unannotated methods. Only the latest command of each class is kept and
 * replayed to a newly attached view, so the toolbar, back button and progress dialog state survive
 * recreation.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BaseView: MvpView {

    enum class ScreenMenu {
        MAIN,
        PROFILE,
        MY_TOURNAMENTS,
        ABOUT
    }

    fun setToolbarTitle(title: CharSequence)

    fun setToolbarTitle(titleResId: Int)

    fun setToolbarTitle(title: String, password: String?)

    fun setToolbarTitle(title: Int, password: Int)

    fun setBackButtonVisible(visible: Boolean)

    /**
     * SkipStrategy keeps nothing, so a call made while no view is attached is dropped and no later
     * view is finished.
     */
    @StateStrategyType(SkipStrategy::class)
    fun finishActivity()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setResult(success: Boolean)

    /**
     * Screens and toasts are delivered once, to the attached view or the next one, so a recreated
     * view does not open the screen or show the toast again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStartActivity()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLeadActivity()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTournamentsActivity()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMatchesActivity()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNewGameActivity(place: Place)

    /**
     * All four overloads and hideMessage share TAG_MESSAGE, so only the newest of them stays
     * queued, whichever overload made it.
     */
    @StateStrategyType(tag = BaseView.TAG_MESSAGE, value = AddToEndSingleTagStrategy::class)
    fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?)

    @StateStrategyType(tag = BaseView.TAG_MESSAGE, value = AddToEndSingleTagStrategy::class)
    fun showMessage(message: Int, onCancelListener: DialogInterface.OnCancelListener?)

    @StateStrategyType(tag = BaseView.TAG_MESSAGE, value = AddToEndSingleTagStrategy::class)
    fun showMessage(message: Text,  onCancelListener: DialogInterface.OnCancelListener?)

    @StateStrategyType(tag = BaseView.TAG_MESSAGE, value = AddToEndSingleTagStrategy::class)
    fun showMessage(
        title: Text?, message: Text,
        positiveLabel: Text, cancelLabel: Text,
        onPositiveListener: DialogInterface.OnCancelListener,
        onCancelListener: DialogInterface.OnCancelListener,
    )

    @StateStrategyType(tag = BaseView.TAG_MESSAGE, value = AddToEndSingleTagStrategy::class)
    fun hideMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: String, gravity: Int, duration: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: Int, gravity: Int, duration: Int)

    /**
     * The progress dialog overloads use the interface default, and each one is its own command
     * class.
     */
    fun showProgressDialog()

    fun showProgressDialog(message: String)

    fun showProgressDialog(message: Int)

    fun hideProgressDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAuthActivity()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openStore()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTelegram()

    companion object {
        // BaseView$$State writes this literal into its message commands instead of referring to
        // this constant, so the two must change together.
        const val TAG_MESSAGE = "tag_message"
    }
}
