/*
 * Queues and forwards MatchesView calls so a presenter can drive the matches screen whether or not
 * a screen is attached. Each override wraps its arguments in a command object and lets
 * viewCommands update the stored queue by that command's strategy. It then forwards the call to
 * every attached view and lets the strategy clean up. When a view attaches later, Moxy replays the
 * queue through each command's apply. So the strategy named in each inner class decides what a
 * recreated screen sees, while a call's direct delivery happens only in the override.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.matches

import android.content.DialogInterface
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.MatchItem
import com.pelvera.scoreinpocket.model.Place
import com.pelvera.scoreinpocket.model.Tournament
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * MvpViewState supplies viewCommands, the set of attached views and hasNotView(). Implementing
 * MatchesView as well lets a presenter hold this object in place of the real screen.
 */
class `MatchesView$$State` : MvpViewState<MatchesView>(), MatchesView {

    override fun setList(list: List<MatchItem>) {
        // The command is built before the attached-view check because the queue must hold it even
        // when no screen is there to receive it.
        val command = SetListCommand(list)
        // Under AddToEndSingleStrategy this removes an earlier SetListCommand and appends this
        // one, so a view that attaches later gets only the newest list.
        viewCommands.beforeApply(command)

        // With no view the method ends here, yet the command is already queued; only direct
        // delivery and afterApply are skipped.
        if (hasNotView()) {
            return
        }

        // Several views may be attached at once; each gets the same list object.
        for (view in views) {
            view.setList(list)
        }

        // afterApply runs only after delivery. It leaves add-to-end commands in place but removes
        // OneExecutionStateStrategy ones, which is why it must come after the loop.
        viewCommands.afterApply(command)
    }

