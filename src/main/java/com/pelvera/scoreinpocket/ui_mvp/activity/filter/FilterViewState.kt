/*
 * Records each FilterView call as a Moxy command and forwards it to every attached view, so that a
 * view attaching later, for example after recreation, receives the queued state again. Each
 * overridden method builds its command and lets viewCommands.beforeApply place it in the queue as
 * its strategy says. It then calls the same method on each view in views, and afterApply may drop
 * the command afterwards if its strategy asks. The inner command classes hold the arguments and
 * replay the call in apply. All methods share the viewCommands queue and the views set inherited
 * from MvpViewState.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.filter

import android.content.DialogInterface
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.model.Place
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements FilterView itself so a presenter can call it in place of a real view; the real views
 * sit in the inherited views set, which may hold zero, one or several views.
 */
class `FilterView$$State` : MvpViewState<FilterView>(), FilterView {
    /**
     * Worked example of the pattern every method here repeats: setAdapterList(listA) with no view
     * attached queues the command and returns; a later setAdapterList(listB) removes the listA
     * command first, so an attaching view receives only listB.
     */
    override fun setAdapterList(list: List<Filter>) {
        val command = SetAdapterListCommand(list)
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached; the command's strategy decides whether an earlier command is removed first or
        // whether nothing is stored.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a command that would be removed after delivery stays
        // queued until a view attaches and receives it.
        if (hasNotView()) return
        // Each attached view gets the call directly with the same arguments; the command object
        // only serves the queue.
        for (view in views) {
            view.setAdapterList(list)
        }
        // Reached only after every attached view was called; for one-execution commands this takes
        // the command out of the queue, and for the other strategies used here it leaves the queue
        // as it is.
        viewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy, so the command never enters the queue: with no view attached the
     * selection screen is not opened, and a view attaching later does not open it either.
     */
    override fun showSelectCitiesActivity(filter: Filter, isJudgeMode: Boolean) {
        val command = ShowSelectCitiesActivityCommand(filter, isJudgeMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSelectCitiesActivity(filter, isJudgeMode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same as showSelectCitiesActivity: dropped, not queued, when no view is attached.
     */
    override fun showSelectCountryActivity(filter: Filter, isJudgeMode: Boolean) {
        val command = ShowSelectCountryActivityCommand(filter, isJudgeMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSelectCountryActivity(filter, isJudgeMode)
        }
        viewCommands.afterApply(command)
    }

    override fun setEmptyFilerInfoState(visible: Boolean) {
        val command = SetEmptyFilerInfoStateCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setEmptyFilerInfoState(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The amount is passed on unchanged with no range check, so zero or a negative value reaches
     * the view as given.
     */
    override fun setTournamentsAmount(amount: Int) {
        val command = SetTournamentsAmountCommand(amount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setTournamentsAmount(amount)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four setToolbarTitle overloads share the tag setToolbarTitle, but AddToEndSingleStrategy
     * matches earlier commands by class, so each overload keeps its own latest call in the queue
     * and all of them replay in queue order.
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

    override fun setToolbarTitle(titleResId: Int) {
        val command = SetToolbarTitle1Command(titleResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setToolbarTitle(titleResId)
        }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: String, password: String?) {
        val command = SetToolbarTitle2Command(title, password)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setToolbarTitle(title, password)
        }
        viewCommands.afterApply(command)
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

    /**
     * finishActivity uses SkipStrategy: with no view attached the call is lost and nothing
     * finishes when a view attaches.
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

    /**
     * setResult is queued and delivered once, so a result set while no view is attached still
     * reaches the next view that attaches.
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

    override fun showTournamentsActivity() {
        val command = ShowTournamentsActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTournamentsActivity()
        }
        viewCommands.afterApply(command)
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

    override fun showNewGameActivity(place: Place) {
        val command = ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNewGameActivity(place)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four showMessage overloads and hideMessage share the tag tag_message under
     * AddToEndSingleTagStrategy, so the queue holds at most one of them; showMessage then
     * hideMessage while detached leaves only the hide command, and the dialog is not shown on
     * reattach.
     */
    override fun showMessage(
        message: String,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowMessageCommand(message, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(message, onCancelListener)
        }
        viewCommands.afterApply(command)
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

    override fun showMessage(message: Text, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessage2Command(message, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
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
        val command = ShowMessage3Command(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    override fun hideMessage() {
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideMessage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both showToast overloads are one-execution commands that replace nothing, so three toasts
     * requested while detached are all delivered, in order, once a view attaches.
     */
    override fun showToast(message: Int, gravity: Int, duration: Int) {
        val command = ShowToast1Command(message, gravity, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message, gravity, duration)
        }
        viewCommands.afterApply(command)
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
     * The three showProgressDialog overloads and hideProgressDialog are separate classes under
     * AddToEndSingleStrategy, so none replaces another; show, hide, show while detached leaves
     * hide then show in the queue, and the dialog ends up shown after replay.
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

    override fun showProgressDialog(message: String) {
        val command = ShowProgressDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgressDialog(message)
        }
        viewCommands.afterApply(command)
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

    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideProgressDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun setBackButtonVisible(visible: Boolean) {
        val command = SetBackButtonVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setBackButtonVisible(visible)
        }
        viewCommands.afterApply(command)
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

    override fun showStartActivity() {
        val command = ShowStartActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showStartActivity()
        }
        viewCommands.afterApply(command)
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

    override fun openStore() {
        val command = OpenStoreCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openStore()
        }
        viewCommands.afterApply(command)
    }

    override fun openTelegram() {
        val command = OpenTelegramCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openTelegram()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy this command leaves the queue after delivery, so it is not
     * applied again when a view attaches. The same holds for the other show and open commands here
     * that use this strategy.
     */
    inner class OpenTelegramCommand : ViewCommand<FilterView>("openTelegram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.openTelegram()
        }
    }

    inner class OpenStoreCommand : ViewCommand<FilterView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.openStore()
        }
    }

    inner class ShowAuthActivityCommand : ViewCommand<FilterView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showAuthActivity()
        }
    }

    inner class ShowStartActivityCommand : ViewCommand<FilterView>("showStartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showStartActivity()
        }
    }

    inner class ShowLeadActivityCommand : ViewCommand<FilterView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showLeadActivity()
        }
    }

    /**
     * The string passed to ViewCommand is the tag; with AddToEndSingleStrategy only the newest
     * command of this class is kept, so false then true while detached replays just true.
     */
    inner class SetBackButtonVisibleCommand(val visible: Boolean) : ViewCommand<FilterView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.setBackButtonVisible(visible)
        }
    }

    /**
     * Being its own class, this command does not remove a queued show command; replay applies both
     * in queue order.
     */
    inner class HideProgressDialogCommand : ViewCommand<FilterView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.hideProgressDialog()
        }
    }

    /**
     * Shares the showProgressDialog tag with the other two show variants, yet only a command of
     * this same class, carrying an Int message, is replaced by it.
     */
    inner class ShowProgressDialog2Command(val message: Int) : ViewCommand<FilterView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialog1Command(val message: String) : ViewCommand<FilterView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialogCommand : ViewCommand<FilterView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showProgressDialog()
        }
    }

    /**
     * Stores message, gravity and duration as given and passes them to the view unchanged on
     * replay.
     */
    inner class ShowToast1Command(val message: Int, val gravity: Int, val duration: Int) : ViewCommand<FilterView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showToast(message, gravity, duration)
        }
    }

    inner class ShowToastCommand(val message: String, val gravity: Int, val duration: Int) : ViewCommand<FilterView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showToast(message, gravity, duration)
        }
    }

    /**
     * Carries no arguments; queuing it removes any pending command tagged tag_message, whichever
     * showMessage variant made it.
     */
    inner class HideMessageCommand : ViewCommand<FilterView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.hideMessage()
        }
    }

    /**
     * The only message command with a title, which may be null, and two listeners; like the others
     * it replaces any queued tag_message command when it enters the queue.
     */
    inner class ShowMessage3Command (
        val title: Text?,
        val message: Text,
        val positiveLabel: Text,
        val cancelLabel: Text,
        val onPositiveListener: DialogInterface.OnCancelListener,
        val onCancelListener: DialogInterface.OnCancelListener
    ): ViewCommand<FilterView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
    }

    inner class ShowMessage2Command(val message: Text, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<FilterView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessage1Command(val message: Int, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<FilterView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessageCommand(val message: String, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<FilterView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showMessage(message, onCancelListener)
        }
    }

    /**
     * place may be null and is passed through unchanged, also to a view that attaches later.
     */
    inner class ShowNewGameActivityCommand(val place: Place) : ViewCommand<FilterView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showNewGameActivity(place)
        }
    }

    inner class ShowMatchesActivityCommand : ViewCommand<FilterView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showMatchesActivity()
        }
    }

    inner class ShowTournamentsActivityCommand : ViewCommand<FilterView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showTournamentsActivity()
        }
    }

    /**
     * One-execution with no replacement: two setResult calls while detached both replay, the later
     * one last.
     */
    inner class SetResultCommand(val success: Boolean) : ViewCommand<FilterView>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.setResult(success)
        }
    }

    /**
     * SkipStrategy keeps this command out of the queue, so its apply is not run on replay to a
     * view that attaches.
     */
    inner class FinishActivityCommand : ViewCommand<FilterView>("finishActivity", SkipStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.finishActivity()
        }
    }

    /**
     * Holds two Int values as given; replay passes them to the two-Int setToolbarTitle overload.
     */
    inner class SetToolbarTitle3Command(val title: Int, val password: Int) : ViewCommand<FilterView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.setToolbarTitle(title, password)
        }
    }

    /**
     * password is nullable and stored as passed, null included, for the String overload of
     * setToolbarTitle.
     */
    inner class SetToolbarTitle2Command(val title: String, val password: String?) : ViewCommand<FilterView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle1Command(val titleResId: Int) : ViewCommand<FilterView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.setToolbarTitle(titleResId)
        }
    }

    inner class SetToolbarTitleCommand(val title: CharSequence) : ViewCommand<FilterView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * Only the newest count is kept, so 3 then 5 while detached replays just 5.
     */
    inner class SetTournamentsAmountCommand(val amount: Int) : ViewCommand<FilterView>("setTournamentsAmount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.setTournamentsAmount(amount)
        }
    }

    /**
     * Keeps only the latest visibility, so an attaching view receives the current empty-info state
     * once.
     */
    inner class SetEmptyFilerInfoStateCommand(val visible: Boolean) : ViewCommand<FilterView>("setEmptyFilerInfoState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.setEmptyFilerInfoState(visible)
        }
    }

    /**
     * Because of SkipStrategy this command only passes through beforeApply and is never replayed.
     */
    inner class ShowSelectCountryActivityCommand(val filter: Filter, val isJudgeMode: Boolean) : ViewCommand<FilterView>("showSelectCountryActivity", SkipStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showSelectCountryActivity(filter, isJudgeMode)
        }
    }

    /**
     * Same as the country command: built for beforeApply, never stored, never replayed.
     */
    inner class ShowSelectCitiesActivityCommand(val filter: Filter, val isJudgeMode: Boolean) : ViewCommand<FilterView>("showSelectCitiesActivity", SkipStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.showSelectCitiesActivity(filter, isJudgeMode)
        }
    }

    /**
     * The list reference is stored as passed, so a view attaching later receives that same List
     * instance.
     */
    inner class SetAdapterListCommand(val list: List<Filter>) : ViewCommand<FilterView>("setAdapterList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.setAdapterList(list)
        }
    }
}
