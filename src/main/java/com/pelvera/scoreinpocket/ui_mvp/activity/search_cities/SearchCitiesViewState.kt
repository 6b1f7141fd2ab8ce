/*
 * Buffers and forwards every SearchCitiesView call through Moxy. Each method wraps its arguments
 * in a ViewCommand, lets that command's strategy place it in viewCommands, sends the call to every
 * attached view, and then runs the strategy's afterApply. When no view is attached the method
 * returns before afterApply, so a stored command waits to be replayed on the next attach. The
 * strategy named by each command class decides what survives: AddToEndSingleStrategy keeps only
 * the newest command of that class, AddToEndSingleTagStrategy keeps only the newest with the same
 * tag, OneExecutionStateStrategy drops a command once it has reached a view, and SkipStrategy
 * never stores it.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_cities

import android.content.DialogInterface
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.City
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.model.Place
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Extends MvpViewState for the attached views set and the viewCommands history, and implements
 * SearchCitiesView so callers can use it in place of the view itself.
 */
class `SearchCitiesView$$State` : MvpViewState<SearchCitiesView>(), SearchCitiesView {

    /**
     * A newer call drops the earlier SetCitiesListCommand from history, so a view that attaches
     * later sees only the last list and filter given here.
     */
    override fun setCitiesList(list: List<City>, filter: Filter) {
        val command = SetCitiesListCommand(list, filter)
        // beforeApply has to run before the attach check so the command is recorded even with no
        // view present; for AddToEndSingleStrategy it first removes the older command of the same
        // class and then appends this one. Example: setCitiesList(a, f1) then setCitiesList(b, f2)
        // with no view leaves only the b command to replay.
        viewCommands.beforeApply(command)
        // hasNotView is true when the views set is null or empty. Returning here skips afterApply,
        // which matters for one-execution commands: they stay in history until a view attaches and
        // receives them.
        if (hasNotView()) return
        // Attached views get the call directly rather than through the command's apply; the
        // history entry exists only for views that attach later.
        views.forEach { view -> view.setCitiesList(list, filter) }
        // For AddToEndSingleStrategy afterApply does nothing, so the command stays in history and
        // is replayed on every later attach.
        viewCommands.afterApply(command)
    }

    /**
     * The filter and notifyData flag are stored together in one entry, so a replay repeats the
     * last notifyData value as well as the last filter.
     */
    override fun setFilter(filter: Filter, notifyData: Boolean) {
        val command = SetFilterCommand(filter, notifyData)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setFilter(filter, notifyData) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flag survives: setNeedHeader(true) followed by setNeedHeader(false) leaves
     * just false to replay.
     */
    override fun setNeedHeader(needHeader: Boolean) {
        val command = SetNeedHeaderCommand(needHeader)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setNeedHeader(needHeader) }
        viewCommands.afterApply(command)
    }

    /**
     * This and notifyHeader are separate command classes, so each keeps its own latest entry and
     * neither replaces the other.
     */
    override fun notifyAllBesidesHeader(filter: Filter) {
        val command = NotifyAllBesidesHeaderCommand(filter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.notifyAllBesidesHeader(filter) }
        viewCommands.afterApply(command)
    }

    /**
     * Because beforeApply removes the old entry and appends the new one, replay follows the order
     * of the most recent calls. Example: notifyHeader(f1), notifyAllBesidesHeader(f2),
     * notifyHeader(f3) leaves the history ending with AllBesides(f2) then Header(f3).
     */
    override fun notifyHeader(filter: Filter) {
        val command = NotifyHeaderCommand(filter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.notifyHeader(filter) }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy neither stores nor removes anything, so a call made while no view is attached
     * is lost and a later view never sees it.
     */
    override fun openSearch() {
        val command = OpenSearchCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.openSearch() }
        viewCommands.afterApply(command)
    }

