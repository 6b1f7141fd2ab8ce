/*
 * Records each ThankYouView call a presenter makes as a command object in a queue and forwards it
 * to whichever views are attached, so that a view attaching later can be brought up to date. Each
 * override builds its command, lets the queue's strategy reshape the stored commands, returns
 * early when no view is attached, calls the same method on every attached view and then gives the
 * strategy a second pass. The inner command classes carry the call's arguments and a strategy:
 * AddToEndSingle keeps one command per class, AddToEndSingleTag keeps one per tag,
 * OneExecutionState drops a command after it has run and Skip never stores it.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.survey.thank_you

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
 * Every override follows the same four steps in the same order, so changing how a call is kept
 * means changing only the strategy in its command class, not the method.
 */
class `ThankYouView$$State`: MvpViewState<ThankYouView>(), ThankYouView {
    override fun onContinueClicked() {
        val command = OnContinueClickedCommand()
        // beforeApply runs before the view check, so the command is queued (or, for Skip, left
        // out) even when no view is attached and the call would otherwise be lost.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here and afterApply is skipped, so a
        // OneExecutionState command stays queued until a view attaches and runs it.
        if(hasNotView()) return

        // views can hold more than one attached view, and each one receives the call with the same
        // arguments.
        views.forEach { it.onContinueClicked() }

        // afterApply comes only after delivery, which is when OneExecutionState removes its
        // command from the queue.
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: CharSequence) {
        val command = SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.setToolbarTitle(title) }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(titleResId: Int) {
        // SetToolbarTitle1Command is a separate class from SetToolbarTitleCommand, so under
        // AddToEndSingle a CharSequence title and a resource id title can both stay queued and are
        // replayed in the order they were last set.
        val command = SetToolbarTitle1Command(titleResId)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.setToolbarTitle(titleResId) }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: String, password: String?) {
        val command = SetToolbarTitle2Command(title, password)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.setToolbarTitle(title, password) }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: Int, password: Int) {
        val command = SetToolbarTitle3Command(title, password)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.setToolbarTitle(title, password) }

        viewCommands.afterApply(command)
    }

    /**
     * FinishActivityCommand uses Skip, so if no view is attached when this is called, the finish
     * is not stored and never reaches a view that attaches later.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.finishActivity() }

        viewCommands.afterApply(command)
    }

    /**
     * SetResultCommand runs once per call: a view attaching later gets the result a single time,
     * and then the command is gone.
     */
    override fun setResult(success: Boolean) {
        val command = SetResultCommand(success)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.setResult(success) }

        viewCommands.afterApply(command)
    }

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

    override fun showNewGameActivity(place: Place) {
        val command = ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showNewGameActivity(place) }

        viewCommands.afterApply(command)
    }

    /**
     * All four showMessage overloads and hideMessage share the tag_message tag, so a new call
     * replaces whatever message command was queued before it.
     */
    override fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessageCommand(message, onCancelListener)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showMessage(message, onCancelListener) }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: Int, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessage1Command(message, onCancelListener)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showMessage(message, onCancelListener) }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: Text, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessage2Command(message, onCancelListener)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showMessage(message, onCancelListener) }

        viewCommands.afterApply(command)
    }

    /**
     * Both listeners are non-null here, unlike the shorter overloads, where onCancelListener may
     * be null.
     */
    override fun showMessage(title: Text?, message: Text, positiveLabel: Text, cancelLabel: Text, onPositiveListener: DialogInterface.OnCancelListener, onCancelListener: DialogInterface.OnCancelListener) {
        val command = ShowMessage3Command(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener) }

        viewCommands.afterApply(command)
    }

    /**
     * Example: showMessage("Saved", null) then hideMessage() leaves only HideMessageCommand in the
     * queue, so a reattached view gets no dialog.
     */
    override fun hideMessage() {
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.hideMessage() }

        viewCommands.afterApply(command)
    }

    /**
     * message may be null. The command keeps it nullable and passes it through unchanged when it is
     * delivered.
     */
    override fun showToast(message: String, gravity: Int, duration: Int) {
        // Toasts use OneExecutionState, so a toast requested with no view attached appears once
        // when a view next attaches and not on later reattaches.
        val command = ShowToastCommand(message, gravity, duration)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showToast(message, gravity, duration) }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: Int, gravity: Int, duration: Int) {
        val command = ShowToast1Command(message, gravity, duration)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showToast(message, gravity, duration) }

        viewCommands.afterApply(command)
    }

    /**
     * Example: showProgressDialog(), hideProgressDialog(), showProgressDialog() leaves the queue
     * as hide then show, because AddToEndSingle removes the earlier show and appends the new one,
     * so replay ends with the dialog visible.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showProgressDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * Each overload has its own command class, so a String show and an Int show do not replace
     * each other in the queue.
     */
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

    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.hideProgressDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * Example: setBackButtonVisible(true) then setBackButtonVisible(false) leaves one command
     * holding false, which is what a reattached view replays.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        val command = SetBackButtonVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.setBackButtonVisible(visible) }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other show...Activity calls here, this is OneExecutionState, so a view that
     * attaches later runs it once rather than on every reattach.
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

    /**
     * Under OneExecutionState, two such calls made while no view is attached both stay queued, and
     * both run when a view attaches.
     */
    override fun showAuthActivity() {
        val command = ShowAuthActivityCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach { it.showAuthActivity() }

        viewCommands.afterApply(command)
    }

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
     * OneExecutionState keeps this command only until a view runs it once, so a reattached view
     * does not open the messenger again.
     */
    inner class OpenTelegramCommand : ViewCommand<ThankYouView>("openTelegram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.openTelegram()
        }
    }

    /**
     * Same one-shot behaviour as OpenTelegramCommand: it is queued while no view is attached and
     * removed after its first run.
     */
    inner class OpenStoreCommand : ViewCommand<ThankYouView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.openStore()
        }
    }

    inner class ShowAuthActivityCommand : ViewCommand<ThankYouView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showAuthActivity()
        }
    }

    inner class ShowStartActivityCommand : ViewCommand<ThankYouView>("showStartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showStartActivity()
        }
    }

    inner class ShowLeadActivityCommand : ViewCommand<ThankYouView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showLeadActivity()
        }
    }

    inner class SetBackButtonVisibleCommand(val visible: Boolean) : ViewCommand<ThankYouView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.setBackButtonVisible(visible)
        }
    }

    /**
     * HideProgressDialogCommand is its own class, so queuing it does not remove a show command,
     * and whichever comes later in the queue wins on replay.
     */
    inner class HideProgressDialogCommand : ViewCommand<ThankYouView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.hideProgressDialog()
        }
    }

    inner class ShowProgressDialog2Command(val message: Int) : ViewCommand<ThankYouView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialog1Command(val message: String) : ViewCommand<ThankYouView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialogCommand : ViewCommand<ThankYouView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showProgressDialog()
        }
    }

    /**
     * ShowToast1Command and ShowToastCommand share the showToast tag, but OneExecutionState does
     * not use tags, so both can wait in the queue together and each runs once.
     */
    inner class ShowToast1Command(val message: Int, val gravity: Int, val duration: Int) : ViewCommand<ThankYouView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showToast(message, gravity, duration)
        }
    }

    inner class ShowToastCommand(val message: String, val gravity: Int, val duration: Int) : ViewCommand<ThankYouView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showToast(message, gravity, duration)
        }
    }

    /**
     * Under the tag-based strategy, this command removes any queued command tagged tag_message,
     * whatever its class, before it is added.
     */
    inner class HideMessageCommand : ViewCommand<ThankYouView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.hideMessage()
        }
    }

    /**
     * The listeners are held by reference in the queue, so a reattached view shows the dialog
     * again with the same listener objects; a null title is passed through as null.
     */
    inner class ShowMessage3Command(val title: Text?, val message: Text, val positiveLabel: Text, val cancelLabel: Text, val onPositiveListener: DialogInterface.OnCancelListener, val onCancelListener: DialogInterface.OnCancelListener) : ViewCommand<ThankYouView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
    }

    inner class ShowMessage2Command(val message: Text, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<ThankYouView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessage1Command(val message: Int, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<ThankYouView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessageCommand(val message: String, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<ThankYouView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showMessage(message, onCancelListener)
        }
    }

    /**
     * place is held by reference in the queue, so a view that attaches later opens the new game
     * once with this same object.
     */
    inner class ShowNewGameActivityCommand(val place: Place) : ViewCommand<ThankYouView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showNewGameActivity(place)
        }
    }

    inner class ShowMatchesActivityCommand : ViewCommand<ThankYouView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showMatchesActivity()
        }
    }

    inner class ShowTournamentsActivityCommand : ViewCommand<ThankYouView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.showTournamentsActivity()
        }
    }

    /**
     * success is fixed when the presenter calls setResult, not when a view later runs the command.
     */
    inner class SetResultCommand(val success: Boolean) : ViewCommand<ThankYouView>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.setResult(success)
        }
    }

    /**
     * Skip leaves the queue untouched in both beforeApply and afterApply, so this command exists
     * only for the duration of the call.
     */
    inner class FinishActivityCommand : ViewCommand<ThankYouView>("finishActivity", SkipStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.finishActivity()
        }
    }

    /**
     * Example: setToolbarTitle(1, 2) then setToolbarTitle(3, 4) leaves only the (3, 4) command,
     * while an earlier setToolbarTitle("Done") command stays queued beside it.
     */
    inner class SetToolbarTitle3Command(val title: Int, val password: Int) : ViewCommand<ThankYouView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle2Command(val title: String, val password: String?) : ViewCommand<ThankYouView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle1Command(val titleResId: Int) : ViewCommand<ThankYouView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.setToolbarTitle(titleResId)
        }
    }

    inner class SetToolbarTitleCommand(val title: CharSequence) : ViewCommand<ThankYouView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * AddToEndSingle keeps this command after it runs, so each view that attaches later receives
     * onContinueClicked again, and a second call replaces the stored one.
     */
    inner class OnContinueClickedCommand : ViewCommand<ThankYouView>("onContinueClicked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ThankYouView) {
            view.onContinueClicked()
        }
    }
}
