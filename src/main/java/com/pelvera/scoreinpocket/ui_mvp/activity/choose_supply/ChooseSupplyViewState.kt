/*
 * Stands between the presenter and this screen: it passes each view call to every attached view
 * and keeps a queue of calls for views that attach later. Each method wraps its arguments in a
 * command and lets the command's strategy edit the queue in beforeApply. It then calls the views
 * if there are any, and afterApply finishes the edit. A view that attaches is given the queued
 * commands in order through their apply methods, so a recreated screen is rebuilt without the
 * presenter repeating its calls. The strategy passed to each command's constructor decides whether
 * the command is kept, replaced, removed after one run, clears the queue, or is never stored.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.choose_supply

import android.content.DialogInterface.OnCancelListener

import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.Place
import com.pelvera.scoreinpocket.model.Tournament

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface itself, so the presenter calls it as if it were a view. views and
 * viewCommands come from MvpViewState and are shared by every method below.
 */
class `ChooseSupplyView$$State` : MvpViewState<ChooseSupplyView>(), ChooseSupplyView {

    override fun setProgressToLeftPosition() {
        val command = SetProgressToLeftPositionCommand()
        // The queue is edited first, before any view is touched, so the call is recorded even
        // while no view is attached. For this one-execution command that means adding it to the
        // end of the queue.
        viewCommands.beforeApply(command)

        // Without a view the method returns here and skips afterApply, so the command stays
        // queued. When a view attaches, the queue is replayed in order and afterApply then runs
        // for each command; that is when this move leaves the queue.
        if (hasNotView()) return

        // Each attached view receives the same call in turn.
        views.forEach { it.setProgressToLeftPosition() }

        viewCommands.afterApply(command)
    }

    /**
     * Left and right moves are separate commands, so neither removes the other. If left and then
     * right are called while no view is attached, the queue holds both. They replay in that order,
     * and the view ends at the right position.
     */
    override fun setProgressToRightPosition() {
        val command = SetProgressToRightPositionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setProgressToRightPosition() }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest left choice is kept, and it moves to the queue's end, but a queued right
     * choice or reset stays. For example, left then reset gives [left, reset], so reset runs last
     * on a new view. Calling left again gives [reset, left], so the left choice runs last.
     */
    override fun chooseLeftSide() {
        val command = ChooseLeftSideCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.chooseLeftSide() }

