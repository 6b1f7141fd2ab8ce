/*
 * Keeps the calls a presenter makes on MyTournamentsView, forwards each one to every attached
 * view, and saves a command list so that a view attaching later, or again after being recreated,
 * gets the screen state replayed. Each override wraps its arguments in a ViewCommand and passes it
 * to viewCommands.beforeApply, where the command's strategy decides whether to store it and which
 * older commands to drop. It then calls the same method on each attached view, and finally
 * afterApply lets the strategy prune the list. AddToEndSingle keeps the newest command of each
 * class, and AddToEndSingleTag keeps the newest command of each tag. OneExecution keeps a command
 * until it is first delivered, and Skip stores nothing.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.my_tournaments

import android.content.DialogInterface
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Place
import com.pelvera.scoreinpocket.model.Tournament
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Every method returns nothing. A method's effect is the view calls it makes plus the change it
 * leaves in viewCommands, which MvpViewState replays through each stored command's apply when a
 * view attaches. The methods not declared in MyTournamentsView come to it through BaseView.
 */
class `MyTournamentsView$$State` : MvpViewState<MyTournamentsView>(), MyTournamentsView {

    /**
     * The command stores the list reference exactly as it is passed, with no copy made here. A
     * later replay therefore hands the views that same list object.
     */
    override fun setTournamentList(list: List<Tournament>) {
        val command = SetTournamentListCommand(list)
        // This runs before the hasNotView check, so the command enters the state even when no view
        // is attached, and a view that attaches later still receives the list.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped. This changes nothing for AddToEndSingle
        // commands, but it leaves OneExecution commands queued until a view receives them.
        if (hasNotView()) return
        views.forEach { it.setTournamentList(list) }

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy, a new SetTournamentListCommand removes the stored one. After
     * calls with list A and then list B, only B is replayed.
     */
    inner class SetTournamentListCommand(
        val list: List<Tournament>
    ) : ViewCommand<MyTournamentsView>("setTournamentList", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.setTournamentList(list)
        }
    }


    /**
     * With a 5-item list set, calls updating position 2 and then position 4 leave the state as
     * [SetTournamentListCommand, UpdateTournamentCommand(4)]. A later view gets the list and only
     * the position-4 update, because the newer command of the same class removed the position-2
     * one. The position is not range-checked here.
     */
    override fun updateTournament(tournament: Tournament, position: Int) {
        val command = UpdateTournamentCommand(tournament, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.updateTournament(tournament, position) }

        viewCommands.afterApply(command)
    }

