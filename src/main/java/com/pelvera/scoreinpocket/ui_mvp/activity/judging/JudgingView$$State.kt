/*
 * Records each call made to the judging screen's view as a Moxy ViewCommand and forwards it to
 * every attached view, so that a view attaching later can be brought up to date from the stored
 * commands. Each override builds a command that holds its arguments and passes it to
 * viewCommands.beforeApply, which lets the command's strategy edit the stored queue. It then
 * returns early when no view is attached, or calls the same method on each view and finishes with
 * viewCommands.afterApply. The inner command classes carry the tag and strategy that decide what
 * stays in the queue. AddToEndSingle entries replace earlier ones of the same class,
 * AddToEndSingleTag entries replace anything with the same tag, OneExecution entries leave after
 * they run, and Skip entries are never stored. The order beforeApply, view calls, afterApply must
 * be kept, because afterApply is where a one-shot command leaves the queue.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.judging

import android.content.DialogInterface
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.Place
import com.pelvera.scoreinpocket.model.StopReason
import com.pelvera.scoreinpocket.ui_mvp.views.OptionDialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The queue inside viewCommands is the state shared by every override below. Its surviving
 * commands, in the order they were added, are what a newly attached view is replayed.
 */
class `JudgingView$$State`: MvpViewState<JudgingView>(), JudgingView {
    override fun setJudgeViewMode(matchStatus: String, isJudgeMode: Boolean, isSuperTiebreak: Boolean) {
        val command = SetJudgeViewModeCommand(matchStatus, isJudgeMode, isSuperTiebreak)
        // beforeApply runs whether or not a view is attached. So the command is already stored,
        // and has already replaced any earlier SetJudgeViewModeCommand, even when the method
        // returns on the next line.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here and afterApply is skipped. The stored command
        // reaches the next view when it attaches.
        if (hasNotView())
            return
        // views may hold more than one view, and each one receives the same arguments in turn.
        for (view in views) {
            view.setJudgeViewMode(matchStatus, isJudgeMode, isSuperTiebreak)
        }
        // Under AddToEndSingleStrategy, afterApply leaves the queue unchanged, so this mode stays
        // stored and is sent again to a recreated view.
        viewCommands.afterApply(command)
    }

