/*
 * Keeps a queue of BaseView calls so that presenters can call the view whether or not one is
 * attached, and replays that queue to views that attach later. Each override builds a command and
 * passes it to viewCommands.beforeApply, where its strategy adds it or drops older entries. It
 * then calls every attached view directly and finally calls afterApply, where one-shot strategies
 * remove the command again. With no view attached, the method returns after beforeApply, leaving
 * the command queued. Each command's apply repeats the same call on a single view during replay.
 * Strategies and tags are fixed in each command's constructor, so they must be kept in step with
 * the annotations in BaseView by hand.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.base_activity

import android.content.DialogInterface
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.model.Place
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `BaseView$$State` : MvpViewState<BaseView>(), BaseView {

	override fun setToolbarTitle(title: CharSequence) {
		val command = SetToolbarTitleCommand(title)
		// beforeApply comes first so the command is queued even when no view is attached; for
		// AddToEndSingleStrategy it removes an earlier SetToolbarTitleCommand and appends this
		// one.
		viewCommands.beforeApply(command)

		// With no view, the call ends here, and the queued command is applied when a view
		// attaches.
		if (hasNotView()) return

		// Attached views get the call directly rather than through command.apply, so the method
		// body and apply must make the same call.
		views.forEach { view ->
			view.setToolbarTitle(title)
		}

		// afterApply does nothing for AddToEndSingleStrategy, so the title stays queued for replay
		// after recreation.
		viewCommands.afterApply(command)
	}

	/**
	 * AddToEndSingleStrategy matches entries by command class, not by tag, so the four title
	 * commands never replace one another. After setToolbarTitle("A") and then setToolbarTitle with
	 * an Int, both stay queued, and a new view receives both, the Int one last.
	 */
	inner class SetToolbarTitleCommand(val title: CharSequence) : ViewCommand<BaseView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.setToolbarTitle(title)
		}
	}

	override fun setToolbarTitle(titleResId: Int) {
		val command = SetToolbarTitle1Command(titleResId)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.setToolbarTitle(titleResId)
		}

		viewCommands.afterApply(command)
	}

	inner class SetToolbarTitle1Command(val titleResId: Int) : ViewCommand<BaseView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.setToolbarTitle(titleResId)
		}
	}

	override fun setToolbarTitle(title: String, password: String?) {
		val command = SetToolbarTitle2Command(title, password)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.setToolbarTitle(title, password)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * password is kept exactly as given, including null, and passed on unchanged when replayed.
	 */
	inner class SetToolbarTitle2Command(val title: String, val password: String?) : ViewCommand<BaseView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.setToolbarTitle(title, password)
		}
	}

	override fun setToolbarTitle(title: Int, password: Int) {
		val command = SetToolbarTitle3Command(title, password)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.setToolbarTitle(title, password)
		}

		viewCommands.afterApply(command)
	}

	inner class SetToolbarTitle3Command(val title: Int, val password: Int) : ViewCommand<BaseView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.setToolbarTitle(title, password)
		}
	}

	override fun finishActivity() {
		val command = FinishActivityCommand()
		// SkipStrategy neither stores nor removes the command, so with no view attached this call
		// is simply lost.
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.finishActivity()
		}

		// There is never a queued FinishActivityCommand, so this step has nothing to remove.
		viewCommands.afterApply(command)
	}

	inner class FinishActivityCommand : ViewCommand<BaseView>("finishActivity", SkipStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.finishActivity()
		}
	}

	override fun setResult(success: Boolean) {
		val command = SetResultCommand(success)
		viewCommands.beforeApply(command)

		// With no view attached, SetResultCommand stays queued, and the next view to attach
		// receives it once.
		if (hasNotView()) return

		views.forEach { view ->
			view.setResult(success)
		}

		// OneExecutionStateStrategy removes the command here, after the attached views got it, so
		// it is not replayed again.
		viewCommands.afterApply(command)
	}

	inner class SetResultCommand(val success: Boolean) : ViewCommand<BaseView>("setResult", OneExecutionStateStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.setResult(success)
		}
	}

	override fun showTournamentsActivity() {
		val command = ShowTournamentsActivityCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showTournamentsActivity()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Navigation commands wait in the queue only until a view gets them once, so a view that
	 * attaches later does not open the screen again.
	 */
	inner class ShowTournamentsActivityCommand : ViewCommand<BaseView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showTournamentsActivity()
		}
	}

	override fun showMatchesActivity() {
		val command = ShowMatchesActivityCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showMatchesActivity()
		}

		viewCommands.afterApply(command)
	}

	inner class ShowMatchesActivityCommand : ViewCommand<BaseView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showMatchesActivity()
		}
	}

	override fun showNewGameActivity(place: Place) {
		val command = ShowNewGameActivityCommand(place)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showNewGameActivity(place)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * The command holds this same Place object until a view applies it.
	 */
	inner class ShowNewGameActivityCommand(val place: Place) : ViewCommand<BaseView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showNewGameActivity(place)
		}
	}

	override fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?) {
		val command = ShowMessageCommand(message, onCancelListener)
		// AddToEndSingleTagStrategy removes any queued entry tagged "tag_message", from any
		// message overload or hideMessage, then appends this one.
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showMessage(message, onCancelListener)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * The cancel listener, which may be null, is held in the queue so that a view attaching later
	 * shows the dialog with the same listener.
	 */
	inner class ShowMessageCommand(val message: String, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<BaseView>("tag_message", AddToEndSingleTagStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showMessage(message, onCancelListener)
		}
	}

	override fun showMessage(message: Int, onCancelListener: DialogInterface.OnCancelListener?) {
		val command = ShowMessage1Command(message, onCancelListener)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showMessage(message, onCancelListener)
		}

		viewCommands.afterApply(command)
	}

	inner class ShowMessage1Command(val message: Int, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<BaseView>("tag_message", AddToEndSingleTagStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showMessage(message, onCancelListener)
		}
	}

	override fun showMessage(message: Text, onCancelListener: DialogInterface.OnCancelListener?) {
		val command = ShowMessage2Command(message, onCancelListener)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showMessage(message, onCancelListener)
		}

		viewCommands.afterApply(command)
	}

	inner class ShowMessage2Command(val message: Text, val onCancelListener: DialogInterface.OnCancelListener?) : ViewCommand<BaseView>("tag_message", AddToEndSingleTagStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showMessage(message, onCancelListener)
		}
	}

	override fun showMessage(
		title: Text?, message: Text,
		positiveLabel: Text, cancelLabel: Text,
		onPositiveListener: DialogInterface.OnCancelListener,
		onCancelListener: DialogInterface.OnCancelListener
	) {
		// Both listeners and all labels are stored in the command, so a replayed dialog gets the
		// same objects.
		val command = ShowMessage3Command(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
		}

		viewCommands.afterApply(command)
	}

	inner class ShowMessage3Command(
		val title: Text?, val message: Text,
		val positiveLabel: Text, val cancelLabel: Text,
		val onPositiveListener: DialogInterface.OnCancelListener,
		val onCancelListener: DialogInterface.OnCancelListener
	) : ViewCommand<BaseView>("tag_message", AddToEndSingleTagStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
		}
	}

	override fun hideMessage() {
		val command = HideMessageCommand()
		// For example, showMessage("Saved", null) followed by hideMessage() leaves only
		// HideMessageCommand queued, so a view attaching afterwards gets hideMessage and no
		// dialog.
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.hideMessage()
		}

		viewCommands.afterApply(command)
	}

	inner class HideMessageCommand : ViewCommand<BaseView>("tag_message", AddToEndSingleTagStrategy::class.java) {
		override fun apply(view: BaseView) {
			view.hideMessage()
		}
	}

	override fun showToast(message: String, gravity: Int, duration: Int) {
		val command = ShowToastCommand(message, gravity, duration)
		// OneExecutionStateStrategy appends without removing anything, so several toasts called
		// while no view is attached all wait and are shown in call order.
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showToast(message, gravity, duration)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * ShowToastCommand and ShowToast1Command are different classes. Each toast waits in the queue
	 * only until a view shows it once.
	 */
	inner class ShowToastCommand(val message: String, val gravity: Int, val duration: Int) : ViewCommand<BaseView>("showToast", OneExecutionStateStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showToast(message, gravity, duration)
		}
	}

	override fun showToast(message: Int, gravity: Int, duration: Int) {
		val command = ShowToast1Command(message, gravity, duration)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showToast(message, gravity, duration)
		}

		viewCommands.afterApply(command)
	}

	inner class ShowToast1Command(val message: Int, val gravity: Int, val duration: Int) : ViewCommand<BaseView>("showToast", OneExecutionStateStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showToast(message, gravity, duration)
		}
	}

	override fun showProgressDialog() {
		val command = ShowProgressDialogCommand()
		// This command and HideProgressDialogCommand are different classes, so neither removes the
		// other. The sequence show, hide, show leaves [hide, show]: the second show removes the
		// first and goes to the end, so a new view ends with the dialog shown.
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showProgressDialog()
		}

		viewCommands.afterApply(command)
	}

	inner class ShowProgressDialogCommand : ViewCommand<BaseView>("showProgressDialog", AddToEndSingleStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showProgressDialog()
		}
	}

	override fun showProgressDialog(message: String) {
		val command = ShowProgressDialog1Command(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showProgressDialog(message)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * The show overloads are separate classes too, so showProgressDialog() then
	 * showProgressDialog("Wait") leaves both queued, replayed in that order.
	 */
	inner class ShowProgressDialog1Command(val message: String) : ViewCommand<BaseView>("showProgressDialog", AddToEndSingleStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showProgressDialog(message)
		}
	}

	override fun showProgressDialog(message: Int) {
		val command = ShowProgressDialog2Command(message)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showProgressDialog(message)
		}

		viewCommands.afterApply(command)
	}

	inner class ShowProgressDialog2Command(val message: Int) : ViewCommand<BaseView>("showProgressDialog", AddToEndSingleStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showProgressDialog(message)
		}
	}

	override fun hideProgressDialog() {
		val command = HideProgressDialogCommand()
		// This does not remove queued show commands. A later view replays them and this hide in
		// queue order, so whichever was called last decides the result.
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.hideProgressDialog()
		}

		viewCommands.afterApply(command)
	}

	inner class HideProgressDialogCommand : ViewCommand<BaseView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.hideProgressDialog()
		}
	}

	override fun setBackButtonVisible(visible: Boolean) {
		val command = SetBackButtonVisibleCommand(visible)
		// Only the latest visibility is kept: true then false leaves a single
		// SetBackButtonVisibleCommand(false).
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.setBackButtonVisible(visible)
		}

		viewCommands.afterApply(command)
	}

	inner class SetBackButtonVisibleCommand(val visible: Boolean) : ViewCommand<BaseView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.setBackButtonVisible(visible)
		}
	}

	override fun showLeadActivity() {
		val command = ShowLeadActivityCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showLeadActivity()
		}

		// The command is removed here only when a view was attached; otherwise it is removed once
		// the next view has applied it.
		viewCommands.afterApply(command)
	}

	inner class ShowLeadActivityCommand : ViewCommand<BaseView>("showLeadActivity", OneExecutionStateStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showLeadActivity()
		}
	}

	override fun showStartActivity() {
		val command = ShowStartActivityCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showStartActivity()
		}

		viewCommands.afterApply(command)
	}

	inner class ShowStartActivityCommand : ViewCommand<BaseView>("showStartActivity", OneExecutionStateStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showStartActivity()
		}
	}

	override fun showAuthActivity() {
		val command = ShowAuthActivityCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.showAuthActivity()
		}

		viewCommands.afterApply(command)
	}

	inner class ShowAuthActivityCommand : ViewCommand<BaseView>("showAuthActivity", OneExecutionStateStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.showAuthActivity()
		}
	}

	override fun openStore() {
		val command = OpenStoreCommand()
		// Each call appends a new OpenStoreCommand, so two calls made with no view attached make
		// the next view open the store twice.
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { view ->
			view.openStore()
		}

		viewCommands.afterApply(command)
	}

	inner class OpenStoreCommand : ViewCommand<BaseView>("openStore", OneExecutionStateStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.openStore()
		}
	}

	override fun openTelegram() {
		val command = OpenTelegramCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		// Every attached view gets the call, so with two views attached each one opens it.
		views.forEach { view ->
			view.openTelegram()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * With OneExecutionStateStrategy, the tag, here the method name, is not used to match queued
	 * entries.
	 */
	inner class OpenTelegramCommand : ViewCommand<BaseView>("openTelegram", OneExecutionStateStrategy::class.java) {

		override fun apply(view: BaseView) {
			view.openTelegram()
		}
	}
}
