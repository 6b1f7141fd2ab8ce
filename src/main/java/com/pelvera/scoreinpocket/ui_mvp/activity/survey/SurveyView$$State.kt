/*
 * Stands between a Moxy presenter and its attached SurveyView instances, turning each view call
 * into a ViewCommand object that is both queued and forwarded. Every method follows the same
 * order: build the command, let viewCommands.beforeApply update the queue according to the
 * command's strategy, stop if no view is attached, call the method on each attached view, then let
 * viewCommands.afterApply clean up. The inner command classes carry the call's arguments, a tag
 * and a strategy class, and their apply repeats the call when Moxy restores the queue to a view
 * that attaches later. The queue is the only state shared across methods, and what stays in it
 * depends entirely on the strategy each command names.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.survey

import android.content.DialogInterface

import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Place

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements SurveyView so a presenter can hold it as its view; the views set and the viewCommands
 * queue both come from MvpViewState.
 */
class `SurveyView$$State` : MvpViewState<SurveyView>(), SurveyView {
    override fun showEmailError(error: Int) {
        val command = ShowEmailErrorCommand(error)
        // Queued before the view check so the error is not lost when no view is attached;
        // OneExecutionStateStrategy keeps it until a view attaches and runs it once.
        viewCommands.beforeApply(command)
        // With no view attached the method returns here and skips afterApply, so the command stays
        // in the queue exactly as beforeApply left it.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the same call, so with two views attached the error is shown
        // twice, once on each view.
        for (view in views) {
            view.showEmailError(error)
        }
        // Runs only after the views were called; for OneExecutionStateStrategy this is the step
        // that drops the command from the queue.
        viewCommands.afterApply(command)
    }

    /**
     * message is nullable and is passed through unchanged, both now and when the queued command is
     * replayed.
     */
    override fun showThankYouScreen(message: String?) {
        val command = ShowThankYouScreenCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showThankYouScreen(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each of the four setToolbarTitle overloads builds its own command class; all of them use the
     * tag setToolbarTitle and AddToEndSingleStrategy.
     */
    override fun setToolbarTitle(title: CharSequence) {
        val command = SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setToolbarTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int is stored in the command's titleResId field, which apply hands back to this same Int
     * overload.
     */
    override fun setToolbarTitle(title: Int) {
        val command = SetToolbarTitle1Command(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setToolbarTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * password may be null and is stored as is, so a replay passes the same null.
     */
    override fun setToolbarTitle(title: String, password: String?) {
        val command = SetToolbarTitle2Command(title, password)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setToolbarTitle(title, password)
        }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: Int, password: Int) {
        val command = SetToolbarTitle3Command(title, password)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setToolbarTitle(title, password)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy, so beforeApply queues nothing: called with no view attached, the finish
     * request is dropped and never reaches a view that attaches later.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishActivity()
        }
        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, the result waits in the queue and is applied once to the next view
     * that attaches.
     */
    override fun setResult(success: Boolean) {
        val command = SetResultCommand(success)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setResult(success)
        }
        viewCommands.afterApply(command)
    }

    override fun showTournamentsActivity() {
        // Under OneExecutionStateStrategy this leaves the queue after it runs, so a newly attached
        // view does not get it again.
        val command = ShowTournamentsActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTournamentsActivity()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the other navigation calls, this runs on every attached view, so with several views
     * each one receives showMatchesActivity.
     */
    override fun showMatchesActivity() {
        val command = ShowMatchesActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMatchesActivity()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Place instance is held by the queued command until a view runs it, so the same object
     * reaches a view that attaches late.
     */
    override fun showNewGameActivity(place: Place) {
        val command = ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNewGameActivity(place)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All four showMessage overloads and hideMessage share the tag tag_message under
     * AddToEndSingleTagStrategy, so at most one of them stays queued and the newest replaces any
     * earlier one.
     */
    override fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessageCommand(message, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(message, onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: Int, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessage1Command(message, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(message, onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same tag and strategy as the String and Int overloads, with the message carried as a Text.
     */
    override fun showMessage(message: Text, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessage2Command(message, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(message, onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both listeners are stored in ShowMessage3Command, so they stay referenced for as long as the
     * command sits in the queue.
     */
    override fun showMessage(
        title: Text?,
        message: Text,
        positiveLabel: Text,
        cancelLabel: Text,
        onPositiveListener: DialogInterface.OnCancelListener,
        onCancelListener: DialogInterface.OnCancelListener
    ) {
        val command = ShowMessage3Command(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Because it shares tag_message with showMessage, queuing this removes any queued dialog; a
     * view that attaches later then gets hideMessage instead of a dialog that was already closed.
     */
    override fun hideMessage() {
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideMessage()
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String, gravity: Int, duration: Int) {
        // OneExecutionStateStrategy keeps a toast queued only until it is shown, so it is not
        // shown again when a view attaches.
        val command = ShowToastCommand(message, gravity, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(message, gravity, duration)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot handling as the String overload above, with message passed as an Int.
     */
    override fun showToast(message: Int, gravity: Int, duration: Int) {
        val command = ShowToast1Command(message, gravity, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(message, gravity, duration)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgressDialog overloads use separate command classes under
     * AddToEndSingleStrategy, which replaces an earlier queued command of the same class, so each
     * overload keeps at most its own latest call queued.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string is kept in ShowProgressDialog1Command and passed back unchanged when the command
     * is replayed.
     */
    override fun showProgressDialog(message: String) {
        val command = ShowProgressDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressDialog(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressDialog(message: Int) {
        val command = ShowProgressDialog2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressDialog(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * HideProgressDialogCommand is its own class, so queuing it adds a hide after any queued show;
     * on attach both replay in queue order, show first, then hide.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgressDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy: calling with true and then false leaves only the false command
     * queued, so a view that attaches later sees the latest visibility.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        val command = SetBackButtonVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setBackButtonVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each navigation call from here on is one-shot: it is queued while no view is attached, then
     * run once and removed.
     */
    override fun showLeadActivity() {
        val command = ShowLeadActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLeadActivity()
        }
        viewCommands.afterApply(command)
    }

    override fun showStartActivity() {
        val command = ShowStartActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStartActivity()
        }
        viewCommands.afterApply(command)
    }

    override fun showAuthActivity() {
        val command = ShowAuthActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAuthActivity()
        }
        viewCommands.afterApply(command)
    }

    override fun openStore() {
        // Removed from the queue once applied, so a newly attached view does not open the store again.
        val command = OpenStoreCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openStore()
        }
        viewCommands.afterApply(command)
    }

    override fun openTelegram() {
        // Removed from the queue once applied, so a newly attached view does not repeat this call.
        val command = OpenTelegramCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openTelegram()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command classes are inner, so each belongs to this view state instance; the first
     * constructor argument is the tag that strategies compare, and the class is the strategy
     * ViewCommands applies.
     */
    inner class OpenTelegramCommand : ViewCommand<SurveyView>("openTelegram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.openTelegram()
        }
    }

    inner class OpenStoreCommand : ViewCommand<SurveyView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.openStore()
        }
    }

    inner class ShowAuthActivityCommand : ViewCommand<SurveyView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showAuthActivity()
        }
    }

    inner class ShowStartActivityCommand : ViewCommand<SurveyView>("showStartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showStartActivity()
        }
    }

    inner class ShowLeadActivityCommand : ViewCommand<SurveyView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showLeadActivity()
        }
    }

    /**
     * The constructor argument is saved as a field so apply can repeat the call with the same
     * value on restore.
     */
    inner class SetBackButtonVisibleCommand(val visible: Boolean) : ViewCommand<SurveyView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.setBackButtonVisible(visible)
        }
    }

    /**
     * Carries no arguments; replaying it just calls hideProgressDialog on the view that attaches.
     */
    inner class HideProgressDialogCommand : ViewCommand<SurveyView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.hideProgressDialog()
        }
    }

    inner class ShowProgressDialog2Command(val message: Int) : ViewCommand<SurveyView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialog1Command(val message: String) : ViewCommand<SurveyView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialogCommand : ViewCommand<SurveyView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showProgressDialog()
        }
    }

    inner class ShowToast1Command(val message: Int, val gravity: Int, val duration: Int) : ViewCommand<SurveyView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showToast(message, gravity, duration)
        }
    }

    inner class ShowToastCommand(val message: String, val gravity: Int, val duration: Int) : ViewCommand<SurveyView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showToast(message, gravity, duration)
        }
    }

    /**
     * Shares tag_message with the four ShowMessage commands; AddToEndSingleTagStrategy matches on
     * that tag, not on the class.
     */
    inner class HideMessageCommand : ViewCommand<SurveyView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.hideMessage()
        }
    }

