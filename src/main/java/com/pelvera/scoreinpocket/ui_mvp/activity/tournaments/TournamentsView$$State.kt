/*
 * Buffers calls to TournamentsView for a Moxy presenter so views attached later still get the
 * screen state. Each interface method wraps its arguments in a command object, lets that command's
 * strategy update the buffer through beforeApply, forwards the call to every attached view and
 * then calls afterApply. When no view is attached, the method returns after beforeApply and only
 * the buffer records the call. MvpViewState replays that buffer to the next view. The strategy
 * named in each command decides what survives: AddToEndSingle keeps the newest command per class,
 * AddToEndSingleTag the newest per tag, OneExecutionState keeps a command until it has run once,
 * and Skip stores nothing.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.tournaments

import android.content.DialogInterface.OnCancelListener
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Place
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.model.geo_location.Location
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements TournamentsView itself, so the caller invokes it just like a view, while MvpViewState
 * supplies views, viewCommands and hasNotView.
 */
class `TournamentsView$$State` : MvpViewState<TournamentsView>(), TournamentsView {

    override fun setTournamentList(list: MutableList<Tournament>) {
        val command = SetTournamentListCommand(list)
        // The strategy runs before any delivery so the buffer is current even with no view; here
        // AddToEndSingle drops any earlier SetTournamentListCommand and appends this one, so at
        // most one list command is buffered.
        viewCommands.beforeApply(command)
        // Returning here skips both delivery and afterApply; the command is already buffered, so
        // the list reaches the next view when it attaches.
        if (hasNotView()) return
        // Attached views get the call directly rather than through command.apply; apply is what
        // runs when the buffer is replayed.
        for (view in views) {
            view.setTournamentList(list)
        }
        // For AddToEndSingle this step leaves the buffer unchanged; it matters for the
        // OneExecutionState commands further down, which are removed here once delivered.
        viewCommands.afterApply(command)
    }

    inner class SetTournamentListCommand(list: MutableList<Tournament>) :
        ViewCommand<TournamentsView>("setTournamentList", AddToEndSingleStrategy::class.java) {

        /**
         * The list is stored as given, not copied, so a view attaching later receives this same
         * list object, including any changes made to it after this call.
         */
        val list: MutableList<Tournament> = list

        override fun apply(view: TournamentsView) = view.setTournamentList(list)
    }

