/*
 * Buffers and forwards every ProfileView call through Moxy's view state. Each method wraps its
 * arguments in a matching inner ViewCommand and hands it to viewCommands.beforeApply so the
 * command's strategy can queue it. Then, if views are attached, it calls the same method on each
 * one and lets afterApply tidy the queue. The queue in viewCommands is the state all methods
 * share; when a view attaches later, Moxy replays what is left in it through each command's apply.
 * The strategy named in each command therefore decides whether a call is kept, replaced, replayed
 * or lost while no view is attached.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.profile

import android.content.DialogInterface

import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Place
import com.pelvera.scoreinpocket.model.User

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements every ProfileView method, including those not declared in ProfileView itself. Each
 * follows the same order: build the command, beforeApply, return if no view, deliver to all views,
 * afterApply. Keep that order when adding methods; calling afterApply before beforeApply would
 * leave a OneExecution command queued after delivery.
 */
class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    override fun setUser(user: User?) {
        val command = SetUserCommand(user)
        // Queuing comes before the view check, so a call made while no view is attached is kept
        // for strategies that store commands.
        viewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply. A OneExecutionStateStrategy
        // command such as this one therefore stays in the queue and is applied, then removed, when
        // the next view attaches.
        if (hasNotView()) return

        // Each attached view gets the call directly here, not through SetUserCommand.apply; apply
        // is used only when queued commands are replayed.
        for (view in views) {
            view.setUser(user)
        }
        // For OneExecutionStateStrategy this removes the command just delivered, so later views do
        // not see it. Strategies that keep state leave it queued.
        viewCommands.afterApply(command)

    }

    /**
     * Holds the user as passed, null included, for as long as the command sits in the queue.
     */
    inner class SetUserCommand(
            val user: User?
    ): ViewCommand<ProfileView>(
        "setUser",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Called when queued commands are replayed to a newly attached view; it repeats the
         * original call with the stored arguments.
         */
        override fun apply(view: ProfileView) {
            view.setUser(user)
        }
    }

    /**
     * The error code is forwarded unchanged. Two calls made while no view is attached queue two
     * commands, and both are delivered, in call order, when a view attaches.
     */
    override fun showEmailError(error: Int) {
        val command = ShowEmailErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showEmailError(error)
        }
        viewCommands.afterApply(command)

    }

    inner class ShowEmailErrorCommand(
            val error: Int
            ): ViewCommand<ProfileView>(
        "showEmailError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showEmailError(error)
        }
    }

    override fun exitEditMode() {
        val command = ExitEditModeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.exitEditMode()
        }
        viewCommands.afterApply(command)

    }

    /**
     * Has no fields, but each call still makes its own command, so repeated calls made while
     * detached are each replayed.
     */
    inner class ExitEditModeCommand() :
        ViewCommand<ProfileView>(
            "exitEditMode",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.exitEditMode()
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so the command stays queued after delivery and a view that
     * attaches later, for example after rotation, gets the title again. A newer call to this same
     * overload removes the older queued one first, so only its latest title is replayed.
     */
    override fun setToolbarTitle(title: CharSequence) {
        val command = SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(title)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Each setToolbarTitle overload has its own command class, and AddToEndSingleStrategy replaces
     * by class, not by the shared name. Example: setToolbarTitle("A"), then
     * setToolbarTitle(resId), then setToolbarTitle("B") leaves the queue as the resId command
     * followed by "B", so a replay ends on "B".
     */
    inner class SetToolbarTitleCommand(
            val title: CharSequence
            ): ViewCommand<ProfileView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.setToolbarTitle(title)
        }
    }

    override fun setToolbarTitle(titleResId: Int) {
        val command = SetToolbarTitle1Command(titleResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(titleResId)
        }
        viewCommands.afterApply(command)

    }

    inner class SetToolbarTitle1Command(
            val titleResId: Int
            ): ViewCommand<ProfileView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.setToolbarTitle(titleResId)
        }
    }

    override fun setToolbarTitle(title: String, subtitle: String?) {
        val command = SetToolbarTitle2Command(title, subtitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(title, subtitle)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The field password receives the subtitle argument of setToolbarTitle(title, subtitle) and
     * may be null.
     */
    inner class SetToolbarTitle2Command(
            val title: String,
            val password: String?
            ): ViewCommand<ProfileView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.setToolbarTitle(title, password)
        }
    }

    override fun setToolbarTitle(titleResId: Int, subtitleResId: Int) {
        val command = SetToolbarTitle3Command(titleResId, subtitleResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setToolbarTitle(titleResId, subtitleResId)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Fields title and password hold the title and subtitle resource ids, in that order, as passed
     * to setToolbarTitle(titleResId, subtitleResId).
     */
    inner class SetToolbarTitle3Command(
            val title: Int,
            val password: Int
            ): ViewCommand<ProfileView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.setToolbarTitle(title, password)
        }
    }

    /**
     * SkipStrategy neither queues nor removes the command. A finishActivity call made while no
     * view is attached is dropped and never reaches a view that attaches later; calls made with a
     * view attached go straight to it.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.finishActivity()
        }
        viewCommands.afterApply(command)

    }

    inner class FinishActivityCommand(
            
            ): ViewCommand<ProfileView>(
        "finishActivity",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.finishActivity()
        }
    }

    /**
     * The success flag is delivered once. If no view is attached, it waits in the queue and
     * reaches only the next view to attach.
     */
    override fun setResult(success: Boolean) {
        val command = SetResultCommand(success)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setResult(success)
        }
        viewCommands.afterApply(command)

    }

    inner class SetResultCommand(
            val success: Boolean
            ): ViewCommand<ProfileView>(
        "setResult",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.setResult(success)
        }
    }

    /**
     * OneExecutionState removes this command from the queue after delivery. A view that reattaches,
     * for example after rotation, does not receive it again.
     */
    override fun showTournamentsActivity() {
        val command = ShowTournamentsActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTournamentsActivity()
        }
        viewCommands.afterApply(command)

    }

    inner class ShowTournamentsActivityCommand(
            
            ): ViewCommand<ProfileView>(
        "showTournamentsActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showTournamentsActivity()
        }
    }

    override fun showMatchesActivity() {
        val command = ShowMatchesActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMatchesActivity()
        }
        viewCommands.afterApply(command)

    }

    inner class ShowMatchesActivityCommand(
            
            ): ViewCommand<ProfileView>(
        "showMatchesActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showMatchesActivity()
        }
    }

    /**
     * The place is held in the queued command until a view receives it once.
     */
    override fun showNewGameActivity(place: Place) {
        val command = ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNewGameActivity(place)
        }
        viewCommands.afterApply(command)

    }

    inner class ShowNewGameActivityCommand(
            val place: Place
            ): ViewCommand<ProfileView>(
        "showNewGameActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showNewGameActivity(place)
        }
    }

    /**
     * All four showMessage overloads and hideMessage use the tag "tag_message" with
     * AddToEndSingleTagStrategy. That strategy drops any queued command with that tag before
     * adding the new one. So at most one message command is queued, and a view that attaches later
     * shows only the newest message. Example: showMessage with a String, then with an Int, leaves
     * only the Int command to replay.
     */
    override fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessageCommand(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message, onCancelListener)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Keeps the listener reference, null allowed, while the command is queued. Because this
     * strategy keeps the command after delivery, the listener is handed to each later view that
     * attaches.
     */
    inner class ShowMessageCommand(
            val message: String,
            val onCancelListener: DialogInterface.OnCancelListener?
            ): ViewCommand<ProfileView>(
        "tag_message",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showMessage(message, onCancelListener)
        }
    }

    override fun showMessage(message: Int, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessage1Command(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message, onCancelListener)
        }
        viewCommands.afterApply(command)

    }

    inner class ShowMessage1Command(
            val message: Int,
            val onCancelListener: DialogInterface.OnCancelListener?
            ): ViewCommand<ProfileView>(
        "tag_message",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showMessage(message, onCancelListener)
        }
    }

    override fun showMessage(message: Text, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessage2Command(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(message, onCancelListener)
        }
        viewCommands.afterApply(command)

    }

    inner class ShowMessage2Command(
            val message: Text,
            val onCancelListener: DialogInterface.OnCancelListener?
            ): ViewCommand<ProfileView>(
        "tag_message",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showMessage(message, onCancelListener)
        }
    }

    /**
     * Both listener parameters, including onPositiveListener, have the type
     * DialogInterface.OnCancelListener; the command stores and forwards them as given.
     */
    override fun showMessage(title: Text?, message: Text, positiveLabel: Text, cancelLabel: Text, onPositiveListener: DialogInterface.OnCancelListener, onCancelListener: DialogInterface.OnCancelListener) {
        val command = ShowMessage3Command(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
        viewCommands.afterApply(command)

    }

    inner class ShowMessage3Command(
            val title: Text?,
            val message: Text,
            val positiveLabel: Text,
            val cancelLabel: Text,
            val onPositiveListener: DialogInterface.OnCancelListener,
            val onCancelListener: DialogInterface.OnCancelListener
            ): ViewCommand<ProfileView>(
        "tag_message",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
    }

    /**
     * hideMessage shares the message tag, so it replaces a queued message and then stays queued
     * itself. After showMessage then hideMessage, a view that attaches later is told to hide
     * rather than to show the message again.
     */
    override fun hideMessage() {
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideMessage()
        }
        viewCommands.afterApply(command)

    }

    inner class HideMessageCommand(
            
            ): ViewCommand<ProfileView>(
        "tag_message",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.hideMessage()
        }
    }

    /**
     * Both toast overloads share the tag "showToast". A toast waits in the queue only until a view
     * shows it once, so a reattaching view does not show it again.
     */
    override fun showToast(message: String, gravity: Int, duration: Int) {
        val command = ShowToastCommand(message, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message, gravity, duration)
        }
        viewCommands.afterApply(command)

    }

    inner class ShowToastCommand(
            val message: String,
            val gravity: Int,
            val duration: Int
            ): ViewCommand<ProfileView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showToast(message, gravity, duration)
        }
    }

    override fun showToast(message: Int, gravity: Int, duration: Int) {
        val command = ShowToast1Command(message, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message, gravity, duration)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Toasts are not replaced by tag, because OneExecutionStateStrategy only appends and removes.
     * Two toasts requested while no view is attached are both queued and shown in call order when
     * a view attaches.
     */
    inner class ShowToast1Command(
            val message: Int,
            val gravity: Int,
            val duration: Int
            ): ViewCommand<ProfileView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showToast(message, gravity, duration)
        }
    }

    /**
     * The three showProgressDialog commands and hideProgressDialog are separate classes under
     * AddToEndSingleStrategy, so replay order decides the result. Example: show, then hide queues
     * [show, hide], and a new view ends with the dialog hidden. A later show removes the old show
     * and appends, giving [hide, show], so the view ends with the dialog shown.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgressDialog()
        }
        viewCommands.afterApply(command)

    }

    inner class ShowProgressDialogCommand(
            
            ): ViewCommand<ProfileView>(
        "showProgressDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showProgressDialog()
        }
    }

    override fun showProgressDialog(message: String) {
        val command = ShowProgressDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgressDialog(message)
        }
        viewCommands.afterApply(command)

    }

    inner class ShowProgressDialog1Command(
            val message: String
            ): ViewCommand<ProfileView>(
        "showProgressDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showProgressDialog(message)
        }
    }

    override fun showProgressDialog(message: Int) {
        val command = ShowProgressDialog2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgressDialog(message)
        }
        viewCommands.afterApply(command)

    }

    inner class ShowProgressDialog2Command(
            val message: Int
            ): ViewCommand<ProfileView>(
        "showProgressDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showProgressDialog(message)
        }
    }

    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgressDialog()
        }
        viewCommands.afterApply(command)

    }

    /**
     * Stays queued after delivery. It does not remove a queued show command; it only follows it in
     * the queue.
     */
    inner class HideProgressDialogCommand(
            
            ): ViewCommand<ProfileView>(
        "hideProgressDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.hideProgressDialog()
        }
    }

    /**
     * Only the latest value is kept for replay: setBackButtonVisible(true) then
     * setBackButtonVisible(false) leaves just the false command queued.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        val command = SetBackButtonVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setBackButtonVisible(visible)
        }
        viewCommands.afterApply(command)

    }

    inner class SetBackButtonVisibleCommand(
            val visible: Boolean
            ): ViewCommand<ProfileView>(
        "setBackButtonVisible",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.setBackButtonVisible(visible)
        }
    }

    /**
     * Like the other navigation commands here, this runs once, on the attached view or the next
     * one, and then leaves the queue, so a reattached view does not run it again.
     */
    override fun showLeadActivity() {
        val command = ShowLeadActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLeadActivity()
        }
        viewCommands.afterApply(command)

    }

    inner class ShowLeadActivityCommand(
            
            ): ViewCommand<ProfileView>(
        "showLeadActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showLeadActivity()
        }
    }

    override fun showStartActivity() {
        val command = ShowStartActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showStartActivity()
        }
        viewCommands.afterApply(command)

    }

    inner class ShowStartActivityCommand(
            
            ): ViewCommand<ProfileView>(
        "showStartActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showStartActivity()
        }
    }

    override fun showAuthActivity() {
        val command = ShowAuthActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAuthActivity()
        }
        viewCommands.afterApply(command)

    }

    inner class ShowAuthActivityCommand(
            
            ): ViewCommand<ProfileView>(
        "showAuthActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showAuthActivity()
        }
    }

    /**
     * Queued under OneExecutionState, so the store opens once, also when the call comes while no
     * view is attached, and not again for a later view.
     */
    override fun openStore() {
        val command = OpenStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openStore()
        }
        viewCommands.afterApply(command)

    }

    inner class OpenStoreCommand(
            
            ): ViewCommand<ProfileView>(
        "openStore",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.openStore()
        }
    }

    /**
     * Same rule as openStore: this command reaches one view once.
     */
    override fun openTelegram() {
        val command = OpenTelegramCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openTelegram()
        }
        viewCommands.afterApply(command)

    }

    inner class OpenTelegramCommand(
            
            ): ViewCommand<ProfileView>(
        "openTelegram",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.openTelegram()
        }
    }

    
}