        viewCommands.afterApply(command)
    }

    override fun chooseRightSide() {
        val command = ChooseRightSideCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.chooseRightSide() }

        viewCommands.afterApply(command)
    }

    override fun resetChoose() {
        val command = ResetChooseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.resetChoose() }

        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy empties the queue and leaves this command alone in it, holding the match
     * and tournament as given, nulls included. No afterApply removes it, so each view attaching
     * later receives showJudgeActivity again until another call edits the queue.
     */
    override fun showJudgeActivity(match: Match?, tournament: Tournament?) {
        val command = ShowJudgeActivityCommand(match, tournament)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showJudgeActivity(match, tournament) }

        viewCommands.afterApply(command)
    }

    /**
     * Clears every queued command first, so names, chosen side and next-button state queued before
     * are not replayed. A view attaching later gets disableChoose followed only by the calls made
     * after it.
     */
    override fun disableChoose() {
        val command = DisableChooseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.disableChoose() }

        viewCommands.afterApply(command)
    }

    /**
     * Either name may be null. The pair is kept as one command, and a later call replaces the
     * queued pair.
     */
    override fun setTeamPlayersNames(firstTeam: String?, secondTeam: String?) {
        val command = SetTeamPlayersNamesCommand(firstTeam, secondTeam)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setTeamPlayersNames(firstTeam, secondTeam) }

        viewCommands.afterApply(command)
    }

    override fun setNextButtonVisibleState(visible: Boolean) {
        val command = SetNextButtonVisibleStateCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setNextButtonVisibleState(visible) }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike setNextButtonVisibleState, this uses SingleStateStrategy. Setting clickability clears
     * the whole queue, team names and chosen side included, and a view attaching later receives
     * only this flag and the calls that follow it.
     */
    override fun setNextButtonClickable(clickable: Boolean) {
        val command = SetNextButtonClickableCommand(clickable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setNextButtonClickable(clickable) }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: CharSequence) {
        val command = SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setToolbarTitle(title) }

        viewCommands.afterApply(command)
    }

    /**
     * The four setToolbarTitle overloads differ only in argument types. Each records its own
     * command, and replay calls the same overload with the same arguments.
     */
    override fun setToolbarTitle(titleResId: Int) {
        val command = SetToolbarTitle1Command(titleResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setToolbarTitle(titleResId) }

        viewCommands.afterApply(command)
    }

    /**
     * password may be null and reaches the views unchanged.
     */
    override fun setToolbarTitle(title: String, password: String?) {
        val command = SetToolbarTitle2Command(title, password)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setToolbarTitle(title, password) }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: Int, password: Int) {
        val command = SetToolbarTitle3Command(title, password)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setToolbarTitle(title, password) }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never stores this command. With no view attached the call is lost, and a view
     * attaching later is not asked to finish.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.finishActivity() }

        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the flag waits in the queue and reaches the next attaching view
     * once.
     */
    override fun setResult(success: Boolean) {
        val command = SetResultCommand(success)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setResult(success) }

        viewCommands.afterApply(command)
    }

    override fun showTournamentsActivity() {
        val command = ShowTournamentsActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTournamentsActivity() }

        viewCommands.afterApply(command)
    }

    override fun showMatchesActivity() {
        val command = ShowMatchesActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMatchesActivity() }

        viewCommands.afterApply(command)
    }

    /**
     * place must be non-null; the command holds it until a view runs the navigation.
     */
    override fun showNewGameActivity(place: Place) {
        val command = ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNewGameActivity(place) }

        viewCommands.afterApply(command)
    }

    /**
     * All four showMessage overloads and hideMessage share the tag tag_message under
     * AddToEndSingleTagStrategy. A new call therefore replaces whichever of them is queued and
     * moves to the end of the queue.
     */
    override fun showMessage(message: String, onCancelListener: OnCancelListener?) {
        val command = ShowMessageCommand(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(message, onCancelListener) }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: Int, onCancelListener: OnCancelListener?) {
        val command = ShowMessage1Command(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(message, onCancelListener) }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: Text, onCancelListener: OnCancelListener?) {
        val command = ShowMessage2Command(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(message, onCancelListener) }

        viewCommands.afterApply(command)
    }

    /**
     * title is the only nullable argument. Both listeners must be given and are held by the queued
     * command, so a replayed dialog reports to the same listener objects.
     */
    override fun showMessage(
        title: Text?,
        message: Text,
        positiveLabel: Text,
        cancelLabel: Text,
        onPositiveListener: OnCancelListener,
        onCancelListener: OnCancelListener
    ) {
        val command = ShowMessage3Command(
            title,
            message,
            positiveLabel,
            cancelLabel,
            onPositiveListener,
            onCancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessage(
                title,
                message,
                positiveLabel,
                cancelLabel,
                onPositiveListener,
                onCancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * hideMessage shares the message tag, so after a message it replaces the queued dialog
     * command. A view attaching later receives only the hide, not the earlier message.
     */
    override fun hideMessage() {
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideMessage() }

        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-execution. A toast sent while no view is attached waits in the queue and is
     * shown on the next attach; gravity and duration pass through unchanged.
     */
    override fun showToast(message: String, gravity: Int, duration: Int) {
        val command = ShowToastCommand(message, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message, gravity, duration) }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: Int, gravity: Int, duration: Int) {
        val command = ShowToast1Command(message, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message, gravity, duration) }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate latest-only commands with different tags, so the queue can hold
     * both. The order in which they replay decides the dialog's final state.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgressDialog() }

        viewCommands.afterApply(command)
    }

    override fun showProgressDialog(message: String) {
        val command = ShowProgressDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgressDialog(message) }

        viewCommands.afterApply(command)
    }

    override fun showProgressDialog(message: Int) {
        val command = ShowProgressDialog2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgressDialog(message) }

        viewCommands.afterApply(command)
    }

    /**
     * For example, show then hide queues [show, hide], so a new view opens and then closes the
     * dialog. Calling show again gives [hide, show], and the dialog ends open.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgressDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest back-button flag is kept and replayed.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        val command = SetBackButtonVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setBackButtonVisible(visible) }

        viewCommands.afterApply(command)
    }

    /**
     * Each navigation call from here down is one-execution. A call made while no view is attached
     * still starts the navigation once, when a view attaches.
     */
    override fun showLeadActivity() {
        val command = ShowLeadActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLeadActivity() }

        viewCommands.afterApply(command)
    }

    override fun showStartActivity() {
        val command = ShowStartActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showStartActivity() }

        viewCommands.afterApply(command)
    }

    override fun showAuthActivity() {
        val command = ShowAuthActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAuthActivity() }

        viewCommands.afterApply(command)
    }

    override fun openStore() {
        val command = OpenStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openStore() }

        viewCommands.afterApply(command)
    }

    override fun openTelegram() {
        val command = OpenTelegramCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openTelegram() }

        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy this command leaves the queue once a view has run it, so it
     * does not run again when a view attaches. The same holds for every navigation, store and
     * messenger command below.
     */
    inner class OpenTelegramCommand :
        ViewCommand<ChooseSupplyView>("openTelegram", OneExecutionStateStrategy::class.java) {
        /**
         * Replay uses apply on a view that attaches later. Live calls reach the views directly in
         * the wrapper methods above, without apply.
         */
        override fun apply(view: ChooseSupplyView) {
            view.openTelegram()
        }
    }

    inner class OpenStoreCommand :
        ViewCommand<ChooseSupplyView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.openStore()
        }
    }

    inner class ShowAuthActivityCommand :
        ViewCommand<ChooseSupplyView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showAuthActivity()
        }
    }

    inner class ShowStartActivityCommand :
        ViewCommand<ChooseSupplyView>("showStartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showStartActivity()
        }
    }

    inner class ShowLeadActivityCommand :
        ViewCommand<ChooseSupplyView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showLeadActivity()
        }
    }

    inner class SetBackButtonVisibleCommand(val visible: Boolean) :
        ViewCommand<ChooseSupplyView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the stored flag unless a later setBackButtonVisible has replaced this command
         * first.
         */
        override fun apply(view: ChooseSupplyView) {
            view.setBackButtonVisible(visible)
        }
    }

    inner class HideProgressDialogCommand :
        ViewCommand<ChooseSupplyView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.hideProgressDialog()
        }
    }

    inner class ShowProgressDialog2Command(val message: Int) :
        ViewCommand<ChooseSupplyView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialog1Command(val message: String) :
        ViewCommand<ChooseSupplyView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialogCommand :
        ViewCommand<ChooseSupplyView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showProgressDialog()
        }
    }

    inner class ShowToast1Command(val message: Int, val gravity: Int, val duration: Int) :
        ViewCommand<ChooseSupplyView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showToast(message, gravity, duration)
        }
    }

    inner class ShowToastCommand(val message: String, val gravity: Int, val duration: Int) :
        ViewCommand<ChooseSupplyView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showToast(message, gravity, duration)
        }
    }

    inner class HideMessageCommand :
        ViewCommand<ChooseSupplyView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        /**
         * Shares tag_message with every showMessage command, so queuing a hide removes any queued
         * message.
         */
        override fun apply(view: ChooseSupplyView) {
            view.hideMessage()
        }
    }

    inner class ShowMessage3Command(
        val title: Text?,
        val message: Text,
        val positiveLabel: Text,
        val cancelLabel: Text,
        val onPositiveListener: OnCancelListener,
        val onCancelListener: OnCancelListener
    ) : ViewCommand<ChooseSupplyView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showMessage(
                title,
                message,
                positiveLabel,
                cancelLabel,
                onPositiveListener,
                onCancelListener
            )
        }
    }

    inner class ShowMessage2Command(
        val message: Text,
        val onCancelListener: OnCancelListener?
    ) : ViewCommand<ChooseSupplyView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessage1Command(
        val message: Int,
        val onCancelListener: OnCancelListener?
    ) : ViewCommand<ChooseSupplyView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessageCommand(
        val message: String,
        val onCancelListener: OnCancelListener?
    ) : ViewCommand<ChooseSupplyView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowNewGameActivityCommand(val place: Place) :
        ViewCommand<ChooseSupplyView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showNewGameActivity(place)
        }
    }

    inner class ShowMatchesActivityCommand :
        ViewCommand<ChooseSupplyView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showMatchesActivity()
        }
    }

    inner class ShowTournamentsActivityCommand :
        ViewCommand<ChooseSupplyView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showTournamentsActivity()
        }
    }

    inner class SetResultCommand(val success: Boolean) :
        ViewCommand<ChooseSupplyView>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.setResult(success)
        }
    }

    inner class FinishActivityCommand :
        ViewCommand<ChooseSupplyView>("finishActivity", SkipStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.finishActivity()
        }
    }

    inner class SetToolbarTitle3Command(val title: Int, val password: Int) :
        ViewCommand<ChooseSupplyView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle2Command(val title: String, val password: String?) :
        ViewCommand<ChooseSupplyView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle1Command(val titleResId: Int) :
        ViewCommand<ChooseSupplyView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.setToolbarTitle(titleResId)
        }
    }

    inner class SetToolbarTitleCommand(val title: CharSequence) :
        ViewCommand<ChooseSupplyView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.setToolbarTitle(title)
        }
    }

    inner class SetNextButtonClickableCommand(val clickable: Boolean) :
        ViewCommand<ChooseSupplyView>("setNextButtonClickable", SingleStateStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.setNextButtonClickable(clickable)
        }
    }

    /**
     * Only the latest visibility stays queued, beside the names and the chosen side.
     */
    inner class SetNextButtonVisibleStateCommand(val visible: Boolean) :
        ViewCommand<ChooseSupplyView>("setNextButtonVisibleState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.setNextButtonVisibleState(visible)
        }
    }

    inner class SetTeamPlayersNamesCommand(
        val firstTeam: String?,
        val secondTeam: String?
    ) : ViewCommand<ChooseSupplyView>(
        "setTeamPlayersNames",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChooseSupplyView) {
            // Replays both names as stored, null included.
            view.setTeamPlayersNames(firstTeam, secondTeam)
        }
    }

    inner class DisableChooseCommand :
        ViewCommand<ChooseSupplyView>("disableChoose", SingleStateStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            // Replays ahead of everything else on attach, because adding it cleared the queue;
            // only calls made after it follow.
            view.disableChoose()
        }
    }

    inner class ShowJudgeActivityCommand(val match: Match?, val tournament: Tournament?) :
        ViewCommand<ChooseSupplyView>("showJudgeActivity", SingleStateStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.showJudgeActivity(match, tournament)
        }
    }

    /**
     * The reset and the two choose commands each keep only their latest call, moved to the end of
     * the queue, so the one called last replays last and a reattached view shows it.
     */
    inner class ResetChooseCommand :
        ViewCommand<ChooseSupplyView>("resetChoose", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.resetChoose()
        }
    }

    inner class ChooseRightSideCommand :
        ViewCommand<ChooseSupplyView>("chooseRightSide", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.chooseRightSide()
        }
    }

    inner class ChooseLeftSideCommand :
        ViewCommand<ChooseSupplyView>("chooseLeftSide", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseSupplyView) {
            view.chooseLeftSide()
        }
    }

    /**
     * The left and right progress commands move the ball once and are not replayed. A recreated
     * screen gets the ball's position back from the seek bar's own saved state.
     */
    inner class SetProgressToRightPositionCommand :
        ViewCommand<ChooseSupplyView>(
            "setProgressToRightPosition",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ChooseSupplyView) {
            view.setProgressToRightPosition()
        }
    }

    inner class SetProgressToLeftPositionCommand :
        ViewCommand<ChooseSupplyView>(
            "setProgressToLeftPosition",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ChooseSupplyView) {
            // Like the right move, this runs only for a view that attaches while the move is still
            // queued, which happens when it was called with no view attached.
            view.setProgressToLeftPosition()
        }
    }
}
