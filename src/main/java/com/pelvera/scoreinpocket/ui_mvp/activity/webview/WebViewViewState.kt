/*
 * Records each WebViewView call as a command, queues it through Moxy and forwards it to attached
 * views, so a view that attaches later can be brought up to date by replaying the queue. Every
 * method builds its command, lets the strategy place it in the shared viewCommands list via
 * beforeApply, stops if no view is attached, calls the same method on each view, then calls
 * afterApply. The inner command classes store arguments and repeat the call in apply. Their
 * strategy decides what stays queued: the newest per class, the newest per tag, until first run,
 * or nothing.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.webview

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
 * Implements WebViewView itself, so a presenter calls it exactly like a view; views and
 * viewCommands are inherited from MvpViewState and shared by every method below.
 */
class `WebViewView$$State` : MvpViewState<WebViewView>(), WebViewView {
  /**
   * ShowPageSiteCommand uses AddToEndSingleStrategy, so a second call with a new link removes the
   * queued one, and a view attaching later loads only the most recent link.
   */
  override fun showPageSite(link: String) {
    val command = ShowPageSiteCommand(link)
    // Queuing comes before the view check, so a call made while no view is attached is still
    // handled by the strategy instead of being lost at the early return.
    viewCommands.beforeApply(command)

    // With no attached view the call ends here, and whatever the strategy queued is delivered when
    // MvpViewState replays the queue for the next view that attaches.
    if (hasNotView()) {
      return
    }

    // Each attached view receives the call directly; the command object is used only for queuing
    // and replay.
    views.forEach {
      it.showPageSite(link)
    }

    // Must run after delivery, because one-shot strategies remove the command here; calling it
    // earlier would drop the command before any view saw it.
    viewCommands.afterApply(command)
  }

  /**
   * The four toolbar overloads use four command classes, and AddToEndSingleStrategy matches by
   * class, not by the shared setToolbarTitle tag; so a CharSequence title followed by an Int title
   * leaves both queued, replayed in that order, with the Int title applied last.
   */
  override fun setToolbarTitle(title: CharSequence) {
    val command = SetToolbarTitleCommand(title)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.setToolbarTitle(title)
    }

