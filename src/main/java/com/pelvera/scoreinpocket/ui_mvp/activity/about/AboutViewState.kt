/*
 * Records each AboutView call a presenter makes, forwards it to the views attached now, and keeps
 * what a view attached later must still receive. Each override wraps its arguments in a matching
 * inner command. The viewCommands queue then stores or drops that command by its strategy, every
 * attached view is called directly, and afterApply lets the strategy finish with the command.
 * Skipped calls are never stored. One-shot calls stay until run once. Single calls replace an
 * earlier command of the same class, or of the same tag under the tag strategy. The inner commands
 * keep the arguments so that their apply can replay the call on a view restored later.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.about

import android.content.DialogInterface

import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Place

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `AboutView$$State` : MvpViewState<AboutView>(), AboutView {
    /**
     * Under SkipStrategy, beforeApply stores nothing, so with no view attached the email call is
     * lost. A view attached later never sees it.
     */
    override fun startEmailIntent(email: Int, theme: Int) {
        val command = StartEmailIntentCommand(email, theme)
        // beforeApply runs before the attach check so the command is queued even when no view is
        // present. Placing it after the return would lose the replay of one-shot and single
        // commands.
        viewCommands.beforeApply(command)
        // With no view attached, the loop and afterApply are skipped, and the queued command waits
        // for the next attach.
        if (hasNotView()) return

        for (view in views) {
            view.startEmailIntent(email, theme)
        }

        // afterApply runs only after delivery. For a one-shot command it takes the command out of
        // the queue. For a single command it leaves the command in place for later attaches.
        viewCommands.afterApply(command)
    }

    override fun showInBrowser(link: Int) {
        // One-shot: if no view is attached, the link stays queued and opens once on the next
        // attach.
        val command = ShowInBrowserCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showInBrowser(link)
        }

        viewCommands.afterApply(command)
    }

    override fun setDeleteEnabled(show: Boolean) {
        // Only the latest value stays queued. setDeleteEnabled(true) followed by
        // setDeleteEnabled(false) leaves one SetDeleteEnabledCommand(false), and that is what a
        // reattached view receives.
        val command = SetDeleteEnabledCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setDeleteEnabled(show)
        }

        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: CharSequence) {
        // The four setToolbarTitle overloads use four command classes, and the single strategy
        // replaces by class only. After setToolbarTitle("A") and then the Int overload, both
        // commands stay queued and replay in that order, so the Int title ends up shown.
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
        // The nullable password is stored in the command as given and replayed as given, including
        // null.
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

    override fun finishActivity() {
        // Skipped, not stored: the finish reaches only views attached at this moment. A view that
        // attaches later is not finished by a replay.
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.finishActivity()
        }

        viewCommands.afterApply(command)
    }

    override fun setResult(success: Boolean) {
        // One-shot, unlike finish. Calling setResult(true) and then finishActivity() with no view
        // attached keeps the result queued for the next attach but loses the finish.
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
        // If several navigation calls arrive while no view is attached, all of them stay queued.
        // On the next attach they run once each, in call order.
        val command = ShowMatchesActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMatchesActivity()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the Place reference and passes it unchanged when it is delivered. A null
     * place is forwarded as is.
     */
    override fun showNewGameActivity(place: Place) {
        val command = ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNewGameActivity(place)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?) {
        // All four showMessage overloads and hideMessage share the tag tag_message under
        // AddToEndSingleTagStrategy. Each new message command removes any queued one, whichever
        // overload created it, so only the last stays for reattach.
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
        // Example: showMessage(text) followed by hideMessage() while detached leaves only the hide
        // command. The reattached view is told to hide and never shows that text.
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
        // The title may be null. Both listeners are held by this command until a later message
        // command with the same tag replaces it.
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

    override fun showToast(message: String, gravity: Int, duration: Int) {
        val command = ShowToastCommand(message, gravity, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showToast(message, gravity, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: Int, gravity: Int, duration: Int) {
        val command = ShowToast1Command(message, gravity, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showToast(message, gravity, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgressDialog() {
        // Progress commands use AddToEndSingleStrategy, so a new ShowProgressDialogCommand removes
        // only an earlier ShowProgressDialogCommand and moves to the end of the queue.
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showProgressDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgressDialog(message: String) {
        // ShowProgressDialog1Command is its own class. After showProgressDialog("x") and then
        // showProgressDialog(5), both stay queued and replay in that order.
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
        // The hide command does not remove a queued show because its class differs. The sequence
        // show, hide, show leaves hide followed by the later show, so a reattached view ends with
        // the dialog shown.
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hideProgressDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun setBackButtonVisible(visible: Boolean) {
        // Single per class: a reattached view gets only the last visibility passed here.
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
        // One-shot like the other screen changes: the auth screen opens once, on the attached view
        // or the next one to attach.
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
     * Like the other navigation, store and messenger commands here, this runs once, on the attached
     * view or the next one, and then leaves the queue, so a reattached view does not run it again.
     */
    inner class OpenTelegramCommand : ViewCommand<AboutView>(
        "openTelegram",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.openTelegram()
        }
    }

    inner class OpenStoreCommand : ViewCommand<AboutView>(
        "openStore",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.openStore()
        }
    }

    inner class ShowAuthActivityCommand : ViewCommand<AboutView>(
        "showAuthActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showAuthActivity()
        }
    }

    inner class ShowStartActivityCommand : ViewCommand<AboutView>(
        "showStartActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showStartActivity()
        }
    }

    inner class ShowLeadActivityCommand : ViewCommand<AboutView>(
        "showLeadActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showLeadActivity()
        }
    }

    /**
     * The flag is fixed when the command is created. A later setBackButtonVisible call replaces
     * this command instead of changing it.
     */
    inner class SetBackButtonVisibleCommand(
        val visible: Boolean
    ) : ViewCommand<AboutView>(
        "setBackButtonVisible",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.setBackButtonVisible(visible)
        }
    }

    inner class HideProgressDialogCommand : ViewCommand<AboutView>(
        "hideProgressDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.hideProgressDialog()
        }
    }

    /**
     * Shares the tag showProgressDialog with the other two progress commands.
     * AddToEndSingleStrategy matches by class, not tag, so the shared tag does not make them
     * replace each other.
     */
    inner class ShowProgressDialog2Command(
        val message: Int
    ) : ViewCommand<AboutView>(
        "showProgressDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialog1Command(
        val message: String
    ) : ViewCommand<AboutView>(
        "showProgressDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showProgressDialog(message)
        }
    }

    inner class ShowProgressDialogCommand : ViewCommand<AboutView>(
        "showProgressDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showProgressDialog()
        }
    }

    /**
     * ShowToastCommand and ShowToast1Command are separate classes. Each toast is shown once, on the
     * attached view or the next one, and not again on a later attach.
     */
    inner class ShowToast1Command(
        val message: Int,
        val gravity: Int,
        val duration: Int
    ) : ViewCommand<AboutView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showToast(message, gravity, duration)
        }
    }

    inner class ShowToastCommand(
        val message: String,
        val gravity: Int,
        val duration: Int
    ) : ViewCommand<AboutView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showToast(message, gravity, duration)
        }
    }

    /**
     * Its tag matches the show-message commands, which is what lets the tag strategy clear a
     * queued dialog when hideMessage is called.
     */
    inner class HideMessageCommand : ViewCommand<AboutView>(
        "tag_message",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.hideMessage()
        }
    }

    /**
     * Holds all six arguments so that a replay rebuilds the same two-button dialog, with the
     * listeners it was created with.
     */
    inner class ShowMessage3Command(
        val title: Text?,
        val message: Text,
        val positiveLabel: Text,
        val cancelLabel: Text,
        val onPositiveListener: DialogInterface.OnCancelListener,
        val onCancelListener: DialogInterface.OnCancelListener
    ) : ViewCommand<AboutView>(
        "tag_message",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
    }

    /**
     * The message is a Text and the listener is optional. It takes the same tag_message slot as
     * the other message commands.
     */
    inner class ShowMessage2Command(
        val message: Text,
        val onCancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AboutView>(
        "tag_message",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessage1Command(
        val message: Int,
        val onCancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AboutView>(
        "tag_message",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showMessage(message, onCancelListener)
        }
    }

    inner class ShowMessageCommand(
        val message: String,
        val onCancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AboutView>(
        "tag_message",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showMessage(message, onCancelListener)
        }
    }

    /**
     * One-shot: the stored place is delivered to a single view attach and then dropped from the
     * queue.
     */
    inner class ShowNewGameActivityCommand(
        val place: Place
    ) : ViewCommand<AboutView>(
        "showNewGameActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showNewGameActivity(place)
        }
    }

    inner class ShowMatchesActivityCommand : ViewCommand<AboutView>(
        "showMatchesActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showMatchesActivity()
        }
    }

    inner class ShowTournamentsActivityCommand : ViewCommand<AboutView>(
        "showTournamentsActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showTournamentsActivity()
        }
    }

    /**
     * The success flag is fixed at creation. Under the one-shot strategy it is removed once any
     * view has received it.
     */
    inner class SetResultCommand(
        val success: Boolean
    ) : ViewCommand<AboutView>(
        "setResult",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.setResult(success)
        }
    }

    inner class FinishActivityCommand : ViewCommand<AboutView>(
        "finishActivity",
        SkipStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.finishActivity()
        }
    }

    /**
     * Both values are Ints, and the command class differs from the other toolbar commands, so it
     * replaces only an earlier call of this same overload.
     */
    inner class SetToolbarTitle3Command(
        val title: Int,
        val password: Int
    ) : ViewCommand<AboutView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.setToolbarTitle(title, password)
        }
    }

    /**
     * Keeps the String title and the nullable password for replay under the single-per-class rule.
     */
    inner class SetToolbarTitle2Command(
        val title: String,
        val password: String?
    ) : ViewCommand<AboutView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.setToolbarTitle(title, password)
        }
    }

    inner class SetToolbarTitle1Command(
        val titleResId: Int
    ) : ViewCommand<AboutView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.setToolbarTitle(titleResId)
        }
    }

    inner class SetToolbarTitleCommand(
        val title: CharSequence
    ) : ViewCommand<AboutView>(
        "setToolbarTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.setToolbarTitle(title)
        }
    }

    /**
     * Replays the stored flag to each newly attached view until a later setDeleteEnabled call
     * replaces this command.
     */
    inner class SetDeleteEnabledCommand(
        val show: Boolean
    ) : ViewCommand<AboutView>(
        "setDeleteEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.setDeleteEnabled(show)
        }
    }

    /**
     * The Int link is kept until one view has received it, then the command leaves the queue.
     */
    inner class ShowInBrowserCommand(
        val link: Int
    ) : ViewCommand<AboutView>(
        "showInBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.showInBrowser(link)
        }
    }

    /**
     * Both Ints are kept only while the call is being delivered. SkipStrategy never adds this
     * command to the queue for replay.
     */
    inner class StartEmailIntentCommand(
        val email: Int,
        val theme: Int
    ) : ViewCommand<AboutView>(
        "startEmailIntent",
        SkipStrategy::class.java
    ) {
        override fun apply(view: AboutView) {
            view.startEmailIntent(email, theme)
        }
    }
}
