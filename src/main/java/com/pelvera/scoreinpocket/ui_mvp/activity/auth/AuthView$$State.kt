/*
 * Records and forwards every AuthView call for a Moxy presenter, so a view that attaches later, or
 * reattaches after being recreated, still gets the state it should show. Each interface method
 * wraps its arguments in an inner ViewCommand. The command's strategy class decides how the shared
 * viewCommands queue keeps it. The method then calls the same method on each attached view and
 * lets the strategy update the queue again. The order matters: beforeApply must run first, so the
 * queue reflects a call even when no view is present.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth

import android.content.DialogInterface
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.AuthData
import com.pelvera.scoreinpocket.model.CountryCode
import com.pelvera.scoreinpocket.model.Place
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Inherits the attached views set and the viewCommands queue from MvpViewState, and every method
 * below shares them. A command left in the queue is applied to each view as it attaches, so what a
 * new view sees depends on the queue contents, not on the earlier live calls.
 */
class `AuthView$$State`: MvpViewState<AuthView>(), AuthView {
    /**
     * AddToEndSingleStrategy drops an earlier queued command of this same class before adding the
     * new one, so only the latest country code is replayed.
     */
    inner class SetCountryCodeCommand(val countryCode: CountryCode): ViewCommand<AuthView>("setCountryCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.setCountryCode(countryCode)
        }
    }

    override fun setCountryCode(countryCode: CountryCode) {
        val command = SetCountryCodeCommand(countryCode)
        // Runs before the view check so the strategy records the command even when no view is
        // attached. Moving the return above it would lose every call made while the screen is
        // detached, for example during a rotation.
        viewCommands.beforeApply(command)

        // With no views, the live call is skipped and afterApply does not run; the queued command
        // reaches the next view through replay instead.
        if (hasNotView()) {
            return
        }

        // Calls the view method directly rather than command.apply. Both pass the same arguments,
        // so the live path and the replay path give the view the same call.
        for (view in views) {
            view.setCountryCode(countryCode)
        }
        // Lets the strategy finish after the live delivery. For AddToEndSingleStrategy this leaves
        // the queue as it is, while the once-only strategies in this class use this step to drop
        // their command.
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy neither queues nor removes anything, so this screen opens only on views
     * attached at call time. A call made with no view attached is lost, and a reattached view
     * never sees it. restore may be null and is passed on unchanged.
     */
    inner class ShowSmsCodeScreenCommand(val authData: AuthData, val restore: Boolean?) : ViewCommand<AuthView>("showSmsCodeScreen", SkipStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showSmsCodeScreen(authData, restore)
        }
    }

    override fun showSmsCodeScreen(authData: AuthData, restore: Boolean?) {
        val command = ShowSmsCodeScreenCommand(authData, restore)
        viewCommands.beforeApply(command)

        // Nothing was kept for this call, so returning here discards it entirely.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSmsCodeScreen(authData, restore)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: with no view attached, setNextEnabled(false) then setNextEnabled(true) leaves one
     * SetNextEnabledCommand(true) in the queue, so an attaching view receives only true.
     */
    inner class SetNextEnabledCommand(val nextEnabled: Boolean) : ViewCommand<AuthView>("setNextEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.setNextEnabled(nextEnabled)
        }
    }

    override fun setNextEnabled(nextEnabled: Boolean) {
        val command = SetNextEnabledCommand(nextEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setNextEnabled(nextEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetPhoneNumberCommand(val phoneNumber: String) : ViewCommand<AuthView>("setPhoneNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.setPhoneNumber(phoneNumber)
        }
    }

    override fun setPhoneNumber(phoneNumber: String) {
        val command = SetPhoneNumberCommand(phoneNumber)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPhoneNumber(phoneNumber)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no data but is still kept once by AddToEndSingleStrategy. A request made while
     * detached is replayed on every later attach, and repeated requests leave a single entry.
     */
    inner class RequestHintCommand : ViewCommand<AuthView>("requestHint", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.requestHint()
        }
    }

    override fun requestHint() {
        val command = RequestHintCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.requestHint()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like requestHint, one entry stays queued, so each attaching view gets setInputFocus again.
     */
    inner class SetInputFocusCommand : ViewCommand<AuthView>("setInputFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.setInputFocus()
        }
    }

    override fun setInputFocus() {
        val command = SetInputFocusCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setInputFocus()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four setToolbarTitle commands share a tag but are distinct classes, and
     * AddToEndSingleStrategy matches by class. Each overload therefore keeps its own latest entry,
     * and all of them replay in the order they were last called. Example: a CharSequence title
     * followed by a resource-id title leaves both queued, with the CharSequence one first.
     */
    inner class SetToolbarTitleCommand(val title: CharSequence) : ViewCommand<AuthView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.setToolbarTitle(title)
        }
    }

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

    /**
     * Replaced in the queue only by a later Int-title call, not by any of the other
     * setToolbarTitle overloads.
     */
    inner class SetToolbarTitle1Command(val titleResId: Int) : ViewCommand<AuthView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.setToolbarTitle(titleResId)
        }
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
     * Holds the String pair as given, including a null password, and replays it on each attach
     * until another call of this overload replaces it.
     */
    inner class SetToolbarTitle2Command(val title: String, val password: String?) : ViewCommand<AuthView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.setToolbarTitle(title, password)
        }
    }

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

    /**
     * Both values are Int; this overload also keeps its own queued entry, separate from the other
     * three.
     */
    inner class SetToolbarTitle3Command(val title: Int, val password: Int) : ViewCommand<AuthView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.setToolbarTitle(title, password)
        }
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
     * Not queued, so finishing happens only on views attached at the time of the call. With none
     * attached, the request is dropped and does not finish a view that appears later.
     */
    inner class FinishActivityCommand : ViewCommand<AuthView>("finishActivity", SkipStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.finishActivity()
        }
    }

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
     * OneExecutionStateStrategy queues the result and removes it once a view has received it, so a
     * later attach does not deliver it a second time.
     */
    inner class SetResultCommand(val success: Boolean) : ViewCommand<AuthView>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.setResult(success)
        }
    }

    /**
     * The view is called first, and only then does afterApply remove the queued SetResultCommand.
     * If no view is attached, the early return keeps the command queued for the next attach.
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
     * Like the other show*Activity and open* commands, this runs once, on the attached view or the
     * next one, and then leaves the queue, so a reattached view does not run it again.
     */
    inner class ShowTournamentsActivityCommand : ViewCommand<AuthView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showTournamentsActivity()
        }
    }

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

    inner class ShowMatchesActivityCommand : ViewCommand<AuthView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showMatchesActivity()
        }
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
     * The Place stays in the command until a view receives it, so a call made while detached still
     * opens the new game screen with that place on the next attach.
     */
    inner class ShowNewGameActivityCommand(val place: Place) : ViewCommand<AuthView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showNewGameActivity(place)
        }
    }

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
     * Every message command, including hideMessage, uses the tag tag_message with
     * AddToEndSingleTagStrategy, which removes the queued command with that tag before adding the
     * new one. As a result, at most one message command is queued at a time, whichever overload
     * made it.
     */
    inner class ShowMessageCommand(val message: String, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<AuthView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showMessage(message, onCancelListener)
        }
    }

    override fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?) {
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

    /**
     * An Int message replaces a queued String or Text message, unlike the toolbar overloads.
     */
    inner class ShowMessage1Command(val message: Int, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<AuthView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showMessage(message, onCancelListener)
        }
    }

    override fun showMessage(message: Int, onCancelListener: DialogInterface.OnCancelListener?) {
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

    inner class ShowMessage2Command(val message: Text, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<AuthView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showMessage(message, onCancelListener)
        }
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
     * The two listeners are kept for as long as this command stays queued, and they are handed to
     * each view that receives the replay.
     */
    inner class ShowMessage3Command(val title: Text?, val message: Text, val positiveLabel: Text, val cancelLabel: Text, val onPositiveListener: DialogInterface.OnCancelListener, val onCancelListener: DialogInterface.OnCancelListener) : ViewCommand<AuthView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
    }

    override fun showMessage(title: Text?, message: Text, positiveLabel: Text, cancelLabel: Text, onPositiveListener: DialogInterface.OnCancelListener, onCancelListener: DialogInterface.OnCancelListener) {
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
     * Example: with no view attached, showMessage(text, null) then hideMessage() leaves only
     * HideMessageCommand queued. An attaching view never sees the message and just gets
     * hideMessage().
     */
    inner class HideMessageCommand : ViewCommand<AuthView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.hideMessage()
        }
    }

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
     * The String and Int toast commands are different classes. Each toast is shown once, on the
     * attached view or the next one, and not again on a later attach.
     */
    inner class ShowToastCommand(val message: String, val gravity: Int, val duration: Int) : ViewCommand<AuthView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showToast(message, gravity, duration)
        }
    }

    /**
     * The message, gravity and duration go to the view unchanged; nothing here checks the gravity
     * or duration values.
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

    inner class ShowToast1Command(val message: Int, val gravity: Int, val duration: Int) : ViewCommand<AuthView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showToast(message, gravity, duration)
        }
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

    /**
     * Example: with no view attached, showProgressDialog(), hideProgressDialog(),
     * showProgressDialog() leaves hide then show in the queue, because the second show removes
     * only the first. An attaching view ends with the dialog shown. The String and Int variants
     * are separate classes, so the no-argument call does not remove them.
     */
    inner class ShowProgressDialogCommand : ViewCommand<AuthView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showProgressDialog()
        }
    }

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

    inner class ShowProgressDialog1Command(val message: String) : ViewCommand<AuthView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showProgressDialog(message)
        }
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

    inner class ShowProgressDialog2Command(val message: Int) : ViewCommand<AuthView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showProgressDialog(message)
        }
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
     * A hide call does not clear pending show entries of any variant; only the replay order
     * decides the dialog's final state.
     */
    inner class HideProgressDialogCommand : ViewCommand<AuthView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.hideProgressDialog()
        }
    }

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
     * The latest visibility is kept and replayed on each attach.
     */
    inner class SetBackButtonVisibleCommand(val visible: Boolean) : ViewCommand<AuthView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.setBackButtonVisible(visible)
        }
    }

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

    /**
     * Pending navigation commands of different kinds all stay queued and run in call order on the
     * next attach.
     */
    inner class ShowLeadActivityCommand : ViewCommand<AuthView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showLeadActivity()
        }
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

    /**
     * Queued like the other navigation commands until a view gets it once, so the start screen
     * opens once, also when the call comes while no view is attached.
     */
    inner class ShowStartActivityCommand : ViewCommand<AuthView>("showStartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showStartActivity()
        }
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

    inner class ShowAuthActivityCommand : ViewCommand<AuthView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showAuthActivity()
        }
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

    inner class OpenStoreCommand : ViewCommand<AuthView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.openStore()
        }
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

    /**
     * Delivered once, like openStore, so a later view does not run openTelegram again when it
     * attaches.
     */
    inner class OpenTelegramCommand : ViewCommand<AuthView>("openTelegram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.openTelegram()
        }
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
}