    /**
     * Stays queued like setList, so a screen created later also has its refresh indicator stopped
     * on replay.
     */
    override fun stopRefreshing() {
        val command = StopRefreshingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.stopRefreshing()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest visibility survives in the queue. Calling with true and then false leaves
     * one command holding false, so a screen that attaches later hides the button.
     */
    override fun setNewGameButtonState(visible: Boolean) {
        val command = SetNewGameButtonStateCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setNewGameButtonState(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queue keeps a single UpdateMatchCommand whatever its position. Updates for position 2
     * and then position 5 leave only the one for 5 to replay.
     */
    override fun updateMatch(match: MatchItem, position: Int) {
        val command = UpdateMatchCommand(match, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateMatch(match, position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This override gives refereeState no default of its own; a caller through MatchesView that
     * omits it still gets true from the interface.
     */
    override fun showJudgingActivity(match: Match, tournament: Tournament, isJudgeMode: Boolean, refereeState: Boolean) {
        val command = ShowJudgingActivityCommand(match, tournament, isJudgeMode, refereeState)
        // SkipStrategy leaves the queue untouched in both beforeApply and afterApply. If no view
        // is attached right now, this navigation is lost rather than run later.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showJudgingActivity(match, tournament, isJudgeMode, refereeState)
        }

        viewCommands.afterApply(command)
    }

    override fun showNewGameActivity(tournament: Tournament) {
        val command = ShowNewGameActivityCommand(tournament)
        // Same SkipStrategy rule as showJudgingActivity: the new-game screen opens only for views
        // attached at this moment.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNewGameActivity(tournament)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The four setToolbarTitle overloads use different command classes, and AddToEndSingleStrategy
     * matches by class. Setting a title by text and then by resource id leaves both queued,
     * replayed in that order so the resource title ends up shown. Calling the text form again
     * moves its command to the end.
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

    override fun setToolbarTitle(titleResId: Int) {
        // Replaces only an earlier SetToolbarTitle1Command, so a resource-id title never removes a
        // queued text title.
        val command = SetToolbarTitle1Command(titleResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setToolbarTitle(titleResId)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: String, password: String?) {
        // password may be null; the command stores it as given and replay passes the same value.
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
        // Its own command class keeps this two-Int form from replacing, or being replaced by, the
        // single-Int title command.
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

    override fun finishActivity() {
        // FinishActivityCommand uses SkipStrategy. Finishing reaches only views attached now and
        // is never replayed to a screen created later.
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

    override fun setResult(success: Boolean) {
        // Under OneExecutionStateStrategy a result set with no view attached waits in the queue.
        // It is delivered once to the next view, then removed.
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

    /**
     * The navigation and store commands below all use OneExecutionStateStrategy. They leave the
     * queue after delivery and do not run again for a view that attaches.
     */
    override fun showTournamentsActivity() {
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
     * Unlike showNewGameActivity(tournament), this overload uses OneExecutionStateStrategy. It
     * waits in the queue until a view gets it once.
     */
    override fun showNewGameActivity(place: Place) {
        val command = ShowNewGameActivity1Command(place)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNewGameActivity(place)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?) {
        // All four showMessage forms and hideMessage share the tag tag_message under
        // AddToEndSingleTagStrategy, so each removes whichever message command is queued. Show
        // then hide leaves only the hide, and a recreated screen opens no dialog.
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
        // The listener object stays referenced by the queued command until a later tag_message
        // command replaces it, and replay passes that same listener.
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
     * Here title may be null, but both labels and both listeners are required.
     */
    override fun showMessage(title: Text?, message: Text, positiveLabel: Text,
                             cancelLabel: Text,
                             onPositiveListener: DialogInterface.OnCancelListener,
                             onCancelListener: DialogInterface.OnCancelListener) {
        // Replacing by tag means this two-button message also displaces a queued single-message or
        // hide command, and the reverse.
        val command = ShowMessage3Command(title, message, positiveLabel,
                cancelLabel, onPositiveListener, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(title, message, positiveLabel, cancelLabel,
                    onPositiveListener, onCancelListener)
        }

        viewCommands.afterApply(command)
    }

    override fun hideMessage() {
        // Replacing the queued message command here keeps a later screen from reopening a dialog
        // that was already closed.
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

    /**
     * showToast commands leave the queue once shown, so a toast is not shown again when a view
     * attaches.
     */
    override fun showToast(message: String, gravity: Int, duration: Int) {
        val command = ShowToastCommand(message, gravity, duration)
        // Without a view the toast stays queued and shows once on the next attach; afterApply
        // drops it after that one delivery.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message, gravity, duration)
        }

        viewCommands.afterApply(command)
    }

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

    override fun showProgressDialog() {
        // The three showProgressDialog forms and hideProgressDialog each replace only their own
        // earlier command. Show, hide, show leaves hide then show queued, so a new screen ends
        // with the dialog open. Show then hide leaves show then hide, so it ends closed.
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

    override fun showProgressDialog(message: String) {
        // Kept apart from the no-argument and resource-id forms, so switching between forms can
        // leave more than one show command queued.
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

    override fun hideProgressDialog() {
        // A hide does not remove queued show commands; it relies on being replayed after them.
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

    override fun setBackButtonVisible(visible: Boolean) {
        // Only the newest visibility is replayed to a screen that attaches.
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
     * Each inner command stores its arguments as vals and replays them through apply. The string
     * given to ViewCommand is the tag that only tag-based strategies compare.
     */
    inner class OpenTelegramCommand : ViewCommand<MatchesView>("openTelegram", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.openTelegram()
        }
    }

    inner class OpenStoreCommand : ViewCommand<MatchesView>("openStore", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.openStore()
        }
    }

    inner class ShowAuthActivityCommand : ViewCommand<MatchesView>("showAuthActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showAuthActivity()
        }
    }

    inner class ShowStartActivityCommand : ViewCommand<MatchesView>("showStartActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showStartActivity()
        }
    }

    inner class ShowLeadActivityCommand : ViewCommand<MatchesView>("showLeadActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showLeadActivity()
        }
    }

    /**
     * AddToEndSingleStrategy, so one instance at most sits in the queue.
     */
    inner class SetBackButtonVisibleCommand(val visible: Boolean) : ViewCommand<MatchesView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.setBackButtonVisible(visible)
        }
    }

    inner class HideProgressDialogCommand : ViewCommand<MatchesView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.hideProgressDialog()
        }
    }

    /**
     * All three progress commands carry the tag showProgressDialog, but AddToEndSingleStrategy
     * matches by class, so the shared tag does not make them replace each other.
     */
    inner class ShowProgressDialog2Command(val message: Int) : ViewCommand<MatchesView>("showProgressDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialog1Command(val message: String) : ViewCommand<MatchesView>("showProgressDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialogCommand : ViewCommand<MatchesView>("showProgressDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showProgressDialog()
        }
    }

    inner class ShowToast1Command(val message: Int, val gravity: Int, val duration: Int) : ViewCommand<MatchesView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showToast(message, gravity, duration)
        }
    }

    inner class ShowToastCommand(val message: String, val gravity: Int, val duration: Int) : ViewCommand<MatchesView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showToast(message, gravity, duration)
        }
    }

    /**
     * The tag tag_message, not the method name, groups this command with the four message commands
     * for replacement.
     */
    inner class HideMessageCommand : ViewCommand<MatchesView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.hideMessage()
        }
    }

    inner class ShowMessage3Command(val title: Text?, val message: Text, val positiveLabel: Text, val cancelLabel: Text, val onPositiveListener: DialogInterface.OnCancelListener, val onCancelListener: DialogInterface.OnCancelListener) : ViewCommand<MatchesView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
    }

