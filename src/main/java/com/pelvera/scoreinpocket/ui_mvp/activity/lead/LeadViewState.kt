/*
 * Records and forwards every LeadView call so a presenter can issue UI commands whether or not a
 * view is attached. Each override wraps its arguments in a matching inner command and lets
 * viewCommands store or drop it according to the command's strategy. If any view is attached, it
 * then calls the same method on each view and reports afterApply. Commands left in the queue are
 * replayed through their apply methods when a view attaches, so each command's strategy decides
 * what a reattached or new view sees. Every method follows the same order: beforeApply, view loop,
 * afterApply.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.lead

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
 * MvpViewState adds views to and removes them from the views set as they attach and detach, and
 * replays viewCommands to each newly attached view.
 */
class `LeadView$$State` : MvpViewState<LeadView>(), LeadView {

	override fun showTournamentsActivity() {
		val command = ShowTournamentsActivityCommand()
		// SkipStrategy stores nothing here, so if no view is attached this navigation is lost
		// rather than delivered later.
		viewCommands.beforeApply(command)

		// hasNotView is true when no view is attached. Returning here skips afterApply, so
		// whatever beforeApply queued stays queued for the next attach.
		if (hasNotView()) {
			return
		}

		// Every attached view receives the call, not just one of them.
		for (view in views) {
			view.showTournamentsActivity()
		}

		// afterApply lets the strategy prune a delivered command; a SkipStrategy command has
		// nothing queued to remove.
		viewCommands.afterApply(command)
	}

