/*
 * Sits between a presenter and whatever verification-code screens are attached, and records each
 * call as a command so that a screen attaching later can be brought up to date. Every interface
 * method follows the same path: it wraps its arguments in a command, lets viewCommands apply the
 * command's strategy to the stored queue, forwards the call to each attached view, and then lets
 * viewCommands finish the command. The strategy named by each command decides what survives in the
 * queue. AddToEndSingleStrategy keeps the latest command of each class, AddToEndSingleTagStrategy
 * keeps the latest command of each tag, and OneExecutionStateStrategy keeps a command only until a
 * view has run it.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.verify_code

import android.content.DialogInterface

import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Place

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Its state is the views set of attached screens and the viewCommands queue. Both belong to
 * MvpViewState, and every method here reads or changes them in the same order: beforeApply, then
 * the views loop, then afterApply.
 */
class `VerifyCodeView$$State` : MvpViewState<VerifyCodeView>(), VerifyCodeView {

    /**
     * The queue keeps one resend time, the latest. If setResendTime(60) and then setResendTime(59)
     * are called while no view is attached, only SetResendTimeCommand(59) is left, and a view that
     * attaches later receives 59 once and never 60.
     */
    override fun setResendTime(timeInSec: Long) {
        val command = SetResendTimeCommand(timeInSec)
        // beforeApply runs before the check for views, so the command is recorded even when nobody
        // receives it now. Moving it below the return would drop every call made while detached.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply. One-execution commands therefore stay queued until
        // a view attaches and runs them.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same call with the same arguments, in the set's iteration
        // order.
        for (view in views) {
            view.setResendTime(timeInSec)
        }

        // afterApply runs only after all attached views have run the call. For one-execution
        // commands this is where the command leaves the queue, and for the AddToEndSingle ones
        // nothing further changes.
        viewCommands.afterApply(command)
    }

