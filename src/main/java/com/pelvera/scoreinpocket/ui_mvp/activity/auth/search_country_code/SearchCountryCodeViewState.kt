/*
 * Implements the screen's view interface as a Moxy view state. Each call builds a command object,
 * lets the command's strategy update the stored queue, and forwards the call to every attached
 * view. The queue outlives the views, so when a view attaches later Moxy replays whatever the
 * strategies left in it. Calls made while no view is attached are only recorded, not delivered.
 * The nested command classes hold a call's arguments and repeat the call in apply, and the
 * strategy class and tag given to each decide whether it is kept, replaced or dropped.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.search_country_code

import android.content.DialogInterface
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.CountryCode
import com.pelvera.scoreinpocket.model.Place
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state by the "$$State" class name
class `SearchCountryCodeView$$State` : MvpViewState<SearchCountryCodeView>(), SearchCountryCodeView {
    /**
     * Every override here follows the same order: build the command, call beforeApply so the
     * strategy can add it to or prune the queue, deliver it to the attached views, then call
     * afterApply. The queue must be updated before the early return, or a call made with no view
     * attached would be lost for strategies that keep commands.
     */
    override fun setList(list: List<CountryCode>) {
        val command = SetListCommand(list)
        viewCommands.beforeApply(command)
        // With no view attached the method stops here and afterApply is skipped. A one-time
        // command therefore stays queued, runs when the next view attaches, and is removed only
        // then.
        if (hasNotView()) return
        // Every attached view receives the same list reference that the command stores for replay.
        views.forEach { it.setList(list) }
        // For this strategy afterApply does nothing further, so the latest list stays in the queue
        // and is set again on any view that attaches later.
        viewCommands.afterApply(command)
    }

    /**
     * openSearch and closeSearch are one-time commands. If both are called while detached, both
     * stay queued in call order, run in that order on the next attach, and then leave the queue.
     */
    override fun openSearch() {
        val command = OpenSearchCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openSearch() }
        viewCommands.afterApply(command)
    }

    override fun closeSearch() {
        val command = CloseSearchCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeSearch() }
        viewCommands.afterApply(command)
    }

    /**
     * Each setToolbarTitle overload has its own command class, and the strategy they use only
     * replaces a queued command of the same class. A title set through one overload therefore does
     * not remove one set through another, and both are replayed in queue order.
     */
    override fun setToolbarTitle(title: CharSequence) {
        val command = SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setToolbarTitle(title) }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(titleResId: Int) {
        val command = SetToolbarTitle1Command(titleResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setToolbarTitle(titleResId) }
        viewCommands.afterApply(command)
    }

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
     * finishActivity uses the skipping strategy, so it is never queued. With no view attached the
     * call does nothing, and it is not run when a view attaches later.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.finishActivity() }
        viewCommands.afterApply(command)
    }

    /**
     * setResult runs once and, if the view is detached, waits in the queue. For example, calling
     * setResult and then finishActivity while detached delivers setResult on the next attach but
     * never the finish.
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

    override fun showNewGameActivity(place: Place) {
        val command = ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNewGameActivity(place) }
        viewCommands.afterApply(command)
    }

    /**
     * All four showMessage overloads and hideMessage share the tag "tag_message", and the tag
     * strategy removes the queued command with that tag before adding the new one. The queue
     * therefore holds only the most recent message command: showMessage followed by hideMessage
     * while detached leaves just hideMessage.
     */
    override fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessageCommand(message, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessage(message, onCancelListener) }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: Int, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessage1Command(message, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessage(message, onCancelListener) }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: Text, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessage2Command(message, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessage(message, onCancelListener) }
        viewCommands.afterApply(command)
    }

    override fun showMessage(title: Text?, message: Text, positiveLabel: Text, cancelLabel: Text, onPositiveListener: DialogInterface.OnCancelListener, onCancelListener: DialogInterface.OnCancelListener) {
        val command = ShowMessage3Command(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener) }
        viewCommands.afterApply(command)
    }

    /**
     * Through the shared tag this takes the place of a queued showMessage, so a recreated view
     * receives hideMessage instead of the earlier dialog.
     */
    override fun hideMessage() {
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideMessage() }
        viewCommands.afterApply(command)
    }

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
     * The three showProgressDialog variants and hideProgressDialog each have their own class under
     * the class-matching strategy, so a hide does not remove a queued show. For example, show,
     * hide, show queues hide and then show, because the second show moves to the end, and a
     * reattached view ends up showing the dialog.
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

    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideProgressDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * The latest visibility value is kept and reapplied to each newly attached view, and a new
     * call replaces the stored one.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        val command = SetBackButtonVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setBackButtonVisible(visible) }
        viewCommands.afterApply(command)
    }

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
     * OneExecutionStateStrategy drops the command after delivery, so a view that attaches later,
     * such as after recreation, does not get openTelegram again.
     */
    inner class OpenTelegramCommand : ViewCommand<SearchCountryCodeView>("openTelegram", OneExecutionStateStrategy::class.java) {
        /**
         * apply is used only when a queued command is replayed to a newly attached view; live
         * calls go straight to the views in the overrides above.
         */
        override fun apply(view: SearchCountryCodeView) {
            view.openTelegram()
        }
    }

    /**
     * Stores no arguments, since apply only repeats the call; the strategy class given here, not
     * apply, decides how long the command stays queued.
     */
    inner class OpenStoreCommand : ViewCommand<SearchCountryCodeView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.openStore()
        }
    }

    /**
     * Like the other screen-opening commands here, this runs once, on the attached view or the next
     * one, and then leaves the queue, so a reattached view does not run it again.
     */
    inner class ShowAuthActivityCommand : ViewCommand<SearchCountryCodeView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showAuthActivity()
        }
    }

    inner class ShowStartActivityCommand : ViewCommand<SearchCountryCodeView>("showStartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showStartActivity()
        }
    }

    inner class ShowLeadActivityCommand : ViewCommand<SearchCountryCodeView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showLeadActivity()
        }
    }

    /**
     * The string passed to ViewCommand is its tag. Only the tag strategy compares tags; the
     * class-matching strategy used here ignores them.
     */
    inner class SetBackButtonVisibleCommand(val visible: Boolean) : ViewCommand<SearchCountryCodeView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.setBackButtonVisible(visible)
        }
    }

    inner class HideProgressDialogCommand : ViewCommand<SearchCountryCodeView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.hideProgressDialog()
        }
    }

    /**
     * Shares the tag "showProgressDialog" with the other variants, but under this strategy the tag
     * has no effect, so each variant is queued separately.
     */
    inner class ShowProgressDialog2Command(val message: Int) : ViewCommand<SearchCountryCodeView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialog1Command(val message: String) : ViewCommand<SearchCountryCodeView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialogCommand : ViewCommand<SearchCountryCodeView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showProgressDialog()
        }
    }

    /**
     * Each toast is shown once, on the attached view or the next one, and not again to a view that
     * attaches later.
     */
    inner class ShowToast1Command(val message: Int, val gravity: Int, val duration: Int) : ViewCommand<SearchCountryCodeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showToast(message, gravity, duration)
        }
    }

    inner class ShowToastCommand(val message: String, val gravity: Int, val duration: Int) : ViewCommand<SearchCountryCodeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showToast(message, gravity, duration)
        }
    }

    /**
     * Uses the shared message tag, so when queued it replaces any pending showMessage command.
     */
    inner class HideMessageCommand : ViewCommand<SearchCountryCodeView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.hideMessage()
        }
    }

    /**
     * Both listeners stay referenced by this command while it is queued, which lasts until another
     * message command replaces it.
     */
    inner class ShowMessage3Command(val title: Text?, val message: Text, val positiveLabel: Text, val cancelLabel: Text, val onPositiveListener: DialogInterface.OnCancelListener, val onCancelListener: DialogInterface.OnCancelListener) : ViewCommand<SearchCountryCodeView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
    }

    inner class ShowMessage2Command(val message: Text, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<SearchCountryCodeView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessage1Command(val message: Int, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<SearchCountryCodeView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessageCommand(val message: String, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<SearchCountryCodeView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showMessage(message, onCancelListener)
        }
    }

    /**
     * The place, including null, is stored and passed unchanged on delivery.
     */
    inner class ShowNewGameActivityCommand(val place: Place) : ViewCommand<SearchCountryCodeView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showNewGameActivity(place)
        }
    }

    inner class ShowMatchesActivityCommand : ViewCommand<SearchCountryCodeView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showMatchesActivity()
        }
    }

    inner class ShowTournamentsActivityCommand : ViewCommand<SearchCountryCodeView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.showTournamentsActivity()
        }
    }

    inner class SetResultCommand(val success: Boolean) : ViewCommand<SearchCountryCodeView>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.setResult(success)
        }
    }

    /**
     * Never enters the queue, so its apply is never reached through a replay.
     */
    inner class FinishActivityCommand : ViewCommand<SearchCountryCodeView>("finishActivity", SkipStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.finishActivity()
        }
    }

    /**
     * Replaces only an earlier command of this same class; queued commands of the other three
     * toolbar classes stay in place.
     */
    inner class SetToolbarTitle3Command(val title: Int, val password: Int) : ViewCommand<SearchCountryCodeView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle2Command(val title: String, val password: String?) : ViewCommand<SearchCountryCodeView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle1Command(val titleResId: Int) : ViewCommand<SearchCountryCodeView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.setToolbarTitle(titleResId)
        }
    }

    inner class SetToolbarTitleCommand(val title: CharSequence) : ViewCommand<SearchCountryCodeView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * beforeApply adds this command and afterApply removes it, so with a view attached the queue
     * ends up as it was before the call.
     */
    inner class CloseSearchCommand : ViewCommand<SearchCountryCodeView>("closeSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.closeSearch()
        }
    }

    inner class OpenSearchCommand : ViewCommand<SearchCountryCodeView>("openSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.openSearch()
        }
    }

    /**
     * Keeps the list for replay. A later setList removes this instance and queues the new one at
     * the end, so only the newest list is reapplied.
     */
    inner class SetListCommand(val list: List<CountryCode>) : ViewCommand<SearchCountryCodeView>("setList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryCodeView) {
            view.setList(list)
        }
    }
}