    override fun updateMatch(match: Match) {
        // Only the latest Match is kept. A second updateMatch call removes the first
        // UpdateMatchCommand, so a reattached view gets one update rather than the whole history.
        val command = UpdateMatchCommand(match)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.updateMatch(match)
        }
        viewCommands.afterApply(command)
    }

    override fun setPlayersName(leftPlayer: String, rightPlayer: String) {
        // Both names are stored in one command, so a replay always restores the left and right
        // names from the same call.
        val command = SetPlayersNameCommand(leftPlayer, rightPlayer)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setPlayersName(leftPlayer, rightPlayer)
        }
        viewCommands.afterApply(command)
    }

    override fun chooseLeftSide() {
        // chooseLeftSide and chooseRightSide use different command classes, and
        // AddToEndSingleStrategy only removes entries of the same class. For example, after left,
        // right, left the queue holds right then left, so a replay ends on the left side.
        val command = ChooseLeftSideCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.chooseLeftSide()
        }
        viewCommands.afterApply(command)
    }

    override fun chooseRightSide() {
        // Example: after right, left, right the queue holds ChooseLeftSideCommand then
        // ChooseRightSideCommand, so the reattached view ends with chooseRightSide.
        val command = ChooseRightSideCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.chooseRightSide()
        }
        viewCommands.afterApply(command)
    }

    override fun setTeamPlayersNames(firstTeam: String, secondTeam: String) {
        // This command class is separate from SetPlayersNameCommand, so both stay queued, and
        // whichever was called more recently is replayed last.
        val command = SetTeamPlayersNamesCommand(firstTeam, secondTeam)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setTeamPlayersNames(firstTeam, secondTeam)
        }
        viewCommands.afterApply(command)
    }

    override fun setWinScreen(winTeam: Game.Team?, scoreTeams: IntArray, isJudgeMode: Boolean, stopReason: StopReason?) {
        // scoreTeams is stored as the same IntArray the caller passed, not a copy, so changing
        // that array after this call changes what a later replay shows. A null winTeam or
        // stopReason is stored and forwarded as null.
        val command = SetWinScreenCommand(winTeam, scoreTeams, isJudgeMode, stopReason)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setWinScreen(winTeam, scoreTeams, isJudgeMode, stopReason)
        }
        viewCommands.afterApply(command)
    }

    override fun showPlayerRefuseWinReason() {
        // Each of the five win-reason methods has its own command class, so calling several leaves
        // all of them queued. For example, showPlayerRefuseWinReason then showCanceledWinReason
        // replays both, with the canceled reason applied last.
        val command = ShowPlayerRefuseWinReasonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showPlayerRefuseWinReason()
        }
        viewCommands.afterApply(command)
    }

    override fun showDisqualificationWinReason() {
        // Repeating this call only moves its single stored entry to the end of the queue. It does
        // not add a second one.
        val command = ShowDisqualificationWinReasonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showDisqualificationWinReason()
        }
        viewCommands.afterApply(command)
    }

    override fun showMedicalTimeoutWinReason() {
        val command = ShowMedicalTimeoutWinReasonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showMedicalTimeoutWinReason()
        }
        viewCommands.afterApply(command)
    }

    override fun showWeatherConditionsWinReason() {
        val command = ShowWeatherConditionsWinReasonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showWeatherConditionsWinReason()
        }
        viewCommands.afterApply(command)
    }

    override fun showCanceledWinReason() {
        val command = ShowCanceledWinReasonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showCanceledWinReason()
        }
        viewCommands.afterApply(command)
    }

    override fun setDialogStateSelectionListener(dialogStateSelectionListener: OptionDialogFragment.SelectionListener) {
        // The listener object is held by the queued command, so the same instance is handed to
        // every view that attaches later until a new call replaces it.
        val command = SetDialogStateSelectionListenerCommand(dialogStateSelectionListener)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setDialogStateSelectionListener(dialogStateSelectionListener)
        }
        viewCommands.afterApply(command)
    }

    override fun showGameStateSelectionDialog(title: String) {
        // SkipStrategy stores nothing, so a dialog requested while no view is attached is lost
        // rather than shown on attach.
        val command = ShowGameStateSelectionDialogCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showGameStateSelectionDialog(title)
        }
        viewCommands.afterApply(command)
    }

    override fun handleOnBackPressed() {
        // Back-press handling uses SkipStrategy too, so a call made while detached has no effect
        // at all.
        val command = HandleOnBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.handleOnBackPressed()
        }
        viewCommands.afterApply(command)
    }

    override fun showSurvey() {
        // Under OneExecutionStateStrategy the command is added to the queue here. While detached
        // it waits there until a view attaches, then runs once.
        val command = ShowSurveyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showSurvey()
        }
        // This afterApply takes the survey command out of the queue, so a reattached view does not
        // get the survey again.
        viewCommands.afterApply(command)
    }

    override fun shareMatch(match: Match) {
        // While detached, the Match is held in the queue, shared on the next attached view and
        // then dropped.
        val command = ShareMatchCommand(match)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.shareMatch(match)
        }
        viewCommands.afterApply(command)
    }

    override fun showGameCompleteDialog() {
        // This is a Skip call: it reaches only views attached right now, and a recreated view
        // never sees this dialog.
        val command = ShowGameCompleteDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showGameCompleteDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showGamePauseDialog() {
        // Like the complete dialog, the pause dialog is not stored, so a call made with no view
        // attached does nothing.
        val command = ShowGamePauseDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showGamePauseDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showLooserSelectionDialog(vararg playerNames: String) {
        // The vararg arrives here as an array and is stored in the command unchanged. It is spread
        // back into separate arguments for each view, and an empty array is passed on as zero
        // names.
        val command = ShowLooserSelectionDialogCommand(playerNames)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showLooserSelectionDialog(*playerNames)
        }
        viewCommands.afterApply(command)
    }

    override fun setRefreshButtonEnabled(isEnabled: Boolean) {
        // The latest enabled flag replaces any earlier one, so a reattached view gets exactly one
        // setRefreshButtonEnabled call.
        val command = SetRefreshButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setRefreshButtonEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    override fun showMatchIsPaused(teamCount: IntArray) {
        // teamCount is kept as the caller's IntArray, not a copy, so a replay shows the array's
        // contents at replay time.
        val command = ShowMatchIsPausedCommand(teamCount)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showMatchIsPaused(teamCount)
        }
        viewCommands.afterApply(command)
    }

    override fun resumeGame(isJudgeMode: Boolean) {
        // resumeGame and showMatchIsPaused are separate classes, so both can stay queued and
        // replay in the order of their latest calls. For example, pause, resume, pause leaves
        // resume then pause, so the view ends paused.
        val command = ResumeGameCommand(isJudgeMode)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.resumeGame(isJudgeMode)
        }
        viewCommands.afterApply(command)
    }

    override fun setPairShadowLayoutClickEnabled(isEnabled: Boolean) {
        // Only the last value is kept, so toggling several times while detached results in a
        // single call with the final flag.
        val command = SetPairShadowLayoutClickEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setPairShadowLayoutClickEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * There is no default here, but callers going through JudgingView may still omit nameSets,
     * which then arrives as null. ShowToastCommand shares the showToast tag with the other toast
     * overloads; each toast is shown once, on the attached view or the next one, and not again on
     * reattach.
     */
    override fun showToast(message: Int, nameSets: String?) {
        val command = ShowToastCommand(message, nameSets)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showToast(message, nameSets)
        }
        viewCommands.afterApply(command)
    }

    override fun updateSetItem(
        errorSets: List<Int>,
        changedSet: IntArray,
        numberSet: Int,
        currentNumberSet: Int
    ) {
        // If several set updates happen while detached, only the last call's errorSets, changedSet
        // and numbers reach the view, because each call removes the previous UpdateSetItemCommand.
        val command = UpdateSetItemCommand(errorSets, changedSet, numberSet, currentNumberSet)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.updateSetItem(errorSets, changedSet, numberSet, currentNumberSet)
        }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: CharSequence) {
        // The four toolbar overloads share the setToolbarTitle tag but use four classes, and
        // AddToEndSingleStrategy matches by class. So setToolbarTitle(CharSequence) followed by
        // setToolbarTitle(Int) leaves both queued, and the Int title is applied last.
        val command = SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setToolbarTitle(title)
        }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(titleResId: Int) {
        // This replaces only an earlier SetToolbarTitle1Command. A queued title from another
        // overload stays and is replayed in its own position.
        val command = SetToolbarTitle1Command(titleResId)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setToolbarTitle(titleResId)
        }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: String, password: String?) {
        // A null password is stored and forwarded as null.
        val command = SetToolbarTitle2Command(title, password)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setToolbarTitle(title, password)
        }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: Int, password: Int) {
        val command = SetToolbarTitle3Command(title, password)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setToolbarTitle(title, password)
        }
        viewCommands.afterApply(command)
    }

    override fun finishActivity() {
        // SkipStrategy means finishActivity is never stored. A call made while detached is
        // dropped, and the activity is not finished on reattach.
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.finishActivity()
        }
        viewCommands.afterApply(command)
    }

    override fun setResult(success: Boolean) {
        // A result set while detached waits in the queue and is applied once to the next attached
        // view.
        val command = SetResultCommand(success)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setResult(success)
        }
        viewCommands.afterApply(command)
    }

    override fun showTournamentsActivity() {
        // OneExecutionStateStrategy does not remove earlier entries. Two calls made while detached
        // are both queued, and the next view runs both.
        val command = ShowTournamentsActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showTournamentsActivity()
        }
        viewCommands.afterApply(command)
    }

    override fun showMatchesActivity() {
        val command = ShowMatchesActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showMatchesActivity()
        }
        viewCommands.afterApply(command)
    }

    override fun showNewGameActivity(place: Place) {
        // The Place travels inside the queued command, so a delayed launch uses the value given at
        // call time.
        val command = ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showNewGameActivity(place)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?) {
        // All four showMessage overloads and hideMessage share tag_message under
        // AddToEndSingleTagStrategy. Any of them removes whatever message command is queued, so at
        // most one is ever stored.
        val command = ShowMessageCommand(message, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showMessage(message, onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: Int, onCancelListener: DialogInterface.OnCancelListener?) {
        // A message given as a resource id replaces a queued text message, and the other way
        // round, because the match is by tag rather than by class.
        val command = ShowMessage1Command(message, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showMessage(message, onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: Text, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessage2Command(message, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showMessage(message, onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(
        title: Text?,
        message: Text,
        positiveLabel: Text,
        cancelLabel: Text,
        onPositiveListener: DialogInterface.OnCancelListener,
        onCancelListener: DialogInterface.OnCancelListener
    ) {
        // Both listeners are held by the queued command, so a reattached view gets the same
        // listener objects with the dialog.
        val command = ShowMessage3Command(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    override fun hideMessage() {
        // hideMessage replaces a queued showMessage, so a view attaching after the hide receives
        // only hideMessage and never sees the dialog. HideMessageCommand itself stays queued.
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.hideMessage()
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String, gravity: Int, duration: Int) {
        // Each toast is queued as its own entry. Two toasts requested while detached are both
        // shown, in order, on the next view.
        val command = ShowToast1Command(message, gravity, duration)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showToast(message, gravity, duration)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: Int, gravity: Int, duration: Int) {
        val command = ShowToast2Command(message, gravity, duration)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showToast(message, gravity, duration)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressDialog() {
        // The three show overloads and hideProgressDialog are separate classes, so a hide does not
        // remove a queued show. For example, show then hide queues both, and a reattached view
        // runs show then hide and ends hidden.
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showProgressDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressDialog(message: String) {
        // Continuing the example: show, hide, then show with a message leaves the queue as show,
        // hide, show with message, so a replay ends with the dialog visible.
        val command = ShowProgressDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showProgressDialog(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressDialog(message: Int) {
        val command = ShowProgressDialog2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showProgressDialog(message)
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgressDialog() {
        // Repeated hides keep one HideProgressDialogCommand, moved to the position of the latest
        // call.
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.hideProgressDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun setBackButtonVisible(visible: Boolean) {
        // The latest visibility replaces any earlier one and is replayed to each newly attached
        // view.
        val command = SetBackButtonVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.setBackButtonVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation calls are queued with OneExecutionStateStrategy. They run once, on the attached
     * view or the next one, and are not replayed to a view that attaches later, such as a recreated
     * one.
     */
    override fun showLeadActivity() {
        val command = ShowLeadActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showLeadActivity()
        }
        viewCommands.afterApply(command)
    }

    override fun showStartActivity() {
        val command = ShowStartActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showStartActivity()
        }
        viewCommands.afterApply(command)
    }

    override fun showAuthActivity() {
        val command = ShowAuthActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.showAuthActivity()
        }
        viewCommands.afterApply(command)
    }

    override fun openStore() {
        // Like the other OneExecution calls, this runs on the next attached view if none is
        // attached now, and not again after that.
        val command = OpenStoreCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.openStore()
        }
        viewCommands.afterApply(command)
    }

    override fun openTelegram() {
        // This command is queued until executed and then removed by afterApply.
        val command = OpenTelegramCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views) {
            view.openTelegram()
        }
        viewCommands.afterApply(command)
    }
    /**
     * Each inner command stores the arguments of one call and, in apply, repeats that call on a
     * single view. The string is its tag and the class argument its strategy.
     */
    inner class OpenTelegramCommand : ViewCommand<JudgingView>("openTelegram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.openTelegram()
        }
    }
    inner class OpenStoreCommand : ViewCommand<JudgingView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.openStore()
        }
    }
    inner class ShowAuthActivityCommand : ViewCommand<JudgingView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showAuthActivity()
        }
    }
    inner class ShowStartActivityCommand : ViewCommand<JudgingView>("showStartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showStartActivity()
        }
    }
    inner class ShowLeadActivityCommand : ViewCommand<JudgingView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showLeadActivity()
        }
    }
    /**
     * This is stored and reapplied on every attach until a new setBackButtonVisible call replaces
     * it.
     */
    inner class SetBackButtonVisibleCommand(val visible: Boolean) : ViewCommand<JudgingView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.setBackButtonVisible(visible)
        }
    }
    /**
     * This class is distinct from the show commands, so under AddToEndSingleStrategy it does not
     * remove them from the queue.
     */
    inner class HideProgressDialogCommand : ViewCommand<JudgingView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.hideProgressDialog()
        }
    }
    /**
     * It shares the showProgressDialog tag with two other classes, but AddToEndSingleStrategy
     * ignores tags, so each class keeps its own latest entry.
     */
    inner class ShowProgressDialog2Command(val message: Int) : ViewCommand<JudgingView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showProgressDialog(message)
        }
    }
    inner class ShowProgressDialog1Command(val message: String) : ViewCommand<JudgingView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showProgressDialog(message)
        }
    }
    inner class ShowProgressDialogCommand : ViewCommand<JudgingView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showProgressDialog()
        }
    }
    /**
     * OneExecution: this class is applied once from the queue and then removed, whatever its tag.
     */
    inner class ShowToast2Command(val message: Int, val gravity: Int, val duration: Int) : ViewCommand<JudgingView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showToast(message, gravity, duration)
        }
    }
    inner class ShowToast1Command(val message: String, val gravity: Int, val duration: Int) : ViewCommand<JudgingView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showToast(message, gravity, duration)
        }
    }
    /**
     * The shared tag_message tag is what lets this command evict a queued message dialog under
     * AddToEndSingleTagStrategy.
     */
    inner class HideMessageCommand : ViewCommand<JudgingView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.hideMessage()
        }
    }
    /**
     * All six arguments are kept so that apply can rebuild the whole dialog for a view that
     * attaches later.
     */
    inner class ShowMessage3Command(val title: Text?, val message: Text, val positiveLabel: Text, val cancelLabel: Text, val onPositiveListener: DialogInterface.OnCancelListener, val onCancelListener: DialogInterface.OnCancelListener) : ViewCommand<JudgingView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
    }
    inner class ShowMessage2Command(val message: Text, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<JudgingView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showMessage(message, onCancelListener)
        }
    }
    inner class ShowMessage1Command(val message: Int, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<JudgingView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showMessage(message, onCancelListener)
        }
    }
    inner class ShowMessageCommand(val message: String, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<JudgingView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showMessage(message, onCancelListener)
        }
    }
    inner class ShowNewGameActivityCommand(val place: Place) : ViewCommand<JudgingView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showNewGameActivity(place)
        }
    }
    inner class ShowMatchesActivityCommand : ViewCommand<JudgingView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showMatchesActivity()
        }
    }
    inner class ShowTournamentsActivityCommand : ViewCommand<JudgingView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showTournamentsActivity()
        }
    }
    inner class SetResultCommand(val success: Boolean) : ViewCommand<JudgingView>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.setResult(success)
        }
    }
    /**
     * SkipStrategy commands never enter the queue, so this apply is never reached by a replay.
     */
    inner class FinishActivityCommand : ViewCommand<JudgingView>("finishActivity", SkipStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.finishActivity()
        }
    }
    inner class SetToolbarTitle3Command(val title: Int, val password: Int) : ViewCommand<JudgingView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.setToolbarTitle(title, password)
        }
    }
    inner class SetToolbarTitle2Command(val title: String, val password: String?) : ViewCommand<JudgingView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.setToolbarTitle(title, password)
        }
    }
    inner class SetToolbarTitle1Command(val titleResId: Int) : ViewCommand<JudgingView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.setToolbarTitle(titleResId)
        }
    }
    inner class SetToolbarTitleCommand(val title: CharSequence) : ViewCommand<JudgingView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.setToolbarTitle(title)
        }
    }
    /**
     * The stored List and IntArray are the caller's objects, so their contents at replay time are
     * what the view receives.
     */
    inner class UpdateSetItemCommand(val errorSets: List<Int>, val changedSet: IntArray, val numberSet: Int, val currentNumberSet: Int) : ViewCommand<JudgingView>("updateSetItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.updateSetItem(errorSets, changedSet, numberSet, currentNumberSet)
        }
    }
    /**
     * nameSets is stored as given, including null, and passed through to the view.
     */
    inner class ShowToastCommand(val message: Int, val nameSets: String?) : ViewCommand<JudgingView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showToast(message, nameSets)
        }
    }
    inner class SetPairShadowLayoutClickEnabledCommand(val isEnabled: Boolean) : ViewCommand<JudgingView>("setPairShadowLayoutClickEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.setPairShadowLayoutClickEnabled(isEnabled)
        }
    }
    inner class ResumeGameCommand(val isJudgeMode: Boolean) : ViewCommand<JudgingView>("resumeGame", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.resumeGame(isJudgeMode)
        }
    }
    inner class ShowMatchIsPausedCommand(val teamCount: IntArray) : ViewCommand<JudgingView>("showMatchIsPaused", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showMatchIsPaused(teamCount)
        }
    }
    inner class SetRefreshButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<JudgingView>("setRefreshButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.setRefreshButtonEnabled(isEnabled)
        }
    }
    /**
     * Array<out String> keeps the vararg from the call so that apply can spread it back.
     */
    inner class ShowLooserSelectionDialogCommand(val playerNames: Array<out String>) : ViewCommand<JudgingView>("showLooserSelectionDialog", SkipStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showLooserSelectionDialog(*playerNames)
        }
    }
    inner class ShowGamePauseDialogCommand : ViewCommand<JudgingView>("showGamePauseDialog", SkipStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showGamePauseDialog()
        }
    }
    inner class ShowGameCompleteDialogCommand : ViewCommand<JudgingView>("showGameCompleteDialog", SkipStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showGameCompleteDialog()
        }
    }
    inner class ShowSurveyCommand : ViewCommand<JudgingView>("showSurvey", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showSurvey()
        }
    }
    inner class ShareMatchCommand(val match: Match) : ViewCommand<JudgingView>("shareMatch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.shareMatch(match)
        }
    }
    inner class HandleOnBackPressedCommand : ViewCommand<JudgingView>("handleOnBackPressed", SkipStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.handleOnBackPressed()
        }
    }
    inner class ShowGameStateSelectionDialogCommand(val title: String) : ViewCommand<JudgingView>("showGameStateSelectionDialog", SkipStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showGameStateSelectionDialog(title)
        }
    }
    inner class SetDialogStateSelectionListenerCommand(val dialogStateSelectionListener: OptionDialogFragment.SelectionListener) : ViewCommand<JudgingView>("setDialogStateSelectionListener", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.setDialogStateSelectionListener(dialogStateSelectionListener)
        }
    }
    inner class ShowCanceledWinReasonCommand : ViewCommand<JudgingView>("showCanceledWinReason", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showCanceledWinReason()
        }
    }
    inner class ShowWeatherConditionsWinReasonCommand : ViewCommand<JudgingView>("showWeatherConditionsWinReason", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showWeatherConditionsWinReason()
        }
    }
    inner class ShowMedicalTimeoutWinReasonCommand : ViewCommand<JudgingView>("showMedicalTimeoutWinReason", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showMedicalTimeoutWinReason()
        }
    }
    inner class ShowDisqualificationWinReasonCommand : ViewCommand<JudgingView>("showDisqualificationWinReason", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showDisqualificationWinReason()
        }
    }
    inner class ShowPlayerRefuseWinReasonCommand : ViewCommand<JudgingView>("showPlayerRefuseWinReason", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.showPlayerRefuseWinReason()
        }
    }
    /**
     * The nullable winTeam and stopReason are stored as given and reach the view unchanged on
     * replay.
     */
    inner class SetWinScreenCommand(val winTeam: Game.Team?, val scoreTeams: IntArray, val isJudgeMode: Boolean, val stopReason: StopReason?) : ViewCommand<JudgingView>("setWinScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.setWinScreen(winTeam, scoreTeams, isJudgeMode, stopReason)
        }
    }
    inner class SetTeamPlayersNamesCommand(val firstTeam: String, val secondTeam: String) : ViewCommand<JudgingView>("setTeamPlayersNames", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.setTeamPlayersNames(firstTeam, secondTeam)
        }
    }
    inner class ChooseRightSideCommand : ViewCommand<JudgingView>("chooseRightSide", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.chooseRightSide()
        }
    }
    inner class ChooseLeftSideCommand : ViewCommand<JudgingView>("chooseLeftSide", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.chooseLeftSide()
        }
    }
    inner class SetPlayersNameCommand(val leftPlayer: String, val rightPlayer: String) : ViewCommand<JudgingView>("setPlayersName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.setPlayersName(leftPlayer, rightPlayer)
        }
    }
    /**
     * Only the newest UpdateMatchCommand survives in the queue, holding its Match until the next
     * call replaces it.
     */
    inner class UpdateMatchCommand(val match: Match) : ViewCommand<JudgingView>("updateMatch", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.updateMatch(match)
        }
    }
    /**
     * The status, judge flag and super-tiebreak flag are stored together, so a replay restores all
     * three from one call.
     */
    inner class SetJudgeViewModeCommand(val matchStatus: String, val isJudgeMode: Boolean, val isSuperTiebreak: Boolean) : ViewCommand<JudgingView>("setJudgeViewMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JudgingView) {
            view.setJudgeViewMode(matchStatus, isJudgeMode, isSuperTiebreak)
        }
    }
}