    /**
     * Like openSearch, this only reaches views attached right now; since neither command is
     * stored, an open followed by a close leaves nothing in history.
     */
    override fun closeSearch() {
        val command = CloseSearchCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.closeSearch() }
        viewCommands.afterApply(command)
    }

    /**
     * The String and Int overloads are separate classes, and AddToEndSingleStrategy matches by
     * class rather than tag, so a String call does not remove an earlier Int call and both can be
     * replayed.
     */
    override fun showNotFoundObject(notFoundText: String?) {
        val command = ShowNotFoundObjectCommand(notFoundText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showNotFoundObject(notFoundText) }
        viewCommands.afterApply(command)
    }

    override fun showNotFoundObject(notFoundResId: Int) {
        val command = ShowNotFoundObject1Command(notFoundResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showNotFoundObject(notFoundResId) }
        viewCommands.afterApply(command)
    }

    /**
     * The hide command is a third class and does not remove any show entry; after show then hide,
     * a new view replays show and then hide and ends up hidden.
     */
    override fun hideNotFoundObject() {
        val command = HideNotFoundObjectCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.hideNotFoundObject() }
        viewCommands.afterApply(command)
    }

    /**
     * Skipped when no view is attached, like the other SkipStrategy calls in this class.
     */
    override fun showTournamentsScreen(isJudgeMode: Boolean) {
        val command = ShowTournamentsScreenCommand(isJudgeMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showTournamentsScreen(isJudgeMode) }
        viewCommands.afterApply(command)
    }

    override fun hideTournamentButton() {
        val command = HideTournamentButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.hideTournamentButton() }
        viewCommands.afterApply(command)
    }

    /**
     * The amount is not kept, so a view attaching later shows it only after the next call to this
     * method.
     */
    override fun setTournamentsAmount(amount: Int) {
        val command = SetTournamentsAmountCommand(amount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setTournamentsAmount(amount) }
        viewCommands.afterApply(command)
    }

    /**
     * All four toolbar overloads carry the tag setToolbarTitle, but AddToEndSingleStrategy
     * compares classes, so each overload keeps its own latest entry and replay runs them in the
     * order they were last called.
     */
    override fun setToolbarTitle(title: CharSequence) {
        val command = SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setToolbarTitle(title) }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(titleResId: Int) {
        val command = SetToolbarTitle1Command(titleResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setToolbarTitle(titleResId) }
        viewCommands.afterApply(command)
    }

    override fun setToolbarTitle(title: String, subtitle: String?) {
        val command = SetToolbarTitle2Command(title, subtitle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setToolbarTitle(title, subtitle) }
        viewCommands.afterApply(command)
    }

    /**
     * The subtitle argument is stored in the command's field named password.
     */
    override fun setToolbarTitle(titleResId: Int, subtitle: Int) {
        val command = SetToolbarTitle3Command(titleResId, subtitle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setToolbarTitle(titleResId, subtitle) }
        viewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy the request is dropped if no view is attached at the moment of the call.
     */
    override fun finishActivity() {
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.finishActivity() }
        viewCommands.afterApply(command)
    }

    /**
     * Kept until a view receives it, then removed by afterApply, so reattaching does not apply it
     * a second time.
     */
    override fun setResult(isOk: Boolean) {
        val command = SetResultCommand(isOk)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setResult(isOk) }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends without removing duplicates, so two calls made with no
     * view attached are both kept and both delivered when a view attaches.
     */
    override fun showTournamentsActivity() {
        val command = ShowTournamentsActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showTournamentsActivity() }
        viewCommands.afterApply(command)
    }

    override fun showMatchesActivity() {
        val command = ShowMatchesActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showMatchesActivity() }
        viewCommands.afterApply(command)
    }

    /**
     * The place argument travels inside the command, so a view that attaches later receives the
     * same Place instance.
     */
    override fun showNewGameActivity(place: Place) {
        val command = ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showNewGameActivity(place) }
        viewCommands.afterApply(command)
    }

    /**
     * All four showMessage overloads and hideMessage share the tag tag_message, so whichever of
     * them is called last replaces any other of them in history.
     */
    override fun showMessage(message: String, listener: DialogInterface.OnCancelListener?) {
        val command = ShowMessageCommand(message, listener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showMessage(message, listener) }
        viewCommands.afterApply(command)
    }

    override fun showMessage(message: Int, listener: DialogInterface.OnCancelListener?) {
        val command = ShowMessage1Command(message, listener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showMessage(message, listener) }
        viewCommands.afterApply(command)
    }

    override fun showMessage(
        message: Text,
        listener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowMessage2Command(message, listener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showMessage(message, listener) }
        viewCommands.afterApply(command)
    }

    /**
     * Both listeners are kept in the stored command and handed to each view that attaches before a
     * newer tag_message command replaces it.
     */
    override fun showMessage(
        title: Text?,
        message: Text,
        positiveText: Text,
        negativeText: Text,
        positiveListener: DialogInterface.OnCancelListener,
        negativeListener: DialogInterface.OnCancelListener
    ) {
        val command = ShowMessage3Command(
            title,
            message,
            positiveText,
            negativeText,
            positiveListener,
            negativeListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showMessage(
                title,
                message,
                positiveText,
                negativeText,
                positiveListener,
                negativeListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Since this shares tag_message with the show commands, showMessage followed by hideMessage
     * leaves only the hide in history, so a view attaching later does not reopen the message.
     */
    override fun hideMessage() {
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.hideMessage() }
        viewCommands.afterApply(command)
    }

    /**
     * Two toasts sent while no view is attached are both kept and shown in call order on the next
     * attach.
     */
    override fun showToast(message: String, gravity: Int, duration: Int) {
        val command = ShowToastCommand(message, gravity, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showToast(message, gravity, duration) }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: Int, gravity: Int, duration: Int) {
        val command = ShowToast1Command(message, gravity, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showToast(message, gravity, duration) }
        viewCommands.afterApply(command)
    }

    /**
     * The three progress overloads and hideProgressDialog are four separate classes, so each keeps
     * its own latest entry. Example: showProgressDialog("a") then hideProgressDialog() replays as
     * show then hide, ending hidden; a later showProgressDialog() moves its entry to the end and
     * replays last.
     */
    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showProgressDialog() }
        viewCommands.afterApply(command)
    }

    override fun showProgressDialog(message: String) {
        val command = ShowProgressDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showProgressDialog(message) }
        viewCommands.afterApply(command)
    }

    override fun showProgressDialog(message: Int) {
        val command = ShowProgressDialog2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showProgressDialog(message) }
        viewCommands.afterApply(command)
    }

    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.hideProgressDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest visibility value is replayed to a view that attaches later.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        val command = SetBackButtonVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setBackButtonVisible(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * This and the other screen-opening calls up to openTelegram are one-execution commands:
     * delivered once, either now or on the next attach.
     */
    override fun showLeadActivity() {
        val command = ShowLeadActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showLeadActivity() }
        viewCommands.afterApply(command)
    }

    override fun showStartActivity() {
        val command = ShowStartActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showStartActivity() }
        viewCommands.afterApply(command)
    }

    override fun showAuthActivity() {
        val command = ShowAuthActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showAuthActivity() }
        viewCommands.afterApply(command)
    }

    override fun openStore() {
        val command = OpenStoreCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.openStore() }
        viewCommands.afterApply(command)
    }

    override fun openTelegram() {
        val command = OpenTelegramCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.openTelegram() }
        viewCommands.afterApply(command)
    }


    /**
     * The first ViewCommand argument is the tag; among the strategies used here only
     * AddToEndSingleTagStrategy reads it.
     */
    inner class OpenTelegramCommand : ViewCommand<SearchCitiesView>("openTelegram", OneExecutionStateStrategy::class.java) {
        /**
         * apply is what Moxy calls when replaying history to an attaching view; it passes the
         * stored values back into the same view method.
         */
        override fun apply(view: SearchCitiesView) {
            view.openTelegram()
        }
    }


    inner class OpenStoreCommand : ViewCommand<SearchCitiesView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.openStore()
        }
    }


    inner class ShowAuthActivityCommand : ViewCommand<SearchCitiesView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showAuthActivity()
        }
    }


    inner class ShowStartActivityCommand : ViewCommand<SearchCitiesView>("showStartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showStartActivity()
        }
    }


    inner class ShowLeadActivityCommand : ViewCommand<SearchCitiesView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showLeadActivity()
        }
    }


    /**
     * Holds the last visibility value so it can be replayed on each attach.
     */
    inner class SetBackButtonVisibleCommand(val visible: Boolean) :
        ViewCommand<SearchCitiesView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.setBackButtonVisible(visible)
        }
    }


    inner class HideProgressDialogCommand : ViewCommand<SearchCitiesView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.hideProgressDialog()
        }
    }


    /**
     * Shares its tag with the other progress commands, but because the strategy matches by class
     * it replaces only an earlier ShowProgressDialog2Command.
     */
    inner class ShowProgressDialog2Command(val message: Int) :
        ViewCommand<SearchCitiesView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showProgressDialog(message)
        }
    }


    inner class ShowProgressDialog1Command(val message: String) :
        ViewCommand<SearchCitiesView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showProgressDialog(message)
        }
    }


    inner class ShowProgressDialogCommand : ViewCommand<SearchCitiesView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showProgressDialog()
        }
    }


    /**
     * Toast overloads are separate classes. Each toast is shown once, on the attached view or the
     * next one, and is not replayed on reattach.
     */
    inner class ShowToast1Command(val message: Int, val gravity: Int, val duration: Int) :
        ViewCommand<SearchCitiesView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showToast(message, gravity, duration)
        }
    }


    inner class ShowToastCommand(val message: String, val gravity: Int, val duration: Int) :
        ViewCommand<SearchCitiesView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showToast(message, gravity, duration)
        }
    }


    /**
     * Uses the shared tag_message tag so that storing it evicts any pending showMessage command.
     */
    inner class HideMessageCommand : ViewCommand<SearchCitiesView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.hideMessage()
        }
    }


    /**
     * The fields are passed positionally: positiveLabel and cancelLabel carry positiveText and
     * negativeText, and onPositiveListener and onCancelListener carry positiveListener and
     * negativeListener.
     */
    inner class ShowMessage3Command(
        val title: Text?, val message: Text, val positiveLabel: Text, val cancelLabel: Text,
        val onPositiveListener: DialogInterface.OnCancelListener, val onCancelListener: DialogInterface.OnCancelListener
    )
        : ViewCommand<SearchCitiesView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }
    }


    /**
     * Text-based variant; apart from the message type it is handled like the String and Int
     * variants.
     */
    inner class ShowMessage2Command(val message: Text, val onCancelListener: DialogInterface.OnCancelListener?) :
        ViewCommand<SearchCitiesView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showMessage(message, onCancelListener)
        }
    }


    inner class ShowMessage1Command(val message: Int, val onCancelListener: DialogInterface.OnCancelListener?) :
        ViewCommand<SearchCitiesView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showMessage(message, onCancelListener)
        }
    }


    inner class ShowMessageCommand(val message: String, val onCancelListener: DialogInterface.OnCancelListener?) :
        ViewCommand<SearchCitiesView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showMessage(message, onCancelListener)
        }
    }


    /**
     * The Place is held in history with the command until a view receives it once.
     */
    inner class ShowNewGameActivityCommand(val place: Place) :
        ViewCommand<SearchCitiesView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showNewGameActivity(place)
        }
    }


    inner class ShowMatchesActivityCommand : ViewCommand<SearchCitiesView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showMatchesActivity()
        }
    }


    inner class ShowTournamentsActivityCommand : ViewCommand<SearchCitiesView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showTournamentsActivity()
        }
    }


    /**
     * The field success receives the isOk argument unchanged.
     */
    inner class SetResultCommand(val success: Boolean) :
        ViewCommand<SearchCitiesView>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.setResult(success)
        }
    }


    /**
     * Never stored, so this apply runs only if history replay is reached by some other path; the
     * direct call happens in finishActivity.
     */
    inner class FinishActivityCommand : ViewCommand<SearchCitiesView>("finishActivity", SkipStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.finishActivity()
        }
    }


    /**
     * The field named password receives the subtitle resource id and is passed back as the second
     * argument on replay.
     */
    inner class SetToolbarTitle3Command(val title: Int, val password: Int) :
        ViewCommand<SearchCitiesView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.setToolbarTitle(title, password)
        }
    }


    /**
     * The nullable password field carries the subtitle string, so a null subtitle is replayed as
     * null.
     */
    inner class SetToolbarTitle2Command(val title: String, val password: String?) :
        ViewCommand<SearchCitiesView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.setToolbarTitle(title, password)
        }
    }


    inner class SetToolbarTitle1Command(val titleResId: Int) :
        ViewCommand<SearchCitiesView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.setToolbarTitle(titleResId)
        }
    }


    inner class SetToolbarTitleCommand(val title: CharSequence) :
        ViewCommand<SearchCitiesView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.setToolbarTitle(title)
        }
    }


    /**
     * The amount is never stored, so this class only carries the value while it is built in
     * setTournamentsAmount.
     */
    inner class SetTournamentsAmountCommand(val amount: Int) :
        ViewCommand<SearchCitiesView>("setTournamentsAmount", SkipStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.setTournamentsAmount(amount)
        }
    }


    inner class HideTournamentButtonCommand : ViewCommand<SearchCitiesView>("hideTournamentButton", SkipStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.hideTournamentButton()
        }
    }


    /**
     * Carries isJudgeMode for the direct call only; nothing is kept for replay.
     */
    inner class ShowTournamentsScreenCommand(val isJudgeMode: Boolean) :
        ViewCommand<SearchCitiesView>("showTournamentsScreen", SkipStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showTournamentsScreen(isJudgeMode)
        }
    }


    inner class HideNotFoundObjectCommand : ViewCommand<SearchCitiesView>("hideNotFoundObject", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.hideNotFoundObject()
        }
    }


    /**
     * Keeps the resource-id message separately from the String variant below.
     */
    inner class ShowNotFoundObject1Command(val message: Int) :
        ViewCommand<SearchCitiesView>("showNotFoundObject", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showNotFoundObject(message)
        }
    }


    inner class ShowNotFoundObjectCommand(val message: String?) :
        ViewCommand<SearchCitiesView>("showNotFoundObject", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.showNotFoundObject(message)
        }
    }


    /**
     * SkipStrategy means no instance of this is kept for later views.
     */
    inner class CloseSearchCommand : ViewCommand<SearchCitiesView>("closeSearch", SkipStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.closeSearch()
        }
    }


    inner class OpenSearchCommand : ViewCommand<SearchCitiesView>("openSearch", SkipStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.openSearch()
        }
    }


    /**
     * Replay passes the filter from the newest notifyHeader call.
     */
    inner class NotifyHeaderCommand(val filter: Filter) :
        ViewCommand<SearchCitiesView>("notifyHeader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.notifyHeader(filter)
        }
    }


    inner class NotifyAllBesidesHeaderCommand(val filter: Filter) :
        ViewCommand<SearchCitiesView>("notifyAllBesidesHeader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.notifyAllBesidesHeader(filter)
        }
    }


    inner class SetNeedHeaderCommand(val needHeader: Boolean) :
        ViewCommand<SearchCitiesView>("setNeedHeader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.setNeedHeader(needHeader)
        }
    }


    /**
     * Replaying reapplies both the filter and the notifyData flag from the newest setFilter call.
     */
    inner class SetFilterCommand(val filter: Filter, val notifyData: Boolean) :
        ViewCommand<SearchCitiesView>("setFilter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.setFilter(filter, notifyData)
        }
    }


    /**
     * The newest list and filter are replayed together, so a view that attaches later receives
     * them as one call.
     */
    inner class SetCitiesListCommand(val list: List<City>, val filter: Filter) :
        ViewCommand<SearchCitiesView>("setCitiesList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCitiesView) {
            view.setCitiesList(list, filter)
        }
    }
}