    inner class ShowMessage2Command(val message: Text, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<MatchesView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessage1Command(val message: Int, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<MatchesView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessageCommand(val message: String, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<MatchesView>("tag_message", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showMessage(message, onCancelListener)
        }
    }

    /**
     * Shares the tag showNewGameActivity with the tournament command. Neither
     * OneExecutionStateStrategy nor SkipStrategy compares tags, so the two never affect each
     * other.
     */
    inner class ShowNewGameActivity1Command(val place: Place) : ViewCommand<MatchesView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showNewGameActivity(place)
        }
    }

    inner class ShowMatchesActivityCommand : ViewCommand<MatchesView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showMatchesActivity()
        }
    }

    inner class ShowTournamentsActivityCommand : ViewCommand<MatchesView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showTournamentsActivity()
        }
    }

    /**
     * Removed in afterApply once applied, so a second screen attaching later does not receive the
     * same result again.
     */
    inner class SetResultCommand(val success: Boolean) : ViewCommand<MatchesView>("setResult", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.setResult(success)
        }
    }

    /**
     * SkipStrategy never queues this command, so apply is not reached by a replay. Only the direct
     * loop in finishActivity delivers it.
     */
    inner class FinishActivityCommand : ViewCommand<MatchesView>("finishActivity", SkipStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.finishActivity()
        }
    }

    inner class SetToolbarTitle3Command(val title: Int, val password: Int) : ViewCommand<MatchesView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle2Command(val title: String, val password: String?) : ViewCommand<MatchesView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle1Command(val titleResId: Int) : ViewCommand<MatchesView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.setToolbarTitle(titleResId)
        }
    }

    inner class SetToolbarTitleCommand(val title: CharSequence) : ViewCommand<MatchesView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * Like FinishActivityCommand, never stored, so this apply has no replay caller.
     */
    inner class ShowNewGameActivityCommand(val tournament: Tournament) : ViewCommand<MatchesView>("showNewGameActivity", SkipStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showNewGameActivity(tournament)
        }
    }

    /**
     * All four arguments are held so the command can be built before the Skip check, though it is
     * never kept in the queue.
     */
    inner class ShowJudgingActivityCommand(val match: Match, val tournament: Tournament, val isJudgeMode: Boolean, val refereeState: Boolean) : ViewCommand<MatchesView>("showJudgingActivity", SkipStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.showJudgingActivity(match, tournament, isJudgeMode, refereeState)
        }
    }

    /**
     * Replay passes the stored position unchanged to the new view.
     */
    inner class UpdateMatchCommand(val match: MatchItem, val position: Int) : ViewCommand<MatchesView>("updateMatch", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.updateMatch(match, position)
        }
    }

    /**
     * AddToEndSingleStrategy, so one instance at most is ever queued.
     */
    inner class SetNewGameButtonStateCommand(val visible: Boolean) : ViewCommand<MatchesView>("setNewGameButtonState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.setNewGameButtonState(visible)
        }
    }

    inner class StopRefreshingCommand : ViewCommand<MatchesView>("stopRefreshing", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.stopRefreshing()
        }
    }

    /**
     * The command keeps the list reference it was given and passes that same object to each view
     * on replay.
     */
    inner class SetListCommand(val list: List<MatchItem>) : ViewCommand<MatchesView>("setList", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MatchesView) {
            view.setList(list)
        }
    }
}
