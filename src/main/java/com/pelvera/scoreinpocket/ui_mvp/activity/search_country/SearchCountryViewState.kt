/*
 * Mirrors each SearchCountryView call into a Moxy view state, so callers can drive the screen
 * whether or not a view is attached. Each override wraps its arguments in an inner ViewCommand and
 * lets that command's strategy update the shared viewCommands queue. It then forwards the call to
 * every view in views and finally gives the strategy an afterApply pass. The inner classes' apply
 * methods replay stored commands onto a view that attaches later. The strategy chosen for each
 * command therefore decides whether a call is dropped, kept once, kept as the latest of its class,
 * or kept as the latest of its tag.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.search_country

import android.content.DialogInterface
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.model.Place
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements SearchCountryView itself, so it can be passed anywhere a real view is expected. The
 * views set and the viewCommands queue come from MvpViewState and are shared by every override and
 * command below.
 */
class `SearchCountryView$$State` : MvpViewState<SearchCountryView>(), SearchCountryView {

    override fun showTournamentsScreen(isJudgeMode: Boolean) {
        val command =
                ShowTournamentsScreenCommand(isJudgeMode)
        // beforeApply runs before the attached-view check so the strategy can record the command
        // even when no view is present. With SkipStrategy nothing is recorded, so a call made
        // while detached is simply lost.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here and skips afterApply. A command its
        // strategy kept then waits in viewCommands for the next view to attach.
        if (hasNotView()) return


        for (view in views) {
            view.showTournamentsScreen(isJudgeMode)
        }

        // afterApply is reached only after the command has run on every attached view.
        // OneExecutionStateStrategy uses this step to drop the command so it is not replayed.
        viewCommands.afterApply(command)
    }