	inner class ShowTournamentsActivityCommand : ViewCommand<LeadView>("showTournamentsActivity", SkipStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.showTournamentsActivity()
		}
	}

	/**
	 * Carries the same SkipStrategy as the interface-level annotation on LeadView, like
	 * showTournamentsActivity.
	 */
	override fun showAboutActivity() {
		val command = ShowAboutActivityCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showAboutActivity()
		}

		viewCommands.afterApply(command)
	}

	inner class ShowAboutActivityCommand : ViewCommand<LeadView>("showAboutActivity", SkipStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.showAboutActivity()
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
	 * AddToEndSingleStrategy removes an earlier queued command of this same class before
	 * appending, so only the latest CharSequence title is replayed. The other setToolbarTitle
	 * overloads use different command classes and are queued separately.
	 */
	inner class SetToolbarTitleCommand(val title: CharSequence) : ViewCommand<LeadView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.setToolbarTitle(title)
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
	 * For example, setToolbarTitle("A") followed by setToolbarTitle(someIntId) leaves both
	 * commands queued, and on reattach they replay in that order, so the Int variant is applied
	 * last.
	 */
	inner class SetToolbarTitle1Command(val titleResId: Int) : ViewCommand<LeadView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.setToolbarTitle(titleResId)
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
	 * Stores title and password exactly as passed, including a null password, and hands them to
	 * the view unchanged on replay.
	 */
	inner class SetToolbarTitle2Command(val title: String, val password: String?) : ViewCommand<LeadView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
		override fun apply(view: LeadView) {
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
	 * This class is distinct from SetToolbarTitle1Command, so queueing the two-Int form does not
	 * displace a queued single-Int title.
	 */
	inner class SetToolbarTitle3Command(val title: Int, val password: Int) : ViewCommand<LeadView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.setToolbarTitle(title, password)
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
	 * Under SkipStrategy, a finish requested while no view is attached is dropped, not deferred to
	 * the next attach.
	 */
	inner class FinishActivityCommand : ViewCommand<LeadView>("finishActivity", SkipStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.finishActivity()
		}
	}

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
	 * OneExecutionStateStrategy appends in beforeApply and removes in afterApply, so with a view
	 * attached the command never stays queued. If it is issued with no view attached, it waits and
	 * is delivered once on the next attach.
	 */
	inner class SetResultCommand(val success: Boolean) : ViewCommand<LeadView>("setResult", OneExecutionStateStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.setResult(success)
		}
	}

	override fun showMatchesActivity() {
		val command = ShowMatchesActivityCommand()
		viewCommands.beforeApply(command)

		// With no view attached, the one-execution command stays queued past this return, so the
		// navigation still happens once when a view attaches.
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showMatchesActivity()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * One-execution removes this navigation from the queue after it runs, so it is not replayed on
	 * a reattach.
	 */
	inner class ShowMatchesActivityCommand : ViewCommand<LeadView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.showMatchesActivity()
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
	 * The command keeps the Place reference it was given and passes it to the view on replay.
	 */
	inner class ShowNewGameActivityCommand(val place: Place) : ViewCommand<LeadView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.showNewGameActivity(place)
		}
	}

	override fun showMessage(message: String, listener: DialogInterface.OnCancelListener?) {
		val command = ShowMessageCommand(message, listener)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showMessage(message, listener)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * AddToEndSingleTagStrategy matches on tag. All four showMessage commands and
	 * HideMessageCommand share "tag_message", so queueing any of them drops the previously queued
	 * one, and only the latest message state is replayed.
	 */
	inner class ShowMessageCommand(val message: String, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<LeadView>("tag_message", AddToEndSingleTagStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.showMessage(message, onCancelListener)
		}
	}

	override fun showMessage(message: Int, listener: DialogInterface.OnCancelListener?) {
		val command = ShowMessage1Command(message, listener)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showMessage(message, listener)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * For example, showMessage("Saved") followed by showMessage(someIntId) leaves only this Int
	 * command queued, because both carry the same tag.
	 */
	inner class ShowMessage1Command(val message: Int, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<LeadView>("tag_message", AddToEndSingleTagStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.showMessage(message, onCancelListener)
		}
	}

	override fun showMessage(message: Text, listener: DialogInterface.OnCancelListener?) {
		val command = ShowMessage2Command(message, listener)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showMessage(message, listener)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * This Text variant uses the same tag, so it replaces whichever message command was queued
	 * before it.
	 */
	inner class ShowMessage2Command(val message: Text, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<LeadView>("tag_message", AddToEndSingleTagStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.showMessage(message, onCancelListener)
		}
	}

	override fun showMessage(
		title: Text?,
		message: Text,
		positiveLabel: Text,
		cancelLabel: Text,
		onPositiveListener: DialogInterface.OnCancelListener,
		onCancelListener: DialogInterface.OnCancelListener
	) {
		// The title may be null. Both listeners are stored in the command, so a view that attaches
		// later receives them too.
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

	inner class ShowMessage3Command(
		val title: Text?,
		val message: Text,
		val positiveLabel: Text,
		val cancelLabel: Text,
		val onPositiveListener: DialogInterface.OnCancelListener,
		val onCancelListener: DialogInterface.OnCancelListener
	) : ViewCommand<LeadView>("tag_message", AddToEndSingleTagStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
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
	 * Because it shares the message tag, hide takes the place of any queued showMessage; a view
	 * attaching after a show and then a hide receives only hideMessage.
	 */
	inner class HideMessageCommand : ViewCommand<LeadView>("tag_message", AddToEndSingleTagStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.hideMessage()
		}
	}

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
	 * The string and resource-id toasts are separate command classes; each toast is shown once and
	 * does not replay on reattach.
	 */
	inner class ShowToastCommand(val message: String, val gravity: Int, val duration: Int) : ViewCommand<LeadView>("showToast", OneExecutionStateStrategy::class.java) {
		override fun apply(view: LeadView) {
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
	 * One-execution does not dedupe by tag even though both toast commands use "showToast". For
	 * example, three toasts issued with no view attached are all queued and shown in order on the
	 * next attach.
	 */
	inner class ShowToast1Command(val message: Int, val gravity: Int, val duration: Int) : ViewCommand<LeadView>("showToast", OneExecutionStateStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.showToast(message, gravity, duration)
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

	/**
	 * The three showProgressDialog overloads and hideProgressDialog are four separate classes, so
	 * each keeps its own latest entry. For example, show, hide, show leaves hide then show queued,
	 * and replay ends with showProgressDialog.
	 */
	inner class ShowProgressDialogCommand : ViewCommand<LeadView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.showProgressDialog()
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

	inner class ShowProgressDialog1Command(val message: String) : ViewCommand<LeadView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
		override fun apply(view: LeadView) {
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
	 * Its class differs from ShowProgressDialog1Command, so a String and an Int progress message
	 * can both sit in the queue at once.
	 */
	inner class ShowProgressDialog2Command(val message: Int) : ViewCommand<LeadView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.showProgressDialog(message)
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

	inner class HideProgressDialogCommand : ViewCommand<LeadView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.hideProgressDialog()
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
	 * Only the most recent value stays queued; for example, passing true and then false replays
	 * just false.
	 */
	inner class SetBackButtonVisibleCommand(val visible: Boolean) : ViewCommand<LeadView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.setBackButtonVisible(visible)
		}
	}

	/**
	 * Like the other navigation commands with one-execution, this one leaves the queue after
	 * running and does not fire again when a view reattaches.
	 */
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

	inner class ShowLeadActivityCommand : ViewCommand<LeadView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.showLeadActivity()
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

	/**
	 * Each call issued with no view attached queues its own command, so two such calls make the
	 * next attached view receive showStartActivity twice.
	 */
	inner class ShowStartActivityCommand : ViewCommand<LeadView>("showStartActivity", OneExecutionStateStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.showStartActivity()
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

	inner class ShowAuthActivityCommand : ViewCommand<LeadView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.showAuthActivity()
		}
	}

	/**
	 * Leaves the queue after running, so a reattached view does not repeat the call.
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

	inner class OpenStoreCommand : ViewCommand<LeadView>("openStore", OneExecutionStateStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.openStore()
		}
	}

	/**
	 * Same rule as openStore: the call runs once and is not repeated for a newly attached view.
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

	inner class OpenTelegramCommand : ViewCommand<LeadView>("openTelegram", OneExecutionStateStrategy::class.java) {
		override fun apply(view: LeadView) {
			view.openTelegram()
		}
	}
}
