/*
 * Implements NewGameView as a Moxy view state that sits between the presenter and the screen. Each
 * call wraps its arguments in a ViewCommand and lets the command's strategy update the shared
 * viewCommands queue. It then forwards the call to every attached view and runs the strategy's
 * after-step. The queue is what a view receives when it attaches, because Moxy replays the kept
 * commands in order. Four strategies appear: AddToEndSingleStrategy keeps the latest command of
 * each class, AddToEndSingleTagStrategy keeps the latest per tag, OneExecutionStateStrategy keeps
 * a command until one delivery, and SkipStrategy never queues.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.new_game

import android.content.DialogInterface
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.Place
import com.pelvera.scoreinpocket.model.Tournament
import com.seatgeek.placesautocomplete.PlacesApi
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * views and viewCommands come from MvpViewState: views holds the currently attached views and
 * viewCommands the queue replayed to each view on attach, and every override below reads or
 * changes both.
 */
class `NewGameView$$State` : MvpViewState<NewGameView>(), NewGameView {
    /**
     * Uses SkipStrategy, so beforeApply leaves the queue unchanged. The match and tournament reach
     * only views attached right now, and with none attached the call is dropped instead of being
     * delivered later.
     */
    override fun showChooseSupplyActivity(match: Match, tournament: Tournament) {
        with(ShowChooseSupplyActivityCommand(match, tournament)) {
            // beforeApply runs first and unconditionally because it is where the strategy adds,
            // replaces or ignores the command in the queue; placing it after the view check would
            // stop commands from being saved while no view is attached.
            viewCommands.beforeApply(this)

            // With no view attached the block returns before afterApply. That keeps
            // OneExecutionStateStrategy commands queued for the next attach; for this skipped
            // command nothing is kept at all.
            if (hasNotView()) return@with

            // Moxy can hold several attached views, and each one receives the call with the same
            // arguments.
            for (view in views) {
                view.showChooseSupplyActivity(match, tournament)
            }

            // afterApply runs only after a real delivery. For SkipStrategy and
            // AddToEndSingleStrategy it changes nothing, and for OneExecutionStateStrategy it
            // removes the command from the queue.
            viewCommands.afterApply(this)
        }
    }