    override fun updateTournament(tournament: Tournament, position: Int) {
        // Only the newest update is buffered: updating position 2 and then position 5 while
        // detached leaves just the position-5 command, so a later view replays only that update
        // after the buffered list.
        val command = UpdateTournamentCommand(tournament, position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateTournament(tournament, position)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateTournamentCommand(tournament: Tournament, position: Int) :
        ViewCommand<TournamentsView>("updateTournament", AddToEndSingleStrategy::class.java) {

        /**
         * The position is passed through unchecked; matching it to the buffered list is left to
         * the view.
         */
        val tournament: Tournament = tournament
        val position: Int = position

        override fun apply(view: TournamentsView) = view.updateTournament(tournament, position)
    }

    override fun setNothingFindInfoState(visible: Boolean) {
        // Only the newest visibility survives: true followed by false leaves a single command
        // carrying false to replay.
        val command = SetNothingFindInfoStateCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setNothingFindInfoState(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNothingFindInfoStateCommand(visible: Boolean) :
        ViewCommand<TournamentsView>("setNothingFindInfoState", AddToEndSingleStrategy::class.java) {

        val visible: Boolean = visible

        override fun apply(view: TournamentsView) = view.setNothingFindInfoState(visible)
    }

    override fun setSwipeRefreshingState(refresh: Boolean) {
        // The refresh indicator follows the same rule, so a view attaching mid-load shows true
        // until a later call with false replaces that command.
        val command = SetSwipeRefreshingStateCommand(refresh)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSwipeRefreshingState(refresh)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSwipeRefreshingStateCommand(refresh: Boolean) :
        ViewCommand<TournamentsView>("setSwipeRefreshingState", AddToEndSingleStrategy::class.java) {

        val refresh: Boolean = refresh

        override fun apply(view: TournamentsView) =
            view.setSwipeRefreshingState(refresh)
    }

    override fun showFilterActivity(location: Location?, isJudgeMode: Boolean) {
        // Under SkipStrategy beforeApply stores nothing, so calling this while no view is attached
        // opens nothing, either now or later.
        val command = ShowFilterActivityCommand(location, isJudgeMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFilterActivity(location, isJudgeMode)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowFilterActivityCommand(location: Location?, isJudgeMode: Boolean) :
        ViewCommand<TournamentsView>("showFilterActivity", SkipStrategy::class.java) {

        val location: Location? = location
        val isJudgeMode: Boolean = isJudgeMode

        override fun apply(view: TournamentsView) =
            view.showFilterActivity(location, isJudgeMode)
    }

    override fun showMatchesActivity(
        tournament: Tournament,
        isJudgeMode: Boolean,
        isCreationMode: Boolean
    ) {
        val command =
            ShowMatchesActivityCommand(tournament, isJudgeMode, isCreationMode)
        viewCommands.beforeApply(command)
        // As with the filter screen, this return discards the call; no buffered copy is left for a
        // later view.
        if (hasNotView()) return
        for (view in views) {
            view.showMatchesActivity(tournament, isJudgeMode, isCreationMode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This three-argument form is skipped, while the no-argument showMatchesActivity waits for one
     * delivery; they are separate command classes and never replace each other.
     */
    inner class ShowMatchesActivityCommand(
        tournament: Tournament,
        isJudgeMode: Boolean,
        isCreationMode: Boolean
    ) : ViewCommand<TournamentsView>(
        "showMatchesActivity", SkipStrategy::class.java
    ) {

        /**
         * Kept only for apply; since SkipStrategy never stores this command, replay never reaches
         * it.
         */
        val tournament: Tournament = tournament
        val isJudgeMode: Boolean = isJudgeMode
        val isCreationMode: Boolean = isCreationMode

        override fun apply(view: TournamentsView) = view.showMatchesActivity(
            tournament,
            isJudgeMode,
            isCreationMode
        )
    }

    override fun requestLastKnownLocation() {
        // The command has no arguments but stays buffered, so each view attached after this call
        // repeats the location request when the buffer is replayed.
        val command = RequestLastKnownLocationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.requestLastKnownLocation()
        }
        viewCommands.afterApply(command)
    }

    inner class RequestLastKnownLocationCommand :
        ViewCommand<TournamentsView>("requestLastKnownLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TournamentsView) = view.requestLastKnownLocation()
    }

    override fun showPasswordDialog(tournamentName: String?, passwordLength: Int) {
        // Show and hide are different classes, so neither removes the other: show then hide
        // buffers both and a new view opens then closes the dialog, while show, hide, show moves
        // show to the end and leaves the dialog open.
        val command = ShowPasswordDialogCommand(tournamentName, passwordLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPasswordDialog(tournamentName, passwordLength)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPasswordDialogCommand(tournamentName: String?, passwordLength: Int) :
        ViewCommand<TournamentsView>("showPasswordDialog", AddToEndSingleStrategy::class.java) {

        val tournamentName: String? = tournamentName
        val passwordLength: Int = passwordLength

        override fun apply(view: TournamentsView) =
            view.showPasswordDialog(tournamentName, passwordLength)
    }

    override fun hidePasswordDialog() {
        // A buffered HidePasswordDialogCommand is replayed on every later attach, so
        // hidePasswordDialog can run on a view that has no dialog open.
        val command = HidePasswordDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hidePasswordDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class HidePasswordDialogCommand :
        ViewCommand<TournamentsView>("hidePasswordDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TournamentsView) = view.hidePasswordDialog()
    }

    override fun setToolbarTitle(title: CharSequence) {
        // All four setToolbarTitle overloads share one command name but use four classes;
        // AddToEndSingle compares classes, so setToolbarTitle("A") followed by a resource-id title
        // keeps both, and replay applies them in order with the resource title shown last.
        val command = SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setToolbarTitle(title)
        }
        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitleCommand(title: CharSequence) :
        ViewCommand<TournamentsView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        val title: CharSequence = title

        override fun apply(view: TournamentsView) = view.setToolbarTitle(title)
    }

    override fun setToolbarTitle(titleResId: Int) {
        // A repeat resource-id call replaces only the earlier SetToolbarTitle1Command: id 1, then
        // "A", then id 2 leaves "A" then id 2 in the buffer, so id 2 ends on screen.
        val command = SetToolbarTitle1Command(titleResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setToolbarTitle(titleResId)
        }
        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitle1Command(titleResId: Int) :
        ViewCommand<TournamentsView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        val titleResId: Int = titleResId

        override fun apply(view: TournamentsView) = view.setToolbarTitle(titleResId)
    }

    override fun setToolbarTitle(title: String, password: String?) {
        // The password may be null and is buffered as given alongside the title.
        val command = SetToolbarTitle2Command(title, password)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setToolbarTitle(title, password)
        }
        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitle2Command(title: String, password: String?) :
        ViewCommand<TournamentsView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        val title: String = title
        val password: String? = password

        override fun apply(view: TournamentsView) = view.setToolbarTitle(title, password)
    }

    override fun setToolbarTitle(title: Int, password: Int) {
        val command = SetToolbarTitle3Command(title, password)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setToolbarTitle(title, password)
        }
        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitle3Command(title: Int, password: Int) :
        ViewCommand<TournamentsView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        val title: Int = title
        val password: Int = password

        override fun apply(view: TournamentsView) = view.setToolbarTitle(title, password)
    }

    override fun finishActivity() {
        // SkipStrategy again: calling finishActivity while detached does nothing and is not
        // retried when a view attaches.
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.finishActivity()
        }
        viewCommands.afterApply(command)
    }

    inner class FinishActivityCommand :
        ViewCommand<TournamentsView>("finishActivity", SkipStrategy::class.java) {
        override fun apply(view: TournamentsView) = view.finishActivity()
    }

    override fun setResult(success: Boolean) {
        // beforeApply adds this to the buffer and afterApply removes it only after delivery, so a
        // result set while detached waits for the next view to attach.
        val command = SetResultCommand(success)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setResult(success)
        }
        viewCommands.afterApply(command)
    }

    inner class SetResultCommand(success: Boolean) :
        ViewCommand<TournamentsView>("setResult", OneExecutionStateStrategy::class.java) {

        val success: Boolean = success

        override fun apply(view: TournamentsView) = view.setResult(success)
    }

    override fun showTournamentsActivity() {
        val command = ShowTournamentsActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTournamentsActivity()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTournamentsActivityCommand :
        ViewCommand<TournamentsView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TournamentsView) = view.showTournamentsActivity()
    }

    override fun showMatchesActivity() {
        val command = ShowMatchesActivity1Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMatchesActivity()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMatchesActivity1Command :
        ViewCommand<TournamentsView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TournamentsView) = view.showMatchesActivity()
    }

    override fun showNewGameActivity(place: Place) {
        // The Place stays referenced by the buffered command until a view runs it; afterApply then
        // drops the command.
        val command = ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNewGameActivity(place)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNewGameActivityCommand(place: Place) :
        ViewCommand<TournamentsView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {

        val place: Place = place

        override fun apply(view: TournamentsView) = view.showNewGameActivity(place)
    }

    override fun showMessage(message: String, onCancelListener: OnCancelListener?) {
        // Every showMessage form and hideMessage use the tag "tag_message", so each call removes
        // whatever message command is buffered, whatever its class: showMessage("A") then
        // showMessage(resId) leaves only the resource message to replay.
        val command = ShowMessageCommand(message, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(message, onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(message: String, onCancelListener: OnCancelListener?) :
        ViewCommand<TournamentsView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        val message: String = message
        /**
         * The listener is kept in the buffer with the message, so a reattached view receives the
         * same listener object that was passed in.
         */
        val onCancelListener: OnCancelListener? = onCancelListener

        override fun apply(view: TournamentsView) = view.showMessage(message, onCancelListener)
    }

    override fun showMessage(message: Int, onCancelListener: OnCancelListener?) {
        val command = ShowMessage1Command(message, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(message, onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMessage1Command(message: Int, onCancelListener: OnCancelListener?) :
        ViewCommand<TournamentsView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        val message: Int = message
        val onCancelListener: OnCancelListener? = onCancelListener

        override fun apply(view: TournamentsView) = view.showMessage(message, onCancelListener)
    }

    override fun showMessage(message: Text, onCancelListener: OnCancelListener?) {
        val command = ShowMessage2Command(message, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(message, onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMessage2Command(message: Text, onCancelListener: OnCancelListener?) :
        ViewCommand<TournamentsView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        val message: Text = message
        val onCancelListener: OnCancelListener? = onCancelListener

        override fun apply(view: TournamentsView) = view.showMessage(message, onCancelListener)
    }

    override fun showMessage(
        title: Text?,
        message: Text,
        positiveLabel: Text,
        cancelLabel: Text,
        onPositiveListener: OnCancelListener,
        onCancelListener: OnCancelListener
    ) {
        // This six-argument dialog replaces any buffered single-message form, and the other way
        // round, because all of them share the message tag.
        val command = ShowMessage3Command(
            title,
            message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMessage3Command(
        title: Text?, message: Text,
        positiveLabel: Text, cancelLabel: Text,
        onPositiveListener: OnCancelListener,
        onCancelListener: OnCancelListener
    ) : ViewCommand<TournamentsView>(
        "tag_message", AddToEndSingleTagStrategy::class.java
    ) {

        val title: Text? = title
        val message: Text = message
        val positiveLabel: Text = positiveLabel
        val cancelLabel: Text = cancelLabel
        val onPositiveListener: OnCancelListener = onPositiveListener
        val onCancelListener: OnCancelListener = onCancelListener

        override fun apply(view: TournamentsView) = view.showMessage(
            title, message, positiveLabel, cancelLabel,
            onPositiveListener, onCancelListener
        )
    }

    override fun hideMessage() {
        // Sharing the tag lets hide cancel a pending show: showMessage then hideMessage while
        // detached leaves only HideMessageCommand, so the next view does not reopen the message.
        // It also means that view replays hideMessage with no message on screen.
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideMessage()
        }
        viewCommands.afterApply(command)
    }

    inner class HideMessageCommand :
        ViewCommand<TournamentsView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: TournamentsView) = view.hideMessage()
    }

    override fun showToast(message: String, gravity: Int, duration: Int) {
        val command = ShowToastCommand(message, gravity, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message, gravity, duration)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The String and resource-id toast forms are separate classes; each toast is shown once, to
     * the current view or the next one attached, then dropped from the buffer.
     */
    inner class ShowToastCommand(message: String, gravity: Int, duration: Int) :
        ViewCommand<TournamentsView>("showToast", OneExecutionStateStrategy::class.java) {

        val message: String = message
        val gravity: Int = gravity
        val duration: Int = duration

        override fun apply(view: TournamentsView) =
            view.showToast(message, gravity, duration)
    }

    override fun showToast(message: Int, gravity: Int, duration: Int) {
        // OneExecutionState appends without removing earlier commands, so two toasts requested
        // while detached are both queued and both shown when a view attaches.
        val command = ShowToast1Command(message, gravity, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message, gravity, duration)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(message: Int, gravity: Int, duration: Int) :
        ViewCommand<TournamentsView>("showToast", OneExecutionStateStrategy::class.java) {

        val message: Int = message
        val gravity: Int = gravity
        val duration: Int = duration

        override fun apply(view: TournamentsView) = view.showToast(message, gravity, duration)
    }

    override fun showProgressDialog() {
        // The three show forms and hide are four classes under AddToEndSingle: show(), hide, then
        // show("Loading") buffers all three in that order and the dialog ends visible. Calling
        // show() again afterwards moves it after show("Loading").
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgressDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressDialogCommand :
        ViewCommand<TournamentsView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TournamentsView) = view.showProgressDialog()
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

    inner class ShowProgressDialog1Command(message: String) :
        ViewCommand<TournamentsView>("showProgressDialog", AddToEndSingleStrategy::class.java) {

        val message: String = message

        override fun apply(view: TournamentsView) = view.showProgressDialog(message)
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

    inner class ShowProgressDialog2Command(message: Int) :
        ViewCommand<TournamentsView>("showProgressDialog", AddToEndSingleStrategy::class.java) {

        val message: Int = message

        override fun apply(view: TournamentsView) = view.showProgressDialog(message)
    }

    override fun hideProgressDialog() {
        // Since show commands stay buffered, this command is what stops a newly attached view from
        // leaving the dialog open: show then hide replays as open then close.
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideProgressDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class HideProgressDialogCommand :
        ViewCommand<TournamentsView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TournamentsView) = view.hideProgressDialog()
    }

    override fun setBackButtonVisible(visible: Boolean) {
        // Only the newest visibility is buffered and replayed.
        val command = SetBackButtonVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setBackButtonVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetBackButtonVisibleCommand(visible: Boolean) :
        ViewCommand<TournamentsView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {

        val visible: Boolean = visible

        override fun apply(view: TournamentsView) = view.setBackButtonVisible(visible)
    }

    override fun showLeadActivity() {
        val command = ShowLeadActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLeadActivity()
        }
        viewCommands.afterApply(command)
    }

    /**
     * These show commands, openStore and openTelegram run once, on the current view or the next one
     * attached, then leave the buffer.
     */
    inner class ShowLeadActivityCommand :
        ViewCommand<TournamentsView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TournamentsView) = view.showLeadActivity()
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

    inner class ShowStartActivityCommand :
        ViewCommand<TournamentsView>("showStartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TournamentsView) = view.showStartActivity()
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

    inner class ShowAuthActivityCommand :
        ViewCommand<TournamentsView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TournamentsView) = view.showAuthActivity()
    }

    override fun openStore() {
        val command = OpenStoreCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openStore()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenStoreCommand :
        ViewCommand<TournamentsView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TournamentsView) = view.openStore()
    }

    override fun openTelegram() {
        // OneExecutionState appends without removing earlier copies, so two calls while detached
        // queue two commands and the next view runs openTelegram twice.
        val command = OpenTelegramCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openTelegram()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenTelegramCommand :
        ViewCommand<TournamentsView>("openTelegram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TournamentsView) = view.openTelegram()
    }

}