    /**
     * Visibility is kept in its own queue entry, apart from the resend time. A reattached view
     * therefore gets both the latest visibility and the latest time.
     */
    override fun showResendButton(isVisible: Boolean) {
        val command = ShowResendButtonCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showResendButton(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null text is stored and replayed like any other value. A later showError(null) replaces a
     * queued error instead of being skipped.
     */
    override fun showError(text: Text?) {
        val command = ShowErrorCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The phone may be null. Only the most recent value, null or not, stays queued for the next
     * view.
     */
    override fun setPhone(phone: String?) {
        val command = SetPhoneCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPhone(phone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The four setToolbarTitle overloads share the tag "setToolbarTitle" but use four command
     * classes. AddToEndSingleStrategy removes earlier commands by class, so the latest call of
     * each overload can stay queued side by side and is replayed in the order the calls were made.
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

    /**
     * The nullable second argument is stored as given in SetToolbarTitle2Command and passed
     * unchanged to each view.
     */
    override fun setToolbarTitle(title: String, password: String?) {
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

    /**
     * Uses OneExecutionStateStrategy like setResult, so a finish requested while no view is attached
     * reaches the next view once, together with the result.
     */
    override fun finishActivity() {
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

    /**
     * setResult and finishActivity each have their own one-execution command. While no view is
     * attached, both wait in the queue in call order, so the result is replayed before the finish
     * only if setResult was called first.
     */
    override fun setResult(success: Boolean) {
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
     * Navigation calls are one-execution commands. A screen opened this way is not opened again
     * when the same or another view reattaches after the command has run.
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
     * The Place object is held by the command until a view runs it. Changes made to that object
     * before then are seen by the view.
     */
    override fun showNewGameActivity(place: Place) {
        val command = ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNewGameActivity(place)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All four showMessage overloads and hideMessage share the tag "tag_message" under
     * AddToEndSingleTagStrategy. A new message of any form replaces whichever message command was
     * queued before.
     */
    override fun showMessage(
        message: String,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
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

    override fun showMessage(
        message: Int,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // An Int message goes into its own command class, but it still replaces a queued String,
        // Text or dialog message because the tag is the same.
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

    override fun showMessage(
        message: Text,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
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
     * Both listeners are non-null here and are held by the queued command. They stay reachable for
     * as long as this message is the latest one with "tag_message".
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

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queuing this removes any showMessage command with the same tag. A view that attaches after
     * the message was hidden is therefore never shown the stale dialog.
     */
    override fun hideMessage() {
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
     * The toast is queued with OneExecutionStateStrategy, so it is shown once, on the attached view
     * or the next one, and not again on a later attach.
     */
    override fun showToast(message: String, gravity: Int, duration: Int) {
        val command = ShowToastCommand(message, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message, gravity, duration)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The resource-id toast is a separate command class from the String one. Each is run once and
     * then removed from the queue.
     */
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

    /**
     * The three showProgressDialog overloads share a tag but not a class, so each keeps only its
     * own latest command. A plain show and a show with a message can both wait in the queue at the
     * same time.
     */
    override fun showProgressDialog() {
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

    /**
     * Hiding does not remove queued show commands; it only replaces an earlier hide. For example,
     * show, hide, show leaves the queue as hide then show, so replay ends with the dialog shown.
     */
    override fun hideProgressDialog() {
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

    /**
     * Only the latest visibility flag is kept, so a reattached view gets the last value set.
     */
    override fun setBackButtonVisible(visible: Boolean) {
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

    /**
     * Run once on the attached view or the next one to attach, then dropped. A later reattach does
     * not open it again.
     */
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

    /**
     * Same one-execution rule as openStore: one view run, then removed from the queue.
     */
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
     * Each one-execution command class below stores only what apply needs and delegates directly
     * to the view method of the same name.
     */
    inner class OpenTelegramCommand : ViewCommand<VerifyCodeView>("openTelegram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.openTelegram()
        }
    }

    inner class OpenStoreCommand : ViewCommand<VerifyCodeView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.openStore()
        }
    }

    inner class ShowAuthActivityCommand : ViewCommand<VerifyCodeView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showAuthActivity()
        }
    }

    inner class ShowStartActivityCommand : ViewCommand<VerifyCodeView>("showStartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showStartActivity()
        }
    }

    inner class ShowLeadActivityCommand : ViewCommand<VerifyCodeView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showLeadActivity()
        }
    }

    /**
     * The Boolean is captured when the call is made, so replay uses the value from that moment.
     */
    inner class SetBackButtonVisibleCommand(val visible: Boolean) : ViewCommand<VerifyCodeView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.setBackButtonVisible(visible)
        }
    }

    inner class HideProgressDialogCommand : ViewCommand<VerifyCodeView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.hideProgressDialog()
        }
    }

    /**
     * It shares the "showProgressDialog" tag with the other two progress commands.
     * AddToEndSingleStrategy de-duplicates by class, so that shared tag does not make them replace
     * each other.
     */
    inner class ShowProgressDialog2Command(val message: Int) : ViewCommand<VerifyCodeView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialog1Command(val message: String) : ViewCommand<VerifyCodeView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialogCommand : ViewCommand<VerifyCodeView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showProgressDialog()
        }
    }

    inner class ShowToast1Command(val message: Int, val gravity: Int, val duration: Int) : ViewCommand<VerifyCodeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showToast(message, gravity, duration)
        }
    }

    inner class ShowToastCommand(val message: String, val gravity: Int, val duration: Int) : ViewCommand<VerifyCodeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showToast(message, gravity, duration)
        }
    }

    /**
     * Only the tag matters for replacement under AddToEndSingleTagStrategy. This command and the
     * four ShowMessage commands therefore replace one another.
     */
    inner class HideMessageCommand :
        ViewCommand<VerifyCodeView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.hideMessage()
        }
    }

    /**
     * Holds all six dialog arguments until a newer "tag_message" command replaces it.
     */
    inner class ShowMessage3Command(val title: Text?, val message: Text, val positiveLabel: Text, val cancelLabel: Text, val onPositiveListener: DialogInterface.OnCancelListener, val onCancelListener: DialogInterface.OnCancelListener) : ViewCommand<VerifyCodeView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
    }

    inner class ShowMessage2Command(val message: Text, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<VerifyCodeView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessage1Command(val message: Int, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<VerifyCodeView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessageCommand(val message: String, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<VerifyCodeView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showMessage(message, onCancelListener)
        }
    }

    /**
     * Queued until a view runs it, carrying the Place passed to showNewGameActivity.
     */
    inner class ShowNewGameActivityCommand(val place: Place) : ViewCommand<VerifyCodeView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showNewGameActivity(place)
        }
    }

    inner class ShowMatchesActivityCommand : ViewCommand<VerifyCodeView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showMatchesActivity()
        }
    }

    inner class ShowTournamentsActivityCommand : ViewCommand<VerifyCodeView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showTournamentsActivity()
        }
    }

    /**
     * If this is changed to AddToEndSingleStrategy, the result is re-sent on every reattach.
     */
    inner class SetResultCommand(val success: Boolean) : ViewCommand<VerifyCodeView>("setResult", OneExecutionStateStrategy::class.java) {
        /**
         * A reattached view does not receive this again after it has run once.
         */
        override fun apply(view: VerifyCodeView) {
            view.setResult(success)
        }
    }

    /**
     * Queued until a view runs it once, then removed.
     */
    inner class FinishActivityCommand : ViewCommand<VerifyCodeView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.finishActivity()
        }
    }

    /**
     * A distinct class from the other three toolbar-title commands, so its latest instance is kept
     * next to theirs rather than replacing them.
     */
    inner class SetToolbarTitle3Command(val title: Int, val password: Int) : ViewCommand<VerifyCodeView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle2Command(val title: String, val password: String?) : ViewCommand<VerifyCodeView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle1Command(val titleResId: Int) : ViewCommand<VerifyCodeView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.setToolbarTitle(titleResId)
        }
    }

    inner class SetToolbarTitleCommand(val title: CharSequence) : ViewCommand<VerifyCodeView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * Replay passes the stored phone, which may be null, unchanged.
     */
    inner class SetPhoneCommand(val phone: String?) : ViewCommand<VerifyCodeView>("setPhone", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.setPhone(phone)
        }
    }

    /**
     * Under AddToEndSingleStrategy only the newest ShowErrorCommand stays queued.
     */
    inner class ShowErrorCommand(val text: Text?) : ViewCommand<VerifyCodeView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showError(text)
        }
    }

    inner class ShowResendButtonCommand(val isVisible: Boolean) : ViewCommand<VerifyCodeView>("showResendButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.showResendButton(isVisible)
        }
    }

    /**
     * Holds the seconds value from the latest setResendTime call. Each new call removes the older
     * instance from the queue.
     */
    inner class SetResendTimeCommand(val timeInSec: Long) : ViewCommand<VerifyCodeView>("setResendTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerifyCodeView) {
            view.setResendTime(timeInSec)
        }
    }
}