    inner class ShowMessage3Command(
        val title: Text?,
        val message: Text,
        val positiveLabel: Text,
        val cancelLabel: Text,
        val onPositiveListener: DialogInterface.OnCancelListener,
        val onCancelListener: DialogInterface.OnCancelListener
    ) : ViewCommand<SurveyView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
    }

    inner class ShowMessage2Command(val message: Text, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<SurveyView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessage1Command(val message: Int, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<SurveyView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessageCommand(val message: String, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<SurveyView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowNewGameActivityCommand(val place: Place) : ViewCommand<SurveyView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showNewGameActivity(place)
        }
    }

    inner class ShowMatchesActivityCommand : ViewCommand<SurveyView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showMatchesActivity()
        }
    }

    inner class ShowTournamentsActivityCommand : ViewCommand<SurveyView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showTournamentsActivity()
        }
    }

    inner class SetResultCommand(val success: Boolean) : ViewCommand<SurveyView>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.setResult(success)
        }
    }

    /**
     * The only command here with SkipStrategy, which leaves the queue untouched both before and
     * after the call.
     */
    inner class FinishActivityCommand : ViewCommand<SurveyView>("finishActivity", SkipStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.finishActivity()
        }
    }

    /**
     * The four toolbar commands share one tag and one strategy, but each replays through its own
     * overload.
     */
    inner class SetToolbarTitle3Command(val title: Int, val password: Int) : ViewCommand<SurveyView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle2Command(val title: String, val password: String?) : ViewCommand<SurveyView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle1Command(val titleResId: Int) : ViewCommand<SurveyView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.setToolbarTitle(titleResId)
        }
    }

    inner class SetToolbarTitleCommand(val title: CharSequence) : ViewCommand<SurveyView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * Replays with the same nullable message that was passed to showThankYouScreen.
     */
    inner class ShowThankYouScreenCommand(val message: String?) : ViewCommand<SurveyView>("showThankYouScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showThankYouScreen(message)
        }
    }

    /**
     * error is kept as an Int and handed back unchanged in apply.
     */
    inner class ShowEmailErrorCommand(val error: Int) : ViewCommand<SurveyView>("showEmailError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SurveyView) {
            view.showEmailError(error)
        }
    }
}
