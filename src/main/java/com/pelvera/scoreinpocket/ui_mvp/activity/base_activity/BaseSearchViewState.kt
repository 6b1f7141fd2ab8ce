/*
 * Implements each view method by wrapping its arguments in a command, letting the command queue's
 * strategy decide whether to keep it, and then calling every attached view directly. With no view
 * attached the method returns after queueing, so only commands the strategy kept reach a view that
 * attaches later. The inner command classes store the arguments and repeat the call in apply.
 * Their strategy class and tag decide which earlier queued commands a new one replaces. Every
 * public method uses the same four steps in the same order.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity

import android.content.DialogInterface
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Place
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/** Records view commands for [BaseSearchView] and replays them to attached views. */
class `BaseSearchView$$State` : MvpViewState<BaseSearchView>(), BaseSearchView {

    /**
     * The order is the same in every method below. beforeApply lets the strategy change the queue.
     * The view check stops early when nothing is attached. The views run next, and afterApply lets
     * the strategy clean up. Under SkipStrategy nothing is queued, so openSearch while detached is
     * lost.
     */
    override fun openSearch() {
        val command = OpenSearchCommand()
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply. A command the strategy queued therefore stays, and
        // a OneExecutionStateStrategy command is not removed until a view has received it.
        if(hasNotView()) return
        // Every attached view gets the same call with the same arguments.
        views.forEach { it.openSearch() }
        viewCommands.afterApply(command)
    }

