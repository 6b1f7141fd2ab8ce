/*
 * Drives the About screen through its AboutView state. Dagger injects the repository and user
 * manager in init, so both are ready before any view attaches. Each attach refreshes the delete
 * button from the user's token. Deleting an account first asks for confirmation; on confirm it
 * calls deleteUser, and the result either refreshes the button and shows a success message or
 * shows an error.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.about

import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.data.UserManager
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.model.User
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class AboutPresenter : BasePresenter<AboutView>() {

    @Inject
    lateinit var dataRepository: DataRepository

    @Inject
    lateinit var userManager: UserManager

    init {
        ScoreBoardApplication.appComponent.inject(this)
    }

    private fun updateButtonEnabled() {
        // The button is shown only while userManager.isToken is true.
        viewState.setDeleteEnabled(userManager.isToken)
    }

    fun onContactUsClicked() {
        viewState.startEmailIntent(R.string.email, R.string.app_name)
    }

    fun onGoToSiteClick() {
        viewState.showInBrowser(R.string.garmevex_site)
    }

    fun onGoToPrivacyPolicy() {
        viewState.showInBrowser(R.string.privacy_policy_site)
    }

    fun requestDeleteAccount() {
        // No title; the first action runs the deletion and the second only closes the dialog.
        viewState.showMessage(null,
                Text.from(R.string.message_delete_profile),
                Text.from(R.string.label_delete),
                Text.from(R.string.label_cancel),
                { _ ->
                    dataRepository.deleteUser()
                            .subscribe(object : DisposingObserver<User>(compositeDisposable) {
                                override fun onNext(value: User) {
                                    // Reads isToken again, so the button hides if the deletion
                                    // cleared the token.
                                    viewState.setDeleteEnabled(userManager.isToken)
                                    viewState.showMessage(Text.from(R.string.message_delete_success)) { _ -> viewState.hideMessage() }
                                }

                                override fun onError(error: Error) {
                                    // Passes the error to the base presenter's showErrorMessage.
                                    showErrorMessage(error)
                                }

                            })
                },
                { _ -> viewState.hideMessage() }
        )
    }

    override fun attachView(view: AboutView) {
        super.attachView(view)
        // Runs on every attach, so a recreated view gets the current button state.
        updateButtonEnabled()
    }

}
