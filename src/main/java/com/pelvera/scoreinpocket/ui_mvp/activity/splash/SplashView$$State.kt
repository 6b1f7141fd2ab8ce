/*
 * Records each SplashView call as a command object and passes it to the attached views, so Moxy
 * can replay queued calls to a view that attaches later. Each override builds its command and lets
 * viewCommands apply that command's strategy to the queue. It returns early when no view is
 * attached; otherwise it calls the same method on every attached view and then runs afterApply.
 * The strategy class given to each command decides whether a call is dropped, kept until delivered
 * once, or kept only as the latest of its kind. The strategies used here match the annotations on
 * SplashView.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.splash

import android.content.DialogInterface

import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Place

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements SplashView itself, so callers can invoke view methods on it whether or not a real
 * view is attached. Real views are held in the inherited views set, and pending commands in the
 * inherited viewCommands queue.
 */
class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

    /**
     * All six animation values are stored in the command. A view that attaches before the command
     * is delivered still runs the animation with the same rotation, pivot, alpha and duration.
     */
    override fun showLogoAnimation(
        rotateFromDegrees: Float,
        rotateToDegrees: Float,
        pivotXYValue: Float,
        fromAlpha: Float,
        toAlpha: Float,
        duration: Long
    ) {
        val command = ShowLogoAnimationCommand(
            rotateFromDegrees, rotateToDegrees,
            pivotXYValue, fromAlpha, toAlpha, duration
        )
        // beforeApply must run before the view check, because this call is what puts the command
        // into the queue under its strategy. With no view attached, this OneExecutionStateStrategy
        // command is then still waiting when a view attaches. Moving this line below the early
        // return would lose the call.
        viewCommands.beforeApply(command)

        // When no view is attached the method stops here and afterApply does not run, so the
        // queued command is not yet counted as delivered.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the call directly with the original arguments, not through
        // command.apply; both paths end in the same view method.
        views.forEach { it.showLogoAnimation(rotateFromDegrees, rotateToDegrees, pivotXYValue,
            fromAlpha, toAlpha, duration) }
        // afterApply lets the strategy react to delivery; under OneExecutionStateStrategy this
        // removes the command, so it fires once in total.
        viewCommands.afterApply(command)
    }

    /**
     * The push token travels inside the command. If no view is attached yet, the first view that
     * attaches receives this token, and only once.
     */
    override fun startSubscribeNotificationService(pushToken: String) {
        val command = StartSubscribeNotificationServiceCommand(pushToken)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.startSubscribeNotificationService(pushToken) }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy leaves the queue untouched, so this call reaches only the views attached right
     * now. If none is attached, the call is lost and is not replayed later. showLeadScreen,
     * showLoginScreen, showAboutScreen, requestPermission and finishActivity behave the same way.
     */
    override fun showTournamentsScreen() {
        val command = ShowTournamentsScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showTournamentsScreen() }
        viewCommands.afterApply(command)
    }

    override fun showLeadScreen() {
        val command = ShowLeadScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLeadScreen() }
        viewCommands.afterApply(command)
    }

    override fun showLoginScreen() {
        val command = ShowLoginScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoginScreen() }
        viewCommands.afterApply(command)
    }

    override fun showAboutScreen() {
        val command = ShowAboutScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showAboutScreen() }
        viewCommands.afterApply(command)
    }

    override fun requestPermission() {
        val command = RequestPermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.requestPermission() }
        viewCommands.afterApply(command)
    }

    override fun showSurvey() {
        val command = ShowSurveyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSurvey() }
        viewCommands.afterApply(command)
    }

    override fun showNotificationRequestDialog() {
        val command = ShowNotificationRequestDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showNotificationRequestDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * The duration is kept with the command until a view receives it, after which the command
     * leaves the queue.
     */
    override fun startTransition(duration: Long) {
        val command = StartTransitionCommand(duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.startTransition(duration) }
        viewCommands.afterApply(command)
    }

    /**
     * Each of the four setToolbarTitle overloads has its own command class under
     * AddToEndSingleStrategy, which removes an earlier queued command of the same class before
     * appending the new one. Two calls with a CharSequence leave only the second queued. A
     * CharSequence title followed by a resource id leaves both queued, and a reattached view
     * replays them in call order, ending on the resource title.
     */
    override fun setToolbarTitle(title: CharSequence) {
        val command = SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setToolbarTitle(title) }
        viewCommands.afterApply(command)
    }

    /**
     * titleResId is stored and passed on as an Int unchanged; resolving it is left to the view.
     */
    override fun setToolbarTitle(titleResId: Int) {
        val command = SetToolbarTitle1Command(titleResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setToolbarTitle(titleResId) }
        viewCommands.afterApply(command)
    }

    /**
     * password may be null; the command stores it as given and passes it on unchanged.
     */
    override fun setToolbarTitle(title: String, password: String?) {
        val command = SetToolbarTitle2Command(title, password)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setToolbarTitle(title, password) }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: Int, password: Int) {
        val command = SetToolbarTitle3Command(title, password)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setToolbarTitle(title, password) }
        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy, a finish requested while no view is attached is not carried over to the
     * next view.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.finishActivity() }
        viewCommands.afterApply(command)
    }

    /**
     * The success flag waits in the queue until one view receives it. A result set while detached
     * still reaches the next attached view, and a later attach does not set it again.
     */
    override fun setResult(success: Boolean) {
        val command = SetResultCommand(success)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setResult(success) }
        viewCommands.afterApply(command)
    }

    override fun showTournamentsActivity() {
        // OneExecutionStateStrategy drops this command from the queue once it is delivered, so a
        // newly attached view does not receive it again. The other activity-opening commands and
        // openStore and openTelegram behave the same way.
        val command = ShowTournamentsActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showTournamentsActivity() }
        viewCommands.afterApply(command)
    }

    override fun showMatchesActivity() {
        val command = ShowMatchesActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMatchesActivity() }
        viewCommands.afterApply(command)
    }

    override fun showNewGameActivity(place: Place) {
        val command = ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showNewGameActivity(place) }
        viewCommands.afterApply(command)
    }

    /**
     * All four showMessage overloads and hideMessage share the tag tag_message under
     * AddToEndSingleTagStrategy, which removes any queued command with that tag before appending.
     * The queue therefore holds at most one message command. For example, showMessage followed by
     * hideMessage leaves only the hide, so a reattached view does not reopen a dialog that was
     * already dismissed.
     */
    override fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessageCommand(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(message, onCancelListener) }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: Int, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessage1Command(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(message, onCancelListener) }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: Text, onCancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowMessage2Command(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(message,onCancelListener) }
        viewCommands.afterApply(command)
    }

    override fun showMessage(title: Text?,
                             message: Text,
                             positiveLabel: Text,
                             cancelLabel: Text,
                             onPositiveListener: DialogInterface.OnCancelListener,
                             onCancelListener: DialogInterface.OnCancelListener) {
        val command = ShowMessage3Command(title, message, positiveLabel, cancelLabel,
            onPositiveListener, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(title, message, positiveLabel, cancelLabel,
            onPositiveListener, onCancelListener) }
        viewCommands.afterApply(command)
    }

    /**
     * Because hideMessage stays queued under the shared tag, a view that attaches later also
     * receives it, until a later showMessage call replaces it.
     */
    override fun hideMessage() {
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideMessage() }
        viewCommands.afterApply(command)
    }

    /**
     * Toasts stay queued only until their first delivery, so a toast raised while detached appears
     * once on the next attached view.
     */
    override fun showToast(message: String, gravity: Int, duration: Int) {
        val command = ShowToastCommand(message, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showToast(message, gravity, duration) }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: Int, gravity: Int, duration: Int) {
        val command = ShowToast1Command(message, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showToast(message, gravity, duration) }
        viewCommands.afterApply(command)
    }

    /**
     * The showProgressDialog overloads and hideProgressDialog each use a distinct command class,
     * so AddToEndSingleStrategy replaces only repeats of the same class. Show then hide leaves
     * both queued in that order, and a reattached view shows and then hides the dialog. Show,
     * hide, show leaves hide followed by the second show, so the replay ends with the dialog
     * shown.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgressDialog() }
        viewCommands.afterApply(command)
    }

    override fun showProgressDialog(message: String) {
        val command = ShowProgressDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgressDialog(message) }
        viewCommands.afterApply(command)
    }

    override fun showProgressDialog(message: Int) {
        val command = ShowProgressDialog2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgressDialog(message) }
        viewCommands.afterApply(command)
    }

    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideProgressDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * A new command of this class replaces the older one, so only the latest visibility value is
     * queued and a reattached view gets that value.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        val command = SetBackButtonVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setBackButtonVisible(visible) }
        viewCommands.afterApply(command)
    }

    override fun showLeadActivity() {
        val command = ShowLeadActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLeadActivity() }
        viewCommands.afterApply(command)
    }

    override fun showStartActivity() {
        val command = ShowStartActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showStartActivity() }
        viewCommands.afterApply(command)
    }

    override fun showAuthActivity() {
        val command = ShowAuthActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showAuthActivity() }
        viewCommands.afterApply(command)
    }

    override fun openStore() {
        val command = OpenStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openStore() }
        viewCommands.afterApply(command)
    }

    override fun openTelegram() {
        val command = OpenTelegramCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openTelegram() }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments of one showLogoAnimation call; apply replays them on a view that
     * attaches while the command is still queued. The first ViewCommand argument is the tag that
     * tag-based strategies compare; the second is the strategy class.
     */
    inner class ShowLogoAnimationCommand(
        val rotateFromDegrees: Float,
        val rotateToDegrees: Float,
        val pivotXYValue: Float,
        val fromAlpha: Float,
        val toAlpha: Float,
        val duration: Long
    ) :
        ViewCommand<SplashView>(
            "showLogoAnimation",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SplashView) {
            view.showLogoAnimation(
                rotateFromDegrees, rotateToDegrees,
                pivotXYValue, fromAlpha, toAlpha, duration
            )
        }
    }

    /**
     * Keeps the push token as a property of the queued command until the command is delivered.
     */
    inner class StartSubscribeNotificationServiceCommand(val pushToken: String) :
        ViewCommand<SplashView>(
            "startSubscribeNotificationService",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SplashView) {
            view.startSubscribeNotificationService(pushToken)
        }
    }

    /**
     * Under SkipStrategy this command is never stored. It is still created and passed through
     * beforeApply, so the strategy, not the calling method, decides that it is dropped.
     */
    inner class ShowTournamentsScreenCommand :
        ViewCommand<SplashView>("showTournamentsScreen", SkipStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showTournamentsScreen()
        }
    }

    inner class ShowLeadScreenCommand :
        ViewCommand<SplashView>("showLeadScreen", SkipStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showLeadScreen()
        }
    }

    inner class ShowLoginScreenCommand :
        ViewCommand<SplashView>("showLoginScreen", SkipStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showLoginScreen()
        }
    }

    inner class ShowAboutScreenCommand :
        ViewCommand<SplashView>("showAboutScreen", SkipStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showAboutScreen()
        }
    }

    inner class RequestPermissionCommand :
        ViewCommand<SplashView>("requestPermission", SkipStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.requestPermission()
        }
    }

    inner class ShowSurveyCommand :
        ViewCommand<SplashView>("showSurvey", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showSurvey()
        }
    }

    inner class ShowNotificationRequestDialogCommand :
        ViewCommand<SplashView>("showNotificationRequestDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showNotificationRequestDialog()
        }
    }

    inner class StartTransitionCommand(val duration: Long) :
        ViewCommand<SplashView>("startTransition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.startTransition(duration)
        }
    }

    inner class SetToolbarTitleCommand(val title: CharSequence) :
        ViewCommand<SplashView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.setToolbarTitle(title)
        }

    }

    inner class SetToolbarTitle1Command(val titleResId: Int) :
        ViewCommand<SplashView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.setToolbarTitle(titleResId)
        }

    }

    inner class SetToolbarTitle2Command(val title: String, val password: String?) :
        ViewCommand<SplashView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.setToolbarTitle(title, password)
        }

    }

    inner class SetToolbarTitle3Command(val title: Int, val password: Int) :
        ViewCommand<SplashView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.setToolbarTitle(title, password)
        }

    }

    inner class FinishActivityCommand :
        ViewCommand<SplashView>("finishActivity", SkipStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.finishActivity()
        }

    }

    /**
     * success is captured at call time, and apply hands that same value to the view even if the
     * view attaches later.
     */
    inner class SetResultCommand(val success: Boolean) :
        ViewCommand<SplashView>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.setResult(success)
        }

    }

    inner class ShowTournamentsActivityCommand :
        ViewCommand<SplashView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showTournamentsActivity()
        }

    }

    inner class ShowMatchesActivityCommand :
        ViewCommand<SplashView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showMatchesActivity()
        }

    }

    inner class ShowNewGameActivityCommand(val place: Place) :
        ViewCommand<SplashView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showNewGameActivity(place)
        }

    }

    /**
     * message here is a raw String, while the other message commands take a resource id or Text.
     * All four carry the same tag and therefore replace one another in the queue.
     */
    inner class ShowMessageCommand(val message: String,
                                   val onCancelListener: DialogInterface.OnCancelListener?) :
        ViewCommand<SplashView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showMessage(message, onCancelListener)
        }

    }

    inner class ShowMessage1Command(val message: Int,
                                    val onCancelListener: DialogInterface.OnCancelListener?) :
        ViewCommand<SplashView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showMessage(message, onCancelListener)
        }

    }

    inner class ShowMessage2Command(val message: Text,
                                    val onCancelListener: DialogInterface.OnCancelListener?) :
        ViewCommand<SplashView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showMessage(message, onCancelListener)
        }

    }

    /**
     * Only title is nullable. Both listeners, including the positive one, are OnCancelListener,
     * and the command holds references to them for as long as it stays queued.
     */
    inner class ShowMessage3Command(val title: Text?,
                                    val message: Text,
                                    val positiveLabel: Text,
                                    val cancelLabel: Text,
                                    val onPositiveListener: DialogInterface.OnCancelListener,
                                    val onCancelListener: DialogInterface.OnCancelListener) :
        ViewCommand<SplashView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showMessage(title, message, positiveLabel, cancelLabel,
                onPositiveListener, onCancelListener)
        }
    }

    /**
     * Carries no data. Its only effect on the queue comes through the shared tag, where it
     * displaces a pending message command.
     */
    inner class HideMessageCommand :
        ViewCommand<SplashView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.hideMessage()
        }

    }

    /**
     * Each toast leaves the queue once it is shown, so a newly attached view does not show it
     * again.
     */
    inner class ShowToastCommand(val message: String, val gravity: Int, val duration: Int) :
        ViewCommand<SplashView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showToast(message, gravity, duration)
        }
    }

    /**
     * OneExecutionStateStrategy does not drop duplicates, so several toasts raised while detached
     * are all queued and shown one after another on the next attached view.
     */
    inner class ShowToast1Command(val message: Int, val gravity: Int, val duration: Int) :
        ViewCommand<SplashView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showToast(message, gravity, duration)
        }
    }

    /**
     * A later ShowProgressDialog1Command or ShowProgressDialog2Command does not remove this
     * command, since each is its own class.
     */
    inner class ShowProgressDialogCommand :
        ViewCommand<SplashView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showProgressDialog()
        }

    }

    inner class ShowProgressDialog1Command(val message: String) :
        ViewCommand<SplashView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showProgressDialog(message)
        }

    }

    inner class ShowProgressDialog2Command(val message: Int) :
        ViewCommand<SplashView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showProgressDialog(message)
        }

    }

    /**
     * This command is not paired with the show commands in the queue: it replaces only an earlier
     * HideProgressDialogCommand, so replay order decides whether a reattached view ends with the
     * dialog shown or hidden.
     */
    inner class HideProgressDialogCommand :
        ViewCommand<SplashView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.hideProgressDialog()
        }

    }

    inner class SetBackButtonVisibleCommand(val visible: Boolean) :
        ViewCommand<SplashView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.setBackButtonVisible(visible)
        }

    }

    /**
     * Queued activity launches are not collapsed. showLeadActivity followed by showStartActivity
     * while detached replays both, in that order, on the next view.
     */
    inner class ShowLeadActivityCommand :
        ViewCommand<SplashView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showLeadActivity()
        }

    }

    inner class ShowStartActivityCommand :
        ViewCommand<SplashView>("showStartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showStartActivity()
        }

    }

    inner class ShowAuthActivityCommand :
        ViewCommand<SplashView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showAuthActivity()
        }

    }

    /**
     * Carries no arguments. If openStore is called several times while no view is attached, each
     * call is queued separately, so the next view runs all of them in order.
     */
    inner class OpenStoreCommand :
        ViewCommand<SplashView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.openStore()
        }

    }

    inner class OpenTelegramCommand :
        ViewCommand<SplashView>("openTelegram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.openTelegram()
        }

    }
}