    inner class UpdateTournamentCommand(
        val tournament: Tournament, val position: Int
    ) : ViewCommand<MyTournamentsView>("updateTournament", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.updateTournament(tournament, position)
        }
    }


    /**
     * Only the last value is kept. Calling with true and then false replays false to a newly
     * attached view.
     */
    override fun setNothingFindInfoState(visible: Boolean) {
        val command = SetNothingFindInfoStateCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setNothingFindInfoState(visible) }

        viewCommands.afterApply(command)
    }

    inner class SetNothingFindInfoStateCommand(
        val visible: Boolean
    ) : ViewCommand<MyTournamentsView>("setNothingFindInfoState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.setNothingFindInfoState(visible)
        }
    }


    /**
     * The last value stays stored, so if true was the last call, every view that attaches shows
     * the refresh indicator until false is sent.
     */
    override fun setSwipeRefreshingState(refresh: Boolean) {
        val command = SetSwipeRefreshingStateCommand(refresh)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setSwipeRefreshingState(refresh) }

        viewCommands.afterApply(command)
    }

    inner class SetSwipeRefreshingStateCommand(
        val refresh: Boolean
    ) : ViewCommand<MyTournamentsView>("setSwipeRefreshingState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.setSwipeRefreshingState(refresh)
        }
    }


    /**
     * Under SkipStrategy nothing is stored. If no view is attached, this navigation is lost, and a
     * recreated view does not reopen it.
     */
    override fun showMatchesActivity(tournament: Tournament, isJudgeMode: Boolean, isCreationMode: Boolean) {
        val command = ShowMatchesActivityCommand(tournament, isJudgeMode, isCreationMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showMatchesActivity(tournament, isJudgeMode, isCreationMode) }

        viewCommands.afterApply(command)
    }

    /**
     * The showMatchesActivity tag is the same one the no-argument overload uses, but SkipStrategy
     * never keeps this command, so the two never replace each other.
     */
    inner class ShowMatchesActivityCommand(
        val tournament: Tournament, val isJudgeMode: Boolean, val isCreationMode: Boolean
    ) : ViewCommand<MyTournamentsView>("showMatchesActivity", SkipStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.showMatchesActivity(tournament, isJudgeMode, isCreationMode)
        }
    }


    /**
     * AddToEndSingle never removes this command after delivery, so the location request is
     * repeated on every attach of a view.
     */
    override fun requestLastKnownLocation() {
        val command = RequestLastKnownLocationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.requestLastKnownLocation() }

        viewCommands.afterApply(command)
    }

    inner class RequestLastKnownLocationCommand : ViewCommand<MyTournamentsView>(
        "requestLastKnownLocation", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: MyTournamentsView) {
            view.requestLastKnownLocation()
        }
    }


    /**
     * The four setToolbarTitle overloads share a tag but use different command classes, and
     * AddToEndSingle compares classes, so each overload keeps its own latest command. For example,
     * setToolbarTitle("A") and then setToolbarTitle(5) keep both, replayed as "A" then 5. A
     * following setToolbarTitle("B") removes "A" and appends "B", so the replay order becomes 5
     * then "B".
     */
    override fun setToolbarTitle(title: CharSequence) {
        val command = SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setToolbarTitle(title) }

        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitleCommand(
        val title: CharSequence
    ) : ViewCommand<MyTournamentsView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.setToolbarTitle(title)
        }
    }


    override fun setToolbarTitle(titleResId: Int) {
        val command = SetToolbarTitle1Command(titleResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setToolbarTitle(titleResId) }

        viewCommands.afterApply(command)
    }

    /**
     * The numeric suffix gives each overload its own command class, and that class is what
     * AddToEndSingle compares.
     */
    inner class SetToolbarTitle1Command(
        val titleResId: Int
    ) : ViewCommand<MyTournamentsView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.setToolbarTitle(titleResId)
        }
    }


    override fun setToolbarTitle(title: String, subtitle: String?) {
        val command = SetToolbarTitle2Command(title, subtitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setToolbarTitle(title, subtitle) }

        viewCommands.afterApply(command)
    }

    /**
     * The subtitle is stored in the field named password and passed back as the second argument. A
     * null subtitle goes through as null.
     */
    inner class SetToolbarTitle2Command(
        val title: String,
        val password: String?
    ) : ViewCommand<MyTournamentsView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.setToolbarTitle(title, password)
        }
    }


    override fun setToolbarTitle(title: Int, subtitle: Int) {
        val command = SetToolbarTitle3Command(title, subtitle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setToolbarTitle(title, subtitle) }

        viewCommands.afterApply(command)
    }

    /**
     * The second Int is stored in password and returned in that position when the command is
     * applied.
     */
    inner class SetToolbarTitle3Command(
        val title: Int,
        val password: Int
    ) : ViewCommand<MyTournamentsView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.setToolbarTitle(title, password)
        }
    }


    /**
     * Under SkipStrategy, a finish requested while no view is attached is dropped and never
     * replayed.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.finishActivity() }

        viewCommands.afterApply(command)
    }

    inner class FinishActivityCommand : ViewCommand<MyTournamentsView>(
        "finishActivity", SkipStrategy::class.java
    ) {

        override fun apply(view: MyTournamentsView) {
            view.finishActivity()
        }
    }


    /**
     * If no view is attached, the result stays queued, is delivered once to the next attached
     * view, and is then removed.
     */
    override fun setResult(success: Boolean) {
        val command = SetResultCommand(success)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setResult(success) }

        viewCommands.afterApply(command)
    }

    inner class SetResultCommand(
        val success: Boolean
    ) : ViewCommand<MyTournamentsView>("setResult", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.setResult(success)
        }
    }


    override fun showTournamentsActivity() {
        val command = ShowTournamentsActivityCommand()
        // OneExecutionStateStrategy keeps this navigation queued until it is delivered once, then
        // removes it, so a reattached view does not replay it. The same holds for the other
        // show…Activity, openStore and openTelegram commands here.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showTournamentsActivity() }

        viewCommands.afterApply(command)
    }

    inner class ShowTournamentsActivityCommand : ViewCommand<MyTournamentsView>(
        "showTournamentsActivity", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: MyTournamentsView) {
            view.showTournamentsActivity()
        }
    }


    override fun showMatchesActivity() {
        // Unlike the three-argument overload, which uses SkipStrategy, this one is queued until
        // delivered once, even though both use the showMatchesActivity tag.
        val command = ShowMatchesActivity1Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showMatchesActivity() }

        viewCommands.afterApply(command)
    }

    inner class ShowMatchesActivity1Command : ViewCommand<MyTournamentsView>(
        "showMatchesActivity", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: MyTournamentsView) {
            view.showMatchesActivity()
        }
    }


    /**
     * The Place reference is held in the state until a view receives the command, and it is passed
     * to that view unchanged.
     */
    override fun showNewGameActivity(place: Place) {
        val command = ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showNewGameActivity(place) }

        viewCommands.afterApply(command)
    }

    inner class ShowNewGameActivityCommand(
        val place: Place
    ) : ViewCommand<MyTournamentsView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.showNewGameActivity(place)
        }
    }


    override fun showMessage(
        message: String,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // The listener object is stored with the command, so a replay hands the same listener
        // instance to the newly attached view.
        val command = ShowMessageCommand(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showMessage(message, onCancelListener) }

        viewCommands.afterApply(command)
    }

    /**
     * All showMessage overloads and hideMessage share the tag_message tag under
     * AddToEndSingleTagStrategy, so the state holds at most one of them. Whichever came last is
     * the one replayed.
     */
    inner class ShowMessageCommand(
        val message: String, val onCancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<MyTournamentsView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.showMessage(message, onCancelListener)
        }
    }


    override fun showMessage(
        message: Int,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowMessage1Command(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showMessage(message, onCancelListener) }

        viewCommands.afterApply(command)
    }

    inner class ShowMessage1Command(
        val message: Int, val onCancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<MyTournamentsView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.showMessage(message, onCancelListener)
        }
    }


    override fun showMessage(
        message: Text,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowMessage2Command(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showMessage(message, onCancelListener) }

        viewCommands.afterApply(command)
    }

    inner class ShowMessage2Command(
        val message: Text, val onCancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<MyTournamentsView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.showMessage(message, onCancelListener)
        }
    }


    /**
     * Both listener parameters are typed DialogInterface.OnCancelListener, and both are stored and
     * handed through unchanged.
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

        if (hasNotView()) return
        views.forEach { it.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener) }

        viewCommands.afterApply(command)
    }

    inner class ShowMessage3Command(
        val title: Text?,
        val message: Text,
        val positiveLabel: Text,
        val cancelLabel: Text,
        val onPositiveListener: DialogInterface.OnCancelListener,
        val onCancelListener: DialogInterface.OnCancelListener
    ) : ViewCommand<MyTournamentsView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
    }


    /**
     * For example, showMessage("x") followed by hideMessage leaves only HideMessageCommand in the
     * state. A view attaching afterwards receives hideMessage and never sees the message.
     */
    override fun hideMessage() {
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.hideMessage() }

        viewCommands.afterApply(command)
    }

    inner class HideMessageCommand : ViewCommand<MyTournamentsView>(
        "tag_message", AddToEndSingleTagStrategy::class.java
    ) {

        override fun apply(view: MyTournamentsView) {
            view.hideMessage()
        }
    }


    override fun showToast(message: String, gravity: Int, duration: Int) {
        val command = ShowToastCommand(message, gravity, duration)
        // OneExecutionStateStrategy keeps the toast queued only until it is shown, so a view that
        // attaches later does not show it again.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showToast(message, gravity, duration) }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecution does not remove earlier commands. If two toasts are requested while no view is
     * attached, with either overload, both stay queued and both are shown, in order, on the next
     * attach.
     */
    inner class ShowToastCommand(
        val message: String, val gravity: Int, val duration: Int
    ) : ViewCommand<MyTournamentsView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.showToast(message, gravity, duration)
        }
    }


    override fun showToast(message: Int, gravity: Int, duration: Int) {
        val command = ShowToast1Command(message, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showToast(message, gravity, duration) }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(
        val message: Int, val gravity: Int, val duration: Int
    ) : ViewCommand<MyTournamentsView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.showToast(message, gravity, duration)
        }
    }


    /**
     * The three showProgressDialog overloads and hideProgressDialog use separate command classes,
     * so a hide does not remove a stored show.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showProgressDialog() }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressDialogCommand : ViewCommand<MyTournamentsView>(
        "showProgressDialog", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: MyTournamentsView) {
            view.showProgressDialog()
        }
    }


    override fun showProgressDialog(message: String) {
        val command = ShowProgressDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showProgressDialog(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressDialog1Command(
        val message: String
    ) : ViewCommand<MyTournamentsView>("showProgressDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.showProgressDialog(message)
        }
    }


    override fun showProgressDialog(message: Int) {
        val command = ShowProgressDialog2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showProgressDialog(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressDialog2Command(
        val message: Int
    ) : ViewCommand<MyTournamentsView>("showProgressDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.showProgressDialog(message)
        }
    }


    /**
     * For example, show() followed by hide() stores [Show, Hide], and a replay shows the dialog
     * and then hides it. Calling show() again removes the old Show and appends a new one, giving
     * [Hide, Show], so a later replay leaves the dialog visible.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.hideProgressDialog() }

        viewCommands.afterApply(command)
    }

    inner class HideProgressDialogCommand : ViewCommand<MyTournamentsView>(
        "hideProgressDialog", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: MyTournamentsView) {
            view.hideProgressDialog()
        }
    }


    /**
     * Only the latest visibility is kept and replayed to each attaching view.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        val command = SetBackButtonVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setBackButtonVisible(visible) }

        viewCommands.afterApply(command)
    }

    inner class SetBackButtonVisibleCommand(
        val visible: Boolean
    ) : ViewCommand<MyTournamentsView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyTournamentsView) {
            view.setBackButtonVisible(visible)
        }
    }


    /**
     * If several navigation commands are queued while no view is attached, they are all delivered
     * to the next view in the order they were called.
     */
    override fun showLeadActivity() {
        val command = ShowLeadActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showLeadActivity() }

        viewCommands.afterApply(command)
    }

    inner class ShowLeadActivityCommand : ViewCommand<MyTournamentsView>(
        "showLeadActivity", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: MyTournamentsView) {
            view.showLeadActivity()
        }
    }


    override fun showStartActivity() {
        val command = ShowStartActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showStartActivity() }

        viewCommands.afterApply(command)
    }

    inner class ShowStartActivityCommand : ViewCommand<MyTournamentsView>(
        "showStartActivity", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: MyTournamentsView) {
            view.showStartActivity()
        }
    }


    override fun showAuthActivity() {
        val command = ShowAuthActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showAuthActivity() }

        viewCommands.afterApply(command)
    }

    inner class ShowAuthActivityCommand : ViewCommand<MyTournamentsView>(
        "showAuthActivity", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: MyTournamentsView) {
            view.showAuthActivity()
        }
    }


    override fun openStore() {
        val command = OpenStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.openStore() }

        viewCommands.afterApply(command)
    }

    inner class OpenStoreCommand : ViewCommand<MyTournamentsView>(
        "openStore", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: MyTournamentsView) {
            view.openStore()
        }
    }


    override fun openTelegram() {
        val command = OpenTelegramCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.openTelegram() }

        viewCommands.afterApply(command)
    }

    inner class OpenTelegramCommand : ViewCommand<MyTournamentsView>(
        "openTelegram", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: MyTournamentsView) {
            view.openTelegram()
        }
    }
}