    /**
     * apply must make exactly the same call as the override above, because it is what runs when
     * stored commands are restored onto a view. SkipStrategy commands are never stored, so this
     * one is not replayed.
     */
    inner class ShowTournamentsScreenCommand(val isJudgeMode: Boolean) :
            ViewCommand<SearchCountryView>("showTournamentsScreen", SkipStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showTournamentsScreen(isJudgeMode)
        }

    }

    /**
     * Uses SkipStrategy, so hiding the button is not replayed onto a view that attaches after this
     * call.
     */
    override fun hideTournamentButton() {
        val command =
                HideTournamentButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.hideTournamentButton()
        }

        viewCommands.afterApply(command)
    }

    inner class HideTournamentButtonCommand :
            ViewCommand<SearchCountryView>("hideTournamentButton", SkipStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.hideTournamentButton()
        }

    }

    /**
     * amount is forwarded unchanged; zero or negative values get no special handling here. Under
     * SkipStrategy the value is lost if no view is attached.
     */
    override fun setTournamentsAmount(amount: Int) {
        val command =
                SetTournamentsAmountCommand(amount)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.setTournamentsAmount(amount)
        }

        viewCommands.afterApply(command)
    }

    inner class SetTournamentsAmountCommand(val amount: Int) :
            ViewCommand<SearchCountryView>("setTournamentsAmount", SkipStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.setTournamentsAmount(amount)
        }

    }

    /**
     * AddToEndSingleStrategy removes any earlier queued command of the same class, then appends
     * this one. Only the latest CharSequence title is therefore kept for replay.
     */
    override fun setToolbarTitle(title: CharSequence) {
        val command =
                SetToolbarTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.setToolbarTitle(title)
        }

        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitleCommand(val title: CharSequence) :
            ViewCommand<SearchCountryView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.setToolbarTitle(title)
        }

    }

    /**
     * The four setToolbarTitle overloads share a tag string but use different command classes, and
     * AddToEndSingleStrategy matches by class, so each overload keeps its own latest entry.
     * Example: title "A", then resource id R, then title "B" leaves the queue as [R, "B"]. Replay
     * sets R and then "B", ending on the latest call.
     */
    override fun setToolbarTitle(titleResId: Int) {
        val command =
                SetToolbarTitle1Command(titleResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.setToolbarTitle(titleResId)
        }

        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitle1Command(val titleResId: Int) :
            ViewCommand<SearchCountryView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.setToolbarTitle(titleResId)
        }

    }

    /**
     * password may be null; it is stored in the command as given, and the view receives the same
     * null on replay.
     */
    override fun setToolbarTitle(title: String, password: String?) {
        val command =
                SetToolbarTitle2Command(title, password)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.setToolbarTitle(title, password)
        }

        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitle2Command(val title: String, val password: String?) :
            ViewCommand<SearchCountryView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.setToolbarTitle(title, password)
        }

    }

    /**
     * Both Ints travel together in one command, which is queued apart from the other title
     * overloads.
     */
    override fun setToolbarTitle(title: Int, password: Int) {
        val command =
                SetToolbarTitle3Command(title, password)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.setToolbarTitle(title, password)
        }

        viewCommands.afterApply(command)
    }

    inner class SetToolbarTitle3Command(val title: Int, val password: Int) :
            ViewCommand<SearchCountryView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.setToolbarTitle(title, password)
        }

    }

    /**
     * SkipStrategy: a finish requested while no view is attached is not queued, so it never
     * reaches a view that attaches later.
     */
    override fun finishActivity() {
        val command =
                FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.finishActivity()
        }

        viewCommands.afterApply(command)
    }

    inner class FinishActivityCommand :
            ViewCommand<SearchCountryView>("finishActivity", SkipStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.finishActivity()
        }

    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply.
     * With a view attached it runs and is gone at once; with none attached it stays queued until a
     * view attaches.
     */
    override fun setResult(success: Boolean) {
        val command =
                SetResultCommand(success)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.setResult(success)
        }

        viewCommands.afterApply(command)
    }

    inner class SetResultCommand(val success: Boolean) :
            ViewCommand<SearchCountryView>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.setResult(success)
        }

    }

    /**
     * Follows the same one-shot rule as setResult: a request made while detached is delivered to
     * the next view that attaches.
     */
    override fun showTournamentsActivity() {
        val command =
                ShowTournamentsActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showTournamentsActivity()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTournamentsActivityCommand :
            ViewCommand<SearchCountryView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showTournamentsActivity()
        }

    }

    /**
     * One-shot like the other navigation calls, so a request made while detached is not lost.
     */
    override fun showMatchesActivity() {
        val command =
                ShowMatchesActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showMatchesActivity()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMatchesActivityCommand :
            ViewCommand<SearchCountryView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showMatchesActivity()
        }

    }

    /**
     * The command holds a reference to place until it runs or is removed from the queue.
     */
    override fun showNewGameActivity(place: Place) {
        val command =
                ShowNewGameActivityCommand(place)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showNewGameActivity(place)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNewGameActivityCommand(val place: Place) :
            ViewCommand<SearchCountryView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showNewGameActivity(place)
        }

    }

    /**
     * All five message calls use the tag "tag_message" with AddToEndSingleTagStrategy, which
     * removes any queued command with that tag before appending. At most one message entry is
     * therefore ever kept for replay.
     */
    override fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?) {
        val command =
                ShowMessageCommand(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showMessage(message, onCancelListener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps onCancelListener, so the listener stays referenced for as long as this
     * entry is queued.
     */
    inner class ShowMessageCommand(val message: String, val onCancelListener: DialogInterface.OnCancelListener?) :
            ViewCommand<SearchCountryView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showMessage(message, onCancelListener)
        }

    }

    /**
     * The resource-id variant competes for the same single "tag_message" slot as the String and
     * Text variants.
     */
    override fun showMessage(message: Int, onCancelListener: DialogInterface.OnCancelListener?) {
        val command =
                ShowMessage1Command(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showMessage(message, onCancelListener)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessage1Command(val message: Int, val onCancelListener: DialogInterface.OnCancelListener?) :
            ViewCommand<SearchCountryView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showMessage(message, onCancelListener)
        }

    }

    /**
     * Shares the "tag_message" slot as well: showing a Text message replaces a queued String or
     * Int message.
     */
    override fun showMessage(message: Text, onCancelListener: DialogInterface.OnCancelListener?) {
        val command =
                ShowMessage2Command(message, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showMessage(message, onCancelListener)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessage2Command(val message: Text, val onCancelListener: DialogInterface.OnCancelListener?) :
            ViewCommand<SearchCountryView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showMessage(message, onCancelListener)
        }

    }

    /**
     * title may be null. Both listeners, including onPositiveListener, are typed as
     * DialogInterface.OnCancelListener and are forwarded in the order received.
     */
    override fun showMessage(title: Text?, message: Text, positiveLabel: Text, cancelLabel: Text, onPositiveListener: DialogInterface.OnCancelListener, onCancelListener: DialogInterface.OnCancelListener) {
        val command =
                ShowMessage3Command(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessage3Command(val title: Text?, val message: Text, val positiveLabel: Text, val cancelLabel: Text, val onPositiveListener: DialogInterface.OnCancelListener, val onCancelListener: DialogInterface.OnCancelListener) :
            ViewCommand<SearchCountryView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
        }

    }

    /**
     * Because hideMessage shares "tag_message", a hide replaces a queued show. After
     * showMessage("x") and then hideMessage() the queue holds only the hide, so a reattached view
     * does not reopen the message.
     */
    override fun hideMessage() {
        val command =
                HideMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.hideMessage()
        }

        viewCommands.afterApply(command)
    }

    inner class HideMessageCommand :
            ViewCommand<SearchCountryView>("tag_message", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.hideMessage()
        }

    }

    /**
     * One-shot: a toast requested while detached is shown once when a view attaches. gravity and
     * duration are forwarded unchanged.
     */
    override fun showToast(message: String, gravity: Int, duration: Int) {
        val command =
                ShowToastCommand(message, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showToast(message, gravity, duration)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String, val gravity: Int, val duration: Int) :
            ViewCommand<SearchCountryView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showToast(message, gravity, duration)
        }

    }

    /**
     * Resource-id toast variant; it uses a separate class but follows the same one-shot rule.
     */
    override fun showToast(message: Int, gravity: Int, duration: Int) {
        val command =
                ShowToast1Command(message, gravity, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showToast(message, gravity, duration)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val message: Int, val gravity: Int, val duration: Int) :
            ViewCommand<SearchCountryView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showToast(message, gravity, duration)
        }

    }

    /**
     * The three showProgressDialog overloads and hideProgressDialog are separate classes under
     * AddToEndSingleStrategy, so each keeps its own latest entry and queue order decides the final
     * state. Example: show, hide, show leaves [hide, show], so a reattached view ends with the
     * dialog showing. show followed by hide leaves [show, hide], and the dialog ends hidden.
     */
    override fun showProgressDialog() {
        val command =
                ShowProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showProgressDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressDialogCommand :
            ViewCommand<SearchCountryView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showProgressDialog()
        }

    }

    /**
     * Queued apart from the no-argument show: calling showProgressDialog("m") and then
     * showProgressDialog() keeps both entries and replays them in that order.
     */
    override fun showProgressDialog(message: String) {
        val command =
                ShowProgressDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showProgressDialog(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressDialog1Command(val message: String) :
            ViewCommand<SearchCountryView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showProgressDialog(message)
        }

    }

    override fun showProgressDialog(message: Int) {
        val command =
                ShowProgressDialog2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showProgressDialog(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressDialog2Command(val message: Int) :
            ViewCommand<SearchCountryView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showProgressDialog(message)
        }

    }

    /**
     * Stays in the queue after it runs, so a view attaching later is first shown any earlier
     * queued dialog and then has it hidden.
     */
    override fun hideProgressDialog() {
        val command =
                HideProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.hideProgressDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressDialogCommand :
            ViewCommand<SearchCountryView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.hideProgressDialog()
        }

    }

    /**
     * Only the last visibility value is kept, so calling true and then false replays false alone.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        val command =
                SetBackButtonVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.setBackButtonVisible(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetBackButtonVisibleCommand(val visible: Boolean) :
            ViewCommand<SearchCountryView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.setBackButtonVisible(visible)
        }

    }

    /**
     * One-shot navigation: delivered once, to the attached views or to the next view that
     * attaches.
     */
    override fun showLeadActivity() {
        val command =
                ShowLeadActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showLeadActivity()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLeadActivityCommand :
            ViewCommand<SearchCountryView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showLeadActivity()
        }

    }

    override fun showStartActivity() {
        val command =
                ShowStartActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showStartActivity()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowStartActivityCommand :
            ViewCommand<SearchCountryView>("showStartActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showStartActivity()
        }

    }

    override fun showAuthActivity() {
        val command =
                ShowAuthActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showAuthActivity()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAuthActivityCommand :
            ViewCommand<SearchCountryView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showAuthActivity()
        }

    }

    /**
     * Uses the same one-shot rule, so a request made while detached still reaches the next view.
     */
    override fun openStore() {
        val command =
                OpenStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.openStore()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenStoreCommand :
            ViewCommand<SearchCountryView>("openStore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.openStore()
        }

    }

    /**
     * Uses the same one-shot rule as openStore.
     */
    override fun openTelegram() {
        val command =
                OpenTelegramCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.openTelegram()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenTelegramCommand :
            ViewCommand<SearchCountryView>("openTelegram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.openTelegram()
        }

    }

    /**
     * ---- Start of BaseSearchView ----
     */

    override fun openSearch() {
        // openSearch and closeSearch use SkipStrategy, so a view that attaches later gets neither
        // call replayed.
        val command =
                OpenSearchCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.openSearch()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSearchCommand :
            ViewCommand<SearchCountryView>("openSearch", SkipStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.openSearch()
        }

    }

    override fun closeSearch() {
        val command =
                CloseSearchCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.closeSearch()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseSearchCommand :
            ViewCommand<SearchCountryView>("closeSearch", SkipStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.closeSearch()
        }

    }

    /**
     * showNotFoundObject(String?), showNotFoundObject(Int) and hideNotFoundObject are separate
     * classes under AddToEndSingleStrategy. As with the progress dialog, the order of their latest
     * entries decides whether a reattached view ends up showing or hiding the not-found state.
     */
    override fun showNotFoundObject(message: String?) {
        val command =
                ShowNotFoundObjectCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showNotFoundObject(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * message may be null and is forwarded to the view as null.
     */
    inner class ShowNotFoundObjectCommand(val message: String?) :
            ViewCommand<SearchCountryView>("showNotFoundObject", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showNotFoundObject(message)
        }

    }

    /**
     * Queued apart from the String variant, so both may be replayed, in the order they were last
     * called.
     */
    override fun showNotFoundObject(message: Int) {
        val command =
                ShowNotFoundObject1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.showNotFoundObject(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNotFoundObject1Command(val message: Int) :
            ViewCommand<SearchCountryView>("showNotFoundObject", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.showNotFoundObject(message)
        }

    }

    /**
     * A hide stays queued after a show of either kind. Replay then shows the not-found state and
     * hides it again, ending hidden.
     */
    override fun hideNotFoundObject() {
        val command =
                HideNotFoundObjectCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.hideNotFoundObject()
        }

        viewCommands.afterApply(command)
    }

    inner class HideNotFoundObjectCommand :
            ViewCommand<SearchCountryView>("hideNotFoundObject", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.hideNotFoundObject()
        }

    }

    /**
     * ---- End of BaseSearchView ----
     */

    /**
     * ---- Start of SearchCountryView ----
     */

    override fun setCountriesList(list: List<Country>) {
        // The two setCountriesList overloads are distinct classes, so both can sit in the queue.
        // setCountriesList(a) then setCountriesList(b, c) replays a, then (b, c). A later
        // setCountriesList(d) drops a and appends d, giving (b, c) then d.
        val command =
                SetCountriesListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.setCountriesList(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the list reference it was given; no copy is made here.
     */
    inner class SetCountriesListCommand(val list: List<Country>) :
            ViewCommand<SearchCountryView>("setCountriesList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.setCountriesList(list)
        }

    }

    /**
     * Replaces only an earlier queued call of this same two-argument form; a queued
     * single-argument list is left in place.
     */
    override fun setCountriesList(list: List<Country>, selectedCountry: Country) {
        val command =
                SetCountriesList1Command(list, selectedCountry)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.setCountriesList(list, selectedCountry)
        }

        viewCommands.afterApply(command)
    }

    inner class SetCountriesList1Command(val list: List<Country>, val selectedCountry: Country) :
            ViewCommand<SearchCountryView>("setCountriesList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.setCountriesList(list, selectedCountry)
        }

    }

    /**
     * Queued apart from the list commands, so replay follows the order of the latest calls.
     * setSelectedCountry(x) followed by setCountriesList(l) replays the selection before the list
     * arrives.
     */
    override fun setSelectedCountry(country: Country) {
        val command =
                SetSelectedCountryCommand(country)
        viewCommands.beforeApply(command)

        if (hasNotView()) return


        for (view in views) {
            view.setSelectedCountry(country)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The replayed selection is the latest country passed in, because AddToEndSingleStrategy keeps
     * one entry of this class.
     */
    inner class SetSelectedCountryCommand(val country: Country) :
            ViewCommand<SearchCountryView>("setSelectedCountry", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchCountryView) {
            view.setSelectedCountry(country)
        }

    }

    /**
     * ---- End of SearchCountryView ----
     */

}