    /**
     * AddToEndSingleStrategy drops any earlier CleanNameFieldsCommand and appends this one, so the
     * queue holds at most one and it moves to the end. After cleanNameFields, setAddress("a"),
     * cleanNameFields, the replay order is setAddress then cleanNameFields.
     */
    override fun cleanNameFields() {
        with(CleanNameFieldsCommand()) {
            viewCommands.beforeApply(this)

            // The command was already queued above, so even without a view a screen attached later
            // still has its name fields cleared on replay.
            if (hasNotView()) return@with

            for (view in views) {
                view.cleanNameFields()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Replacement matches only the same command class, so clearing the address error does not
     * remove a queued setErrorInputLayouts. A re-attached view replays setErrorInputLayouts and
     * then each clean…Error call made after it.
     */
    override fun cleanAddressError() {
        with(CleanAddressErrorCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.cleanAddressError()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Each clean…Error method has its own command class, so this one leaves a queued
     * cleanPlayersOneError in place and both are replayed.
     */
    override fun cleanPlayersTwoError() {
        with(CleanPlayersTwoErrorCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.cleanPlayersTwoError()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Kept once in the queue; a repeated call only moves it to the end, after any commands issued
     * since the previous call.
     */
    override fun cleanCourtNameError() {
        with(CleanCourtNameErrorCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.cleanCourtNameError()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Independent of cleanPlayersTwoError; the two never replace each other in the queue.
     */
    override fun cleanPlayersOneError() {
        with(CleanPlayersOneErrorCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.cleanPlayersOneError()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Like the other error cleans, this is replayed on every attach until the view state itself is
     * discarded, because AddToEndSingleStrategy never removes its own last command.
     */
    override fun cleanTournamentNameError() {
        with(CleanTournamentNameErrorCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.cleanTournamentNameError()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Queued separately from cleanNameFields: calling cleanAllFields does not drop a pending
     * CleanNameFieldsCommand, and replay runs both in the order they were last issued.
     */
    override fun cleanAllFields() {
        with(CleanAllFieldsCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.cleanAllFields()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Replaying this on attach brings back the error state, and clean…Error commands queued after
     * it then clear individual errors. A fresh call re-appends it after those cleans, so the
     * errors are shown last.
     */
    override fun setErrorInputLayouts() {
        with(SetErrorInputLayoutsCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setErrorInputLayouts()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Single and pair type are separate commands, so both can sit in the queue and the view ends
     * in whichever was called last. For example, single, pair, single leaves the queue as pair
     * then single, and a re-attached view ends on single.
     */
    override fun setSingleTournamentType() {
        with(SetSingleTournamentTypeCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setSingleTournamentType()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Switching to pair type does not remove a queued single-type command; replay applies both in
     * their queued order.
     */
    override fun setPairTournamentType() {
        with(SetPairTournamentTypeCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setPairTournamentType()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The queued command holds passwordValue until the next call replaces it, so only the last
     * value is replayed. It does not interact with setNewPassword, which is a different command
     * class.
     */
    override fun setPasswordValue(passwordValue: String) {
        with(SetPasswordValueCommand(passwordValue)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setPasswordValue(passwordValue)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Only the latest address survives in the queue. For example, setAddress("A") then
     * setAddress("B") replays just "B" to a re-attached view.
     */
    override fun setAddress(address: String) {
        with(SetAddressCommand(address)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setAddress(address)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The queued command keeps a reference to the PlacesApi instance, and createTextListeners runs
     * again on every view that attaches later. As a result, each re-attached view builds its
     * listeners anew with that same PlacesApi.
     */
    override fun createTextListeners(placesApi: PlacesApi) {
        with(CreateTextListenersCommand(placesApi)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.createTextListeners(placesApi)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Only the last visibility flag is replayed: true then false replays false.
     */
    override fun setPasswordLayoutState(visible: Boolean) {
        with(SetPasswordLayoutStateCommand(visible)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setPasswordLayoutState(visible)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Queued independently of setAddress, so replay restores both the address text and the enabled
     * flag, in the order they were last called.
     */
    override fun setAddressInputState(enabled: Boolean) {
        with(SetAddressInputStateCommand(enabled)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setAddressInputState(enabled)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The last name wins; an empty string is stored and replayed like any other value.
     */
    override fun setTournamentName(name: String) {
        with(SetTournamentNameCommand(name)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setTournamentName(name)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Pairs with setTournamentName the same way setAddressInputState pairs with setAddress: two
     * separate queue entries.
     */
    override fun setTournamentInputState(enabled: Boolean) {
        with(SetTournamentInputStateCommand(enabled)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setTournamentInputState(enabled)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The three ints are kept and replayed, so a re-attached view shows the dialog again.
     * hidePasswordDialog is a different class and does not remove this command: after show then
     * hide, replay runs show and then hide, and after hide then show, the replayed dialog stays
     * shown.
     */
    override fun showChangePasswordDialog(title_change_password: Int, description_change_password: Int, numberOfDigitsInPassword: Int) {
        with(ShowChangePasswordDialogCommand(title_change_password, description_change_password, numberOfDigitsInPassword)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showChangePasswordDialog(title_change_password, description_change_password, numberOfDigitsInPassword)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Queued beside, not instead of, a pending ShowChangePasswordDialogCommand; the final dialog
     * state on replay depends on which of the two moved to the end last.
     */
    override fun hidePasswordDialog() {
        with(HidePasswordDialogCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.hidePasswordDialog()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds password in the queue until a later setNewPassword replaces it.
     */
    override fun setNewPassword(password: String) {
        with(SetNewPasswordCommand(password)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setNewPassword(password)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Only the last enabled flag is replayed.
     */
    override fun setTieBreakButtonsEnabled(enabled: Boolean) {
        with(SetTieBreakButtonsEnabledCommand(enabled)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setTieBreakButtonsEnabled(enabled)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Only the last checked flag is replayed; it does not affect the super-tiebreak command.
     */
    override fun setCheckedAccountSystem(checked: Boolean) {
        with(SetCheckedAccountSystemCommand(checked)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setCheckedAccountSystem(checked)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Separate from setCheckedAccountSystem, so both flags are restored on replay.
     */
    override fun setCheckedSuperTiebreak(checked: Boolean) {
        with(SetCheckedSuperTiebreakCommand(checked)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setCheckedSuperTiebreak(checked)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Four and six are separate argument-less commands, so the queue keeps at most one of each and
     * the later one wins on replay. For example, four, six, four leaves six then four, and the
     * view ends on four.
     */
    override fun setFourTieBreakCount() {
        with(SetFourTieBreakCountCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setFourTieBreakCount()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * A call here moves the six command behind any queued four command, so replay ends on six.
     */
    override fun setSixTieBreakCount() {
        with(SetSixTieBreakCountCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setSixTieBreakCount()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The last flag is replayed, so a view that attaches while it is false starts with the next
     * button not clickable.
     */
    override fun setNextButtonClickable(clickable: Boolean) {
        with(SetNextButtonClickableCommand(clickable)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setNextButtonClickable(clickable)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The four setToolbarTitle overloads share the tag "setToolbarTitle", but
     * AddToEndSingleStrategy matches by command class, not by tag. Each overload therefore keeps
     * its own latest call, several can be replayed, and the one queued last sets the title last.
     */
    override fun setToolbarTitle(title: CharSequence) {
        with(SetToolbarTitleCommand(title)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setToolbarTitle(title)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Replaces only an earlier SetToolbarTitle1Command, not the CharSequence or two-argument
     * overloads.
     */
    override fun setToolbarTitle(titleResId: Int) {
        with(SetToolbarTitle1Command(titleResId)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setToolbarTitle(titleResId)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * password may be null and is stored and forwarded as null.
     */
    override fun setToolbarTitle(title: String, password: String?) {
        with(SetToolbarTitle2Command(title, password)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setToolbarTitle(title, password)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Its own queue entry, separate from the String overload that takes the same parameter names.
     */
    override fun setToolbarTitle(title: Int, password: Int) {
        with(SetToolbarTitle3Command(title, password)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setToolbarTitle(title, password)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * SkipStrategy: nothing is queued, so a call made while no view is attached has no effect and
     * a view attached later is not finished.
     */
    override fun finishActivity() {
        with(FinishActivityCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.finishActivity()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and afterApply removes it after
     * delivery. With no view attached, the early return skips afterApply, so the result waits for
     * the next attach and is delivered once.
     */
    override fun setResult(success: Boolean) {
        with(SetResultCommand(success)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setResult(success)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Delivered once and then removed; a second call while no view is attached queues a second
     * command rather than replacing the first.
     */
    override fun showTournamentsActivity() {
        with(ShowTournamentsActivityCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showTournamentsActivity()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Same one-time delivery as showTournamentsActivity, as a separate queue entry.
     */
    override fun showMatchesActivity() {
        with(ShowMatchesActivityCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showMatchesActivity()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The Place is held by the queued command until it has been delivered once.
     */
    override fun showNewGameActivity(place: Place) {
        with(ShowNewGameActivityCommand(place)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showNewGameActivity(place)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * All message commands share the tag tag_message under AddToEndSingleTagStrategy, which
     * removes every queued command with that tag before appending. For example, showMessage("x")
     * then the Int overload leaves only the second, and a later hideMessage leaves only the hide.
     */
    override fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?) {
        with(ShowMessageCommand(message, onCancelListener)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showMessage(message, onCancelListener)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * message is an Int passed through to the view unchanged; it replaces any queued String or
     * Text message because the tag is shared.
     */
    override fun showMessage(message: Int, onCancelListener: DialogInterface.OnCancelListener?) {
        with(ShowMessage1Command(message, onCancelListener)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showMessage(message, onCancelListener)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Same tag replacement as the other overloads; the Text value is forwarded without conversion.
     */
    override fun showMessage(message: Text, onCancelListener: DialogInterface.OnCancelListener?) {
        with(ShowMessage2Command(message, onCancelListener)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showMessage(message, onCancelListener)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * title may be null; both listeners stay referenced by the queued command until another
     * tag_message command replaces it.
     */
    override fun showMessage(title: Text?, message: Text, positiveLabel: Text, cancelLabel: Text, onPositiveListener: DialogInterface.OnCancelListener, onCancelListener: DialogInterface.OnCancelListener) {
        with(ShowMessage3Command(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Because it replaces every queued tag_message command, a re-attached view no longer receives
     * the last message and gets the hide instead.
     */
    override fun hideMessage() {
        with(HideMessageCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.hideMessage()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Both showToast overloads share the tag showToast, but OneExecutionStateStrategy does not
     * replace by tag. Two toasts issued with no view attached both stay queued and are shown in
     * order on the next attach, then removed.
     */
    override fun showToast(message: String, gravity: Int, duration: Int) {
        with(ShowToastCommand(message, gravity, duration)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showToast(message, gravity, duration)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Delivered once like the String overload; message, gravity and duration reach the view
     * unchanged.
     */
    override fun showToast(message: Int, gravity: Int, duration: Int) {
        with(ShowToast1Command(message, gravity, duration)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showToast(message, gravity, duration)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The three showProgressDialog overloads and hideProgressDialog are four classes, so none
     * replaces the others. After showProgressDialog() and hideProgressDialog(), a re-attached view
     * replays show and then hide.
     */
    override fun showProgressDialog() {
        with(ShowProgressDialogCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showProgressDialog()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Replaces only an earlier String-message call; a queued no-argument or Int call stays.
     */
    override fun showProgressDialog(message: String) {
        with(ShowProgressDialog1Command(message)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showProgressDialog(message)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Int message, kept as its own queue entry.
     */
    override fun showProgressDialog(message: Int) {
        with(ShowProgressDialog2Command(message)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showProgressDialog(message)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Does not clear queued show commands; it only ends up after them in replay order once called.
     */
    override fun hideProgressDialog() {
        with(HideProgressDialogCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.hideProgressDialog()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The last flag is replayed to each attaching view.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        with(SetBackButtonVisibleCommand(visible)) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.setBackButtonVisible(visible)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * One-time navigation: queued until a view receives it, then removed.
     */
    override fun showLeadActivity() {
        with(ShowLeadActivityCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showLeadActivity()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Same delivery rule as showLeadActivity, tracked as its own queue entry.
     */
    override fun showStartActivity() {
        with(ShowStartActivityCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showStartActivity()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Each call adds one command, and a view attaching later receives each pending one once.
     */
    override fun showAuthActivity() {
        with(ShowAuthActivityCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.showAuthActivity()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun openStore() {
        with(OpenStoreCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.openStore()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Delivered once per call, like openStore.
     */
    override fun openTelegram() {
        with(OpenTelegramCommand()) {
            viewCommands.beforeApply(this)

            if (hasNotView()) return@with

            for (view in views) {
                view.openTelegram()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The tag string and strategy class handed to ViewCommand are what the queue works with:
     * strategies match on class or tag, and the view is reached only through apply.
     */
    inner class ShowChooseSupplyActivityCommand(val match: Match, val tournament: Tournament)
        : ViewCommand<NewGameView>("showChooseSupplyActivity", SkipStrategy::class.java) {

        /**
         * Replay calls apply on queued commands, but this command is never queued, so it runs only
         * through the direct loop in showChooseSupplyActivity.
         */
        override fun apply(view: NewGameView) {
            view.showChooseSupplyActivity(match, tournament)
        }
    }

    /**
     * No fields, so every instance is equivalent; AddToEndSingleStrategy still removes the older
     * instance and appends the new one.
     */
    inner class CleanNameFieldsCommand
        : ViewCommand<NewGameView>("cleanNameFields", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.cleanNameFields()
        }
    }

    inner class CleanAddressErrorCommand
        : ViewCommand<NewGameView>("cleanAddressError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.cleanAddressError()
        }
    }

    inner class CleanPlayersTwoErrorCommand
        : ViewCommand<NewGameView>("cleanPlayersTwoError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.cleanPlayersTwoError()
        }
    }

    inner class CleanCourtNameErrorCommand
        : ViewCommand<NewGameView>("cleanCourtNameError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.cleanCourtNameError()
        }
    }

    inner class CleanPlayersOneErrorCommand
        : ViewCommand<NewGameView>("cleanPlayersOneError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.cleanPlayersOneError()
        }
    }

    inner class CleanTournamentNameErrorCommand
        : ViewCommand<NewGameView>("cleanTournamentNameError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.cleanTournamentNameError()
        }
    }

    inner class CleanAllFieldsCommand
        : ViewCommand<NewGameView>("cleanAllFields", AddToEndSingleStrategy::class.java) {

        // Called on each attach for as long as this command remains the queued entry for its
        // class.
        override fun apply(view: NewGameView) {
            view.cleanAllFields()
        }
    }

    inner class SetErrorInputLayoutsCommand
        : ViewCommand<NewGameView>("setErrorInputLayouts", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setErrorInputLayouts()
        }
    }

    inner class SetSingleTournamentTypeCommand
        : ViewCommand<NewGameView>("setSingleTournamentType", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setSingleTournamentType()
        }
    }

    inner class SetPairTournamentTypeCommand
        : ViewCommand<NewGameView>("setPairTournamentType", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setPairTournamentType()
        }
    }

    /**
     * The field keeps the password string for replays.
     */
    inner class SetPasswordValueCommand (val passwordValue: String)
        : ViewCommand<NewGameView>("setPasswordValue", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setPasswordValue(passwordValue)
        }
    }

    inner class SetAddressCommand (val address: String)
        : ViewCommand<NewGameView>("setAddress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setAddress(address)
        }
    }

    /**
     * Holding placesApi here is what lets createTextListeners run again on a later attach.
     */
    inner class CreateTextListenersCommand (val placesApi: PlacesApi)
        : ViewCommand<NewGameView>("createTextListeners", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.createTextListeners(placesApi)
        }
    }

    inner class SetPasswordLayoutStateCommand (val visible: Boolean)
        : ViewCommand<NewGameView>("setPasswordLayoutState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setPasswordLayoutState(visible)
        }
    }

    inner class SetAddressInputStateCommand (val enabled: Boolean)
        : ViewCommand<NewGameView>("setAddressInputState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setAddressInputState(enabled)
        }
    }

    inner class SetTournamentNameCommand (val name: String)
        : ViewCommand<NewGameView>("setTournamentName", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setTournamentName(name)
        }
    }

    inner class SetTournamentInputStateCommand (val enabled: Boolean)
        : ViewCommand<NewGameView>("setTournamentInputState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setTournamentInputState(enabled)
        }
    }

    /**
     * The parameter names are used as they stand; apply passes the three ints in declaration
     * order.
     */
    inner class ShowChangePasswordDialogCommand (val title_change_password: Int, val description_change_password: Int, val numberOfDigitsInPassword: Int)
        : ViewCommand<NewGameView>("showChangePasswordDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showChangePasswordDialog(title_change_password, description_change_password, numberOfDigitsInPassword)
        }
    }

    inner class HidePasswordDialogCommand
        : ViewCommand<NewGameView>("hidePasswordDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.hidePasswordDialog()
        }
    }

    inner class SetNewPasswordCommand (val password: String)
        : ViewCommand<NewGameView>("setNewPassword", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setNewPassword(password)
        }
    }

    inner class SetTieBreakButtonsEnabledCommand (val enabled: Boolean)
        : ViewCommand<NewGameView>("setTieBreakButtonsEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setTieBreakButtonsEnabled(enabled)
        }
    }

    inner class SetCheckedAccountSystemCommand (val checked: Boolean)
        : ViewCommand<NewGameView>("setCheckedAccountSystem", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setCheckedAccountSystem(checked)
        }
    }

    inner class SetCheckedSuperTiebreakCommand (val checked: Boolean)
        : ViewCommand<NewGameView>("setCheckedSuperTiebreak", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setCheckedSuperTiebreak(checked)
        }
    }

    inner class SetFourTieBreakCountCommand
        : ViewCommand<NewGameView>("setFourTieBreakCount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setFourTieBreakCount()
        }
    }

    inner class SetSixTieBreakCountCommand
        : ViewCommand<NewGameView>("setSixTieBreakCount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setSixTieBreakCount()
        }
    }

    inner class SetNextButtonClickableCommand (val clickable: Boolean)
        : ViewCommand<NewGameView>("setNextButtonClickable", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setNextButtonClickable(clickable)
        }
    }

    inner class SetToolbarTitleCommand (val title: CharSequence)
        : ViewCommand<NewGameView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * The numeric suffix only tells overloads apart; the tag stays "setToolbarTitle" and
     * replacement is still by class.
     */
    inner class SetToolbarTitle1Command (val titleResId: Int)
        : ViewCommand<NewGameView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setToolbarTitle(titleResId)
        }
    }

    inner class SetToolbarTitle2Command (val title: String, val password: String?)
        : ViewCommand<NewGameView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle3Command (val title: Int, val password: Int)
        : ViewCommand<NewGameView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setToolbarTitle(title, password)
        }
    }

    /**
     * Under SkipStrategy this class is never stored, so apply is reached only by direct delivery.
     */
    inner class FinishActivityCommand
        : ViewCommand<NewGameView>("finishActivity", SkipStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.finishActivity()
        }
    }

    /**
     * Removed from the queue right after its first apply.
     */
    inner class SetResultCommand (val success: Boolean)
        : ViewCommand<NewGameView>("setResult", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setResult(success)
        }
    }

    /**
     * Navigation commands like this one are delivered to the next attached view exactly once and
     * then removed, so later re-attaches do not repeat them.
     */
    inner class ShowTournamentsActivityCommand
        : ViewCommand<NewGameView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showTournamentsActivity()
        }
    }

    inner class ShowMatchesActivityCommand
        : ViewCommand<NewGameView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showMatchesActivity()
        }
    }

    inner class ShowNewGameActivityCommand (val place: Place)
        : ViewCommand<NewGameView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {

        /**
         * Replays the stored place once, then the command is gone.
         */
        override fun apply(view: NewGameView) {
            view.showNewGameActivity(place)
        }
    }

    /**
     * The listener stays referenced until a newer tag_message command replaces this one.
     */
    inner class ShowMessageCommand (val message: String, val onCancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<NewGameView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessage1Command (val message: Int, val onCancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<NewGameView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessage2Command (val message: Text, val onCancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<NewGameView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showMessage(message, onCancelListener)
        }
    }

    /**
     * Carries both listeners; replay passes them to the view unchanged.
     */
    inner class ShowMessage3Command (val title: Text?, val message: Text, val positiveLabel: Text, val cancelLabel: Text, val onPositiveListener: DialogInterface.OnCancelListener, val onCancelListener: DialogInterface.OnCancelListener)
        : ViewCommand<NewGameView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
    }

    /**
     * Shares tag_message with the show commands, which is what lets it replace them in the queue.
     */
    inner class HideMessageCommand
        : ViewCommand<NewGameView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.hideMessage()
        }
    }

    /**
     * Each toast of the two overloads is shown once, on the attached view or the next one, so a re-
     * attached view does not show it again.
     */
    inner class ShowToastCommand (val message: String, val gravity: Int, val duration: Int)
        : ViewCommand<NewGameView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showToast(message, gravity, duration)
        }
    }

    inner class ShowToast1Command (val message: Int, val gravity: Int, val duration: Int)
        : ViewCommand<NewGameView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showToast(message, gravity, duration)
        }
    }

    /**
     * The tag showProgressDialog is shared by three classes, yet replacement still goes by class.
     */
    inner class ShowProgressDialogCommand
        : ViewCommand<NewGameView>("showProgressDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showProgressDialog()
        }
    }

    inner class ShowProgressDialog1Command (val message: String)
        : ViewCommand<NewGameView>("showProgressDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialog2Command (val message: Int)
        : ViewCommand<NewGameView>("showProgressDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showProgressDialog(message)
        }
    }

    /**
     * Kept in the queue beside any show command and replayed in order.
     */
    inner class HideProgressDialogCommand
        : ViewCommand<NewGameView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.hideProgressDialog()
        }
    }

    /**
     * The visible flag is replayed as stored.
     */
    inner class SetBackButtonVisibleCommand (val visible: Boolean)
        : ViewCommand<NewGameView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.setBackButtonVisible(visible)
        }
    }

    inner class ShowLeadActivityCommand
        : ViewCommand<NewGameView>("showLeadActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showLeadActivity()
        }
    }

    inner class ShowStartActivityCommand
        : ViewCommand<NewGameView>("showStartActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showStartActivity()
        }
    }

    /**
     * Delivered once; apply is the step that replay and direct delivery both end in.
     */
    inner class ShowAuthActivityCommand
        : ViewCommand<NewGameView>("showAuthActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.showAuthActivity()
        }
    }

    /**
     * Removed from the queue after its first delivery, so it does not run again on the next attach.
     */
    inner class OpenStoreCommand
        : ViewCommand<NewGameView>("openStore", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewGameView) {
            view.openStore()
        }
    }

    /**
     * Same one-time rule as OpenStoreCommand.
     */
    inner class OpenTelegramCommand
        : ViewCommand<NewGameView>("openTelegram", OneExecutionStateStrategy::class.java) {

        // After this runs during replay, afterApply removes the command, so a later attach does
        // not open it again.
        override fun apply(view: NewGameView) {
            view.openTelegram()
        }
    }
}