    override fun closeSearch() {
        val command = CloseSearchCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.closeSearch() }
        viewCommands.afterApply(command)
    }

    /**
     * Both showNotFoundObject overloads use AddToEndSingleStrategy, but they are different command
     * classes. A queued String message and a queued resource message can therefore both be kept,
     * and a replay runs them in queue order.
     */
    override fun showNotFoundObject(message: String?) {
        val command = ShowNotFoundObjectCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showNotFoundObject(message) }
        viewCommands.afterApply(command)
    }

    override fun showNotFoundObject(message: Int) {
        val command = ShowNotFoundObject1Command(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showNotFoundObject(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Hiding is a separate command class, so it sits in the queue beside the show commands.
     * Example: showNotFoundObject, hideNotFoundObject, then showNotFoundObject again moves the
     * show command behind the hide, so a replay ends with the message shown.
     */
    override fun hideNotFoundObject() {
        val command = HideNotFoundObjectCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.hideNotFoundObject() }
        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy a request made while detached is dropped rather than delayed. isJudgeMode
     * is passed through unchanged.
     */
    override fun showTournamentsScreen(isJudgeMode: Boolean) {
        val command = ShowTournamentsScreenCommand(isJudgeMode)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showTournamentsScreen(isJudgeMode) }
        viewCommands.afterApply(command)
    }

    override fun hideTournamentButton() {
        val command = HideTournamentButtonCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.hideTournamentButton() }
        viewCommands.afterApply(command)
    }

    /**
     * The amount is not kept, so a view attached later shows a count only if setTournamentsAmount
     * is called again.
     */
    override fun setTournamentsAmount(amount: Int) {
        val command = SetTournamentsAmountCommand(amount)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.setTournamentsAmount(amount) }
        viewCommands.afterApply(command)
    }

    /**
     * The four setToolbarTitle overloads are separate command classes. Each keeps only its own
     * latest title, so a replay can apply several titles in turn, and the one queued last is the
     * one left on screen.
     */
    override fun setToolbarTitle(title: CharSequence) {
        val command = SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.setToolbarTitle(title) }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(titleResId: Int) {
        val command = SetToolbarTitle1Command(titleResId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.setToolbarTitle(titleResId) }
        viewCommands.afterApply(command)
    }

    /**
     * title and password are stored together, so a replay passes the same pair, with a null
     * password kept as given.
     */
    override fun setToolbarTitle(title: String, password: String?) {
        val command = SetToolbarTitle2Command(title, password)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.setToolbarTitle(title,password) }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: Int, password: Int) {
        val command = SetToolbarTitle3Command(title, password)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.setToolbarTitle(title,password) }
        viewCommands.afterApply(command)
    }

    /**
     * finishActivity uses SkipStrategy, so a call while detached has no later effect.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.finishActivity() }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps this command queued while detached. It runs once on the next
     * attach, and afterApply then removes it, so a recreated view does not get the result a second
     * time.
     */
    override fun setResult(success: Boolean) {
        val command = SetResultCommand(success)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.setResult(success) }
        viewCommands.afterApply(command)
    }

    /**
     * Activity launches also run only once. They are queued while detached, delivered to the next
     * view, and then removed by afterApply.
     */
    override fun showTournamentsActivity() {
        val command = ShowTournamentsActivityCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showTournamentsActivity() }
        viewCommands.afterApply(command)
    }

    override fun showMatchesActivity() {
        val command = ShowMatchesActivityCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showMatchesActivity() }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds place until a view receives it.
     */
    override fun showNewGameActivity(place: Place) {
        val command = ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showNewGameActivity(place) }
        viewCommands.afterApply(command)
    }

    /**
     * All four showMessage overloads and hideMessage share the tag tag_message under
     * AddToEndSingleTagStrategy, so queueing any of them removes the earlier one. Example:
     * showMessage then hideMessage while detached leaves only the hide command, so no dialog
     * appears when a view attaches.
     */
    override fun showMessage(
            message: String,
            onCancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowMessageCommand(message, onCancelListener)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showMessage(message,onCancelListener) }
        viewCommands.afterApply(command)
    }

    override fun showMessage(
            message: Int,
            onCancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowMessage1Command(message, onCancelListener)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showMessage(message,onCancelListener) }
        viewCommands.afterApply(command)
    }

    /**
     * The Text message is stored as given and passed on unchanged.
     */
    override fun showMessage(
            message: Text,
            onCancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowMessage2Command(message, onCancelListener)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showMessage(message,onCancelListener) }
        viewCommands.afterApply(command)
    }

    /**
     * Both listeners are stored in the command and handed over again on every replay, so a
     * recreated dialog gets the same callbacks.
     */
    override fun showMessage(
            title: Text?,
            message: Text,
            positiveLabel: Text,
            cancelLabel: Text,
            onPositiveListener: DialogInterface.OnCancelListener,
            onCancelListener: DialogInterface.OnCancelListener
    ) {
        val command = ShowMessage3Command(title,message,
                positiveLabel,cancelLabel,onPositiveListener,onCancelListener)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showMessage(title,message,
                positiveLabel,cancelLabel,onPositiveListener,onCancelListener) }
        viewCommands.afterApply(command)
    }

    override fun hideMessage() {
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.hideMessage() }
        viewCommands.afterApply(command)
    }

    /**
     * A toast requested while detached is shown once on the next attach. The String and resource
     * overloads are different classes, so one of each can be waiting.
     */
    override fun showToast(message: String, gravity: Int, duration: Int) {
        val command = ShowToastCommand(message,gravity,duration)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showToast(message,gravity,duration) }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: Int, gravity: Int, duration: Int) {
        val command = ShowToast1Command(message,gravity,duration)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showToast(message,gravity,duration) }
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgressDialog overloads and hideProgressDialog are four classes under
     * AddToEndSingleStrategy. Example: show(), hide, show("x") while detached leaves all three in
     * that order, so the replay ends with the dialog visible and showing "x".
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showProgressDialog() }
        viewCommands.afterApply(command)
    }

    override fun showProgressDialog(message: String) {
        val command = ShowProgressDialog1Command(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showProgressDialog(message) }
        viewCommands.afterApply(command)
    }

    override fun showProgressDialog(message: Int) {
        val command = ShowProgressDialog2Command(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showProgressDialog(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Example: show then hide queues both, and the replay runs show then hide, leaving the dialog
     * closed.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.hideProgressDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * A new call removes the older command of this class, so only the latest visibility value is
     * replayed.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        val command = SetBackButtonVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.setBackButtonVisible(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * The lead, start and auth launches below each run once, through OneExecutionStateStrategy.
     */
    override fun showLeadActivity() {
        val command = ShowLeadActivityCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showLeadActivity() }
        viewCommands.afterApply(command)
    }

    override fun showStartActivity() {
        val command = ShowStartActivityCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showStartActivity() }
        viewCommands.afterApply(command)
    }

    override fun showAuthActivity() {
        val command = ShowAuthActivityCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showAuthActivity() }
        viewCommands.afterApply(command)
    }

    /**
     * openStore and openTelegram are one-shot actions: queued while detached, run once, then
     * dropped.
     */
    override fun openStore() {
        val command = OpenStoreCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.openStore() }
        viewCommands.afterApply(command)
    }

    override fun openTelegram() {
        val command = OpenTelegramCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.openTelegram() }
        viewCommands.afterApply(command)
    }

    /**
     * Each command's first constructor argument is its tag and the second its strategy class.
     * apply only repeats the stored call on the given view.
     */
    inner class OpenSearchCommand : ViewCommand<BaseSearchView>("openSearch", SkipStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.openSearch()
        }
    }

    inner class CloseSearchCommand : ViewCommand<BaseSearchView>("closeSearch", SkipStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.closeSearch()
        }
    }

    /**
     * This command shares its tag with ShowNotFoundObject1Command, but AddToEndSingleStrategy
     * compares command classes, not tags, so neither replaces the other.
     */
    inner class ShowNotFoundObjectCommand constructor(val message: String?) : ViewCommand<BaseSearchView>("showNotFoundObject", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showNotFoundObject(message)
        }
    }

    inner class ShowNotFoundObject1Command constructor(val message: Int) : ViewCommand<BaseSearchView>("showNotFoundObject", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showNotFoundObject(message)
        }
    }

    /**
     * It is kept separately from the show commands because its class differs.
     */
    inner class HideNotFoundObjectCommand : ViewCommand<BaseSearchView>("hideNotFoundObject", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.hideNotFoundObject()
        }
    }

    inner class ShowTournamentsScreenCommand constructor(val isJudgeMode: Boolean) : ViewCommand<BaseSearchView>("showTournamentsScreen", SkipStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showTournamentsScreen(isJudgeMode)
        }
    }

    inner class HideTournamentButtonCommand : ViewCommand<BaseSearchView>("hideTournamentButton", SkipStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.hideTournamentButton()
        }
    }

    inner class SetTournamentsAmountCommand constructor(val amount: Int) : ViewCommand<BaseSearchView>("setTournamentsAmount", SkipStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.setTournamentsAmount(amount)
        }
    }

    /**
     * The four title commands share the tag setToolbarTitle, but under AddToEndSingleStrategy each
     * replaces only earlier commands of its own class.
     */
    inner class SetToolbarTitleCommand constructor(val title: CharSequence) : ViewCommand<BaseSearchView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetToolbarTitle1Command constructor(val titleResId: Int) : ViewCommand<BaseSearchView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.setToolbarTitle(titleResId)
        }
    }

    inner class SetToolbarTitle2Command constructor(val title: String, val password: String?) : ViewCommand<BaseSearchView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle3Command constructor(val title: Int, val password: Int) : ViewCommand<BaseSearchView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class FinishActivityCommand : ViewCommand<BaseSearchView>("finishActivity", SkipStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.finishActivity()
        }
    }

    /**
     * success is captured when the command is created, not read again when it is applied.
     */
    inner class SetResultCommand constructor(val success: Boolean) : ViewCommand<BaseSearchView>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.setResult(success)
        }
    }

    inner class ShowTournamentsActivityCommand : ViewCommand<BaseSearchView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showTournamentsActivity()
        }
    }

    inner class ShowMatchesActivityCommand : ViewCommand<BaseSearchView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showMatchesActivity()
        }
    }

    /**
     * place is applied exactly as it was captured when the command was created.
     */
    inner class ShowNewGameActivityCommand constructor(val place: Place) : ViewCommand<BaseSearchView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showNewGameActivity(place)
        }
    }

    /**
     * AddToEndSingleTagStrategy compares the tag tag_message, which is why the four show classes
     * and the hide class replace one another.
     */
    inner class ShowMessageCommand constructor(val message: String, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<BaseSearchView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showMessage(message,onCancelListener)
        }
    }

    inner class ShowMessage1Command constructor(val message: Int, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<BaseSearchView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showMessage(message,onCancelListener)
        }
    }

    inner class ShowMessage2Command constructor(val message: Text, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<BaseSearchView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showMessage(message,onCancelListener)
        }
    }

    /**
     * All six arguments are kept so a replay can rebuild the dialog with the same labels and
     * listeners.
     */
    inner class ShowMessage3Command constructor(val title: Text?, val message: Text, val positiveLabel: Text, val cancelLabel: Text, val onPositiveListener: DialogInterface.OnCancelListener, val onCancelListener: DialogInterface.OnCancelListener) : ViewCommand<BaseSearchView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showMessage(title,message,positiveLabel,cancelLabel,onPositiveListener,onCancelListener)
        }
    }

    /**
     * Sharing tag_message lets hiding cancel any queued message, and a later show cancels the
     * hide.
     */
    inner class HideMessageCommand : ViewCommand<BaseSearchView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.hideMessage()
        }
    }

    /**
     * gravity and duration are forwarded as given.
     */
    inner class ShowToastCommand constructor(val message: String, val gravity: Int, val duration: Int) : ViewCommand<BaseSearchView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showToast(message,gravity,duration)
        }
    }

    inner class ShowToast1Command constructor(val message: Int, val gravity: Int, val duration: Int) : ViewCommand<BaseSearchView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showToast(message,gravity,duration)
        }
    }

    /**
     * No message is stored here, so a replay shows the dialog without text.
     */
    inner class ShowProgressDialogCommand : ViewCommand<BaseSearchView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showProgressDialog()
        }
    }

    inner class ShowProgressDialog1Command constructor(val message: String) : ViewCommand<BaseSearchView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialog2Command constructor(val message: Int) : ViewCommand<BaseSearchView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showProgressDialog(message)
        }
    }

    /**
     * Under the same strategy, the hide command stays in the queue until another
     * hideProgressDialog replaces it.
     */
    inner class HideProgressDialogCommand : ViewCommand<BaseSearchView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.hideProgressDialog()
        }
    }

    /**
     * visible is the value the view receives on replay.
     */
    inner class SetBackButtonVisibleCommand constructor(val visible: Boolean) : ViewCommand<BaseSearchView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.setBackButtonVisible(visible)
        }
    }

    inner class ShowLeadActivityCommand : ViewCommand<BaseSearchView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showLeadActivity()
        }
    }

    inner class ShowStartActivityCommand : ViewCommand<BaseSearchView>("showStartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showStartActivity()
        }
    }

    inner class ShowAuthActivityCommand : ViewCommand<BaseSearchView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.showAuthActivity()
        }
    }

    inner class OpenStoreCommand : ViewCommand<BaseSearchView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.openStore()
        }
    }

    /**
     * Like the other activity and link commands, this one is removed after its first delivery.
     */
    inner class OpenTelegramCommand : ViewCommand<BaseSearchView>("openTelegram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseSearchView) {
            view.openTelegram()
        }
    }

}