    viewCommands.afterApply(command)
  }

  override fun setToolbarTitle(title: Int) {
    val command = SetToolbarTitle1Command(title)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.setToolbarTitle(title)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Both values are stored in SetToolbarTitle2Command, so the nullable second argument stays in
   * the queue until this same overload is called again.
   */
  override fun setToolbarTitle(title: String, password: String?) {
    val command = SetToolbarTitle2Command(title, password)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.setToolbarTitle(title, password)
    }

    viewCommands.afterApply(command)
  }

  override fun setToolbarTitle(title: Int, password: Int) {
    val command = SetToolbarTitle3Command(title, password)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.setToolbarTitle(title, password)
    }

    viewCommands.afterApply(command)
  }

  /**
   * FinishActivityCommand uses SkipStrategy, which never queues it; if this runs while no view is
   * attached, the early return means no view ever receives it.
   */
  override fun finishActivity() {
    val command = FinishActivityCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.finishActivity()
    }

    viewCommands.afterApply(command)
  }

  /**
   * SetResultCommand is one-shot: beforeApply adds it and afterApply removes it once delivered; if
   * no view is attached it waits in the queue and runs on the next attach only.
   */
  override fun setResult(success: Boolean) {
    val command = SetResultCommand(success)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.setResult(success)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Navigation commands leave the queue after their first delivery, so they are not replayed when a
   * view attaches again.
   */
  override fun showTournamentsActivity() {
    val command = ShowTournamentsActivityCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showTournamentsActivity()
    }

    viewCommands.afterApply(command)
  }

  override fun showMatchesActivity() {
    val command = ShowMatchesActivityCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showMatchesActivity()
    }

    viewCommands.afterApply(command)
  }

  /**
   * The Place is held in the command, so a call made while detached passes that same object to the
   * view that attaches next.
   */
  override fun showNewGameActivity(place: Place) {
    val command = ShowNewGameActivityCommand(place)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showNewGameActivity(place)
    }

    viewCommands.afterApply(command)
  }

  /**
   * All four showMessage overloads and hideMessage share the tag tag_message under
   * AddToEndSingleTagStrategy, so each call replaces whichever of them is queued; for example
   * showMessage then hideMessage leaves only HideMessageCommand, and a reattaching view is not
   * shown the old dialog.
   */
  override fun showMessage(message: String, onCancelListener: DialogInterface.OnCancelListener?) {
    val command = ShowMessageCommand(message, onCancelListener)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showMessage(message, onCancelListener)
    }

    viewCommands.afterApply(command)
  }

  override fun showMessage(message: Int, onCancelListener: DialogInterface.OnCancelListener?) {
    val command = ShowMessage1Command(message, onCancelListener)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showMessage(message, onCancelListener)
    }

    viewCommands.afterApply(command)
  }

  override fun showMessage(message: Text, onCancelListener: DialogInterface.OnCancelListener?) {
    val command = ShowMessage2Command(message, onCancelListener)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showMessage(message, onCancelListener)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Only the title may be null; both listeners are stored in ShowMessage3Command and handed to the
   * view again on every replay until another tag_message command replaces it.
   */
  override fun showMessage(
      title: Text?,
      message: Text,
      positiveLabel: Text,
      cancelLabel: Text,
      onPositiveListener: DialogInterface.OnCancelListener,
      onCancelListener: DialogInterface.OnCancelListener
  ) {
    val command = ShowMessage3Command(
        title,
        message,
        positiveLabel,
        cancelLabel,
        onPositiveListener,
        onCancelListener
    )
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Even with no view attached this displaces a queued message, so a message requested and then
   * hidden while detached is never shown on attach.
   */
  override fun hideMessage() {
    val command = HideMessageCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.hideMessage()
    }

    viewCommands.afterApply(command)
  }

  /**
   * The toast leaves the queue once it is shown, so it does not appear again on a reattach.
   */
  override fun showToast(message: String, gravity: Int, duration: Int) {
    val command = ShowToastCommand(message, gravity, duration)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showToast(message, gravity, duration)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Both toast overloads share the tag showToast, but OneExecutionStateStrategy does not merge
   * commands, so a String toast and an Int toast sent while detached are both shown on attach, in
   * call order.
   */
  override fun showToast(message: Int, gravity: Int, duration: Int) {
    val command = ShowToast1Command(message, gravity, duration)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showToast(message, gravity, duration)
    }

    viewCommands.afterApply(command)
  }

  /**
   * Show and hide are different classes under AddToEndSingleStrategy, so both can stay queued;
   * show, hide, show leaves hide then show, and a reattached view ends with the dialog visible,
   * while show then hide replays as show followed by hide.
   */
  override fun showProgressDialog() {
    val command = ShowProgressDialogCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showProgressDialog()
    }

    viewCommands.afterApply(command)
  }

  /**
   * Each show overload is its own class, so calling showProgressDialog() and then
   * showProgressDialog(message) keeps both commands and replays both.
   */
  override fun showProgressDialog(message: String) {
    val command = ShowProgressDialog1Command(message)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showProgressDialog(message)
    }

    viewCommands.afterApply(command)
  }

  override fun showProgressDialog(message: Int) {
    val command = ShowProgressDialog2Command(message)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showProgressDialog(message)
    }

    viewCommands.afterApply(command)
  }

  override fun hideProgressDialog() {
    val command = HideProgressDialogCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.hideProgressDialog()
    }

    viewCommands.afterApply(command)
  }

  /**
   * Only the latest visibility value survives in the queue for replay.
   */
  override fun setBackButtonVisible(visible: Boolean) {
    val command = SetBackButtonVisibleCommand(visible)
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.setBackButtonVisible(visible)
    }

    viewCommands.afterApply(command)
  }

  /**
   * If several screen-opening calls arrive while detached, each is queued separately and all of
   * them run on attach, in call order.
   */
  override fun showLeadActivity() {
    val command = ShowLeadActivityCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showLeadActivity()
    }

    viewCommands.afterApply(command)
  }

  override fun showStartActivity() {
    val command = ShowStartActivityCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showStartActivity()
    }

    viewCommands.afterApply(command)
  }

  override fun showAuthActivity() {
    val command = ShowAuthActivityCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.showAuthActivity()
    }

    viewCommands.afterApply(command)
  }

  /**
   * Like navigation, this leaves the queue after delivery and does not run again on a reattach.
   */
  override fun openStore() {
    val command = OpenStoreCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.openStore()
    }

    viewCommands.afterApply(command)
  }

  /**
   * Uses the same one-shot strategy as openStore, so a call made while detached still runs once
   * when a view attaches.
   */
  override fun openTelegram() {
    val command = OpenTelegramCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    views.forEach {
      it.openTelegram()
    }

    viewCommands.afterApply(command)
  }

  /**
   * Stores the link so apply repeats the exact call on a view that attaches after queuing; every
   * command class below follows the same apply pattern.
   */
  inner class ShowPageSiteCommand(val link: String) :
      ViewCommand<WebViewView>("showPageSite", AddToEndSingleStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showPageSite(link)
    }
  }

  inner class SetToolbarTitleCommand(val title: CharSequence) :
      ViewCommand<WebViewView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.setToolbarTitle(title)
    }
  }

  inner class SetToolbarTitle1Command(val titleResId: Int) :
      ViewCommand<WebViewView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.setToolbarTitle(titleResId)
    }
  }

  inner class SetToolbarTitle2Command(val title: String, val password: String?) :
      ViewCommand<WebViewView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.setToolbarTitle(title, password)
    }
  }

  inner class SetToolbarTitle3Command(val title: Int, val password: Int) :
      ViewCommand<WebViewView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.setToolbarTitle(title, password)
    }
  }

  /**
   * The finishActivity tag is never used for matching, because SkipStrategy keeps nothing in the
   * queue.
   */
  inner class FinishActivityCommand : ViewCommand<WebViewView>("finishActivity", SkipStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.finishActivity()
    }
  }

  /**
   * Holds the Boolean so a result set while detached is passed unchanged on the next attach.
   */
  inner class SetResultCommand(val success: Boolean) :
      ViewCommand<WebViewView>("setResult", OneExecutionStateStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.setResult(success)
    }
  }

  inner class ShowTournamentsActivityCommand :
      ViewCommand<WebViewView>("showTournamentsActivity", OneExecutionStateStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showTournamentsActivity()
    }
  }

  inner class ShowMatchesActivityCommand :
      ViewCommand<WebViewView>("showMatchesActivity", OneExecutionStateStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showMatchesActivity()
    }
  }

  inner class ShowNewGameActivityCommand(val place: Place) :
      ViewCommand<WebViewView>("showNewGameActivity", OneExecutionStateStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showNewGameActivity(place)
    }
  }

  /**
   * AddToEndSingleTagStrategy matches on the tag, not the class, which is why every message
   * command here uses the same tag_message string.
   */
  inner class ShowMessageCommand(val message: String, val onCancelListener: DialogInterface.OnCancelListener?) :
      ViewCommand<WebViewView>("tag_message", AddToEndSingleTagStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showMessage(message, onCancelListener)
    }
  }

  inner class ShowMessage1Command(val message: Int, val onCancelListener: DialogInterface.OnCancelListener?) :
      ViewCommand<WebViewView>("tag_message", AddToEndSingleTagStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showMessage(message, onCancelListener)
    }
  }

  inner class ShowMessage2Command(val message: Text, val onCancelListener: DialogInterface.OnCancelListener?) :
      ViewCommand<WebViewView>("tag_message", AddToEndSingleTagStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showMessage(message, onCancelListener)
    }
  }

  inner class ShowMessage3Command(
      val title: Text?,
      val message: Text,
      val positiveLabel: Text,
      val cancelLabel: Text,
      val onPositiveListener: DialogInterface.OnCancelListener,
      val onCancelListener: DialogInterface.OnCancelListener
  ) : ViewCommand<WebViewView>("tag_message", AddToEndSingleTagStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showMessage(title, message, positiveLabel, cancelLabel, onPositiveListener, onCancelListener)
    }
  }

  /**
   * Carries no data; in the queue its only effect is to displace the pending message command with
   * the same tag.
   */
  inner class HideMessageCommand : ViewCommand<WebViewView>("tag_message", AddToEndSingleTagStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.hideMessage()
    }
  }

  inner class ShowToastCommand(val message: String, val gravity: Int, val duration: Int) :
      ViewCommand<WebViewView>("showToast", OneExecutionStateStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showToast(message, gravity, duration)
    }
  }

  inner class ShowToast1Command(val message: Int, val gravity: Int, val duration: Int) :
      ViewCommand<WebViewView>("showToast", OneExecutionStateStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showToast(message, gravity, duration)
    }
  }

  inner class ShowProgressDialogCommand :
      ViewCommand<WebViewView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showProgressDialog()
    }
  }

  inner class ShowProgressDialog1Command(val message: String) :
      ViewCommand<WebViewView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showProgressDialog(message)
    }
  }

  inner class ShowProgressDialog2Command(val message: Int) :
      ViewCommand<WebViewView>("showProgressDialog", AddToEndSingleStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showProgressDialog(message)
    }
  }

  inner class HideProgressDialogCommand :
      ViewCommand<WebViewView>("hideProgressDialog", AddToEndSingleStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.hideProgressDialog()
    }
  }

  inner class SetBackButtonVisibleCommand(val visible: Boolean) :
      ViewCommand<WebViewView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.setBackButtonVisible(visible)
    }
  }

  inner class ShowLeadActivityCommand :
      ViewCommand<WebViewView>("showLeadActivity", OneExecutionStateStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showLeadActivity()
    }
  }

  inner class ShowStartActivityCommand :
      ViewCommand<WebViewView>("showStartActivity", OneExecutionStateStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showStartActivity()
    }
  }

  inner class ShowAuthActivityCommand :
      ViewCommand<WebViewView>("showAuthActivity", OneExecutionStateStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.showAuthActivity()
    }
  }

  /**
   * No arguments to store; apply only repeats the call, and the strategy removes the command after
   * its first run.
   */
  inner class OpenStoreCommand : ViewCommand<WebViewView>("openStore", OneExecutionStateStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.openStore()
    }
  }

  inner class OpenTelegramCommand :
      ViewCommand<WebViewView>("openTelegram", OneExecutionStateStrategy::class.java) {
    override fun apply(view: WebViewView) {
      view.openTelegram()
    }
  }
}
