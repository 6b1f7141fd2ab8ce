/*
 * Fetches, updates and deletes the current user, and logs out, through the injected
 * DataRepository, reporting results to ProfileView through Moxy's viewState. Each request
 * subscribes a DisposingObserver tied to compositeDisposable, and failures go to showErrorMessage
 * unless handled otherwise. It also validates the email field on behalf of the activity.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.profile

import android.view.View
import android.widget.EditText

import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.model.UpdatedUser
import com.pelvera.scoreinpocket.model.User
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter
import com.pelvera.scoreinpocket.utils.StringUtils

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class ProfilePresenter: BasePresenter<ProfileView>() {

    @Inject
    public lateinit var dataRepository: DataRepository

    /**
     * The repository is injected from the application component during construction, so it is
     * ready before attachView triggers the first request.
     */
    init {
        ScoreBoardApplication.appComponent.inject(this)
    }

    /**
     * The user is requested again on every attach, so the view is refilled each time it
     * reconnects.
     */
    override fun attachView(view: ProfileView?) {
        super.attachView(view)
        requestUser()
    }

    private fun requestUser() {
        dataRepository.getUser().subscribe(object : DisposingObserver<User>(compositeDisposable) {
            override fun onNext(user: User) {
                viewState.setUser(user)
            }

            override fun onError(error: Error) {
                // Error code 801 calls showAuthActivity instead of showing the error.
                if (error.code != null && error.code == 801) {
                    viewState.showAuthActivity()
                } else {
                    showErrorMessage(error)
                }
            }
        })
    }

    fun updateUser(user: UpdatedUser) {
        dataRepository.updateUser(user).subscribe(object : DisposingObserver<User>(compositeDisposable) {
            override fun onNext(user: User) {
                // setUser refreshes the fields and saved values, then exitEditMode hides save and
                // cancel. This order lets exitEditMode override whatever edit state the refill
                // left behind.
                viewState.setUser(user)
                viewState.exitEditMode()
            }

            override fun onError(error: Error) {
                showErrorMessage(error)
            }
        })
    }

    fun deleteUser() {
        dataRepository.deleteUser().subscribe(object : DisposingObserver<User>(compositeDisposable) {
            override fun onNext(user: User) {
                // After deletion a message is shown, and its cancel listener navigates to the
                // start screen.
                viewState.showMessage(
                        message = Text.from(R.string.message_delete_success),
                        onCancelListener = {viewState.showStartActivity()})
            }

            override fun onError(error: Error) {
                showErrorMessage(error)
            }
        })
    }

    fun logout() {
        dataRepository.logout().subscribe(object : DisposingObserver<Unit>(compositeDisposable) {
            override fun onNext(u: Unit) {
                viewState.showStartActivity()
            }

            override fun onError(error: Error) {
                showErrorMessage(error)
            }
        })
    }

    /**
     * This runs the same check as checkEmail but also returns the result, so callers can stop on
     * false.
     */
    fun isEmailCorrect(v: View?) : Boolean {
        if (!isValidEmail(v))  {
            viewState.showEmailError(R.string.error_email)
            return false
        }
        return true
    }

    fun checkEmail(v: View?) {
        if (!isValidEmail(v))  {
            viewState.showEmailError(R.string.error_email)
        }
    }

    // An empty email field is accepted as valid
    private fun isValidEmail(v: View?) : Boolean {
        if (v is EditText ) {
            val editText = v as EditText?
            if (editText?.text.toString() == "") { return true }
            return StringUtils.isValidEmail(editText?.text.toString())
        }
        // Anything other than an EditText, including null, counts as valid.
        return true
    }

}
