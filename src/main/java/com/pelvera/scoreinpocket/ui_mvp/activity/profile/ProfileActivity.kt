/*
 * Displays and edits the signed-in user's profile. ProfilePresenter loads the user when the view
 * attaches and pushes it through setUser, which fills the name and email fields and records their
 * loaded values. Every text change compares the fields against those saved values to toggle edit
 * mode, which swaps the drawer button for cancel and save. Saving validates the email through the
 * presenter, asks for confirmation and sends an UpdatedUser; the presenter answers with setUser
 * followed by exitEditMode. Logout, account deletion, cancel, and back with pending edits each go
 * through a confirmation dialog before acting.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.OnTextChanged

import com.google.android.material.textfield.TextInputLayout
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.UpdatedUser
import com.pelvera.scoreinpocket.model.User
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseView
import com.pelvera.scoreinpocket.utils.StringUtils

import moxy.presenter.InjectPresenter

class ProfileActivity : BaseActivity(BaseView.ScreenMenu.PROFILE), ProfileView, View.OnClickListener {

    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    @BindView(R.id.button_drawer_menu)
    lateinit var drawerButton: ImageButton

    @BindView(R.id.button_save)
    lateinit var saveButton: Button

    @BindView(R.id.button_cancel)
    lateinit var cancelButton: ImageButton

    @BindView(R.id.drawer_layout)
    lateinit var drawerLayout: DrawerLayout

    @BindView(R.id.textview_phone)
    lateinit var phoneTextView: TextView

    @BindView(R.id.edittext_email)
    lateinit var emailEditText: EditText

    @BindView(R.id.layout_email)
    lateinit var emailInputLayout: TextInputLayout

    @BindView(R.id.edittext_last_name)
    lateinit var lastNameEditText: EditText

    @BindView(R.id.edittext_first_name)
    lateinit var firstNameEditText: EditText

    // In edit mode the drawer button is replaced by the cancel and save buttons
    private var needSaveData = false
        set(value) {
            field = value
            drawerButton.visibility = if (value) View.GONE else View.VISIBLE
            cancelButton.visibility = if (value) View.VISIBLE else View.GONE
            saveButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * These hold the values last received from setUser: edits are measured against them, and
     * cancelling restores them. A null field in the user leaves its previous value in place.
     */
    private var savedName: String = ""
    private var savedLastName: String = ""
    private var savedEmail: String = ""

    companion object {
        public fun createIntent(context: Context): Intent {
            return Intent(context, ProfileActivity::class.java)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // Returning true consumes the Enter key, so Enter is swallowed while the email is invalid
        // (the presenter also shows the error) and passes through otherwise.
        emailEditText.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
               !presenter.isEmailCorrect(v)
            } else {
                false
            }
        }
    }

    override fun onBackPressed() {
        // With unsaved edits, back shows the discard warning and only leaves when its positive
        // button is chosen.
        if (!needSaveData) {
            super.onBackPressed()
        } else {
            showMessage(
                    title = null,
                    message = Text.from(R.string.title_cancel_warning),
                    positiveLabel = Text.from(R.string.button_exit_warning),
                    cancelLabel = Text.from(R.string.button_cancel_warning),
                    onPositiveListener = { super.onBackPressed() },
                    onCancelListener = {})
        }
    }

    @OnClick(R.id.button_drawer_menu, R.id.button_save, R.id.button_cancel, R.id.button_logout, R.id.button_delete_account)
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_drawer_menu -> { clickDrawerButton() }
            R.id.button_save -> { clickSaveButton() }
            R.id.button_cancel -> { clickCancelButton() }
            R.id.button_logout -> { clickLogoutButton() }
            R.id.button_delete_account -> { clickDeleteAcountButton() }
        }
    }


    @OnTextChanged(value = [R.id.edittext_first_name, R.id.edittext_last_name, R.id.edittext_email], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(editable: Editable) {
        // Edit mode is on when any of the three fields differs from its saved value, so typing a
        // name back to its loaded text turns it off again.
        needSaveData = (firstNameEditText.text.toString() != savedName
                || lastNameEditText.text.toString() != savedLastName
                || emailEditText.text.toString() != savedEmail)
        // Save also needs a non-empty email. For example, changing the first name while the email
        // is cleared shows save but keeps it disabled, even though the presenter treats an empty
        // email as valid.
        saveButton.isEnabled = needSaveData && emailEditText.text.toString() != ""
        // Editing the email clears any shown email error, while edits to the name fields leave it
        // in place.
        if (editable == emailEditText.text) {
            emailInputLayout.error = null
        }
    }

    @OnFocusChange(R.id.edittext_email)
    fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The email is checked when it loses focus, which shows the error without blocking
        // anything.
        if (!hasFocus) {
            presenter.checkEmail(v)
        }
    }

    override fun showEmailError(error: Int) {
        emailInputLayout.error = getString(error)
    }


    /**
     * Each saved value is assigned before setText, so the text-change callback fired by setText
     * already sees a matching value for that field.
     */
    override fun setUser(user: User?) {
        user?.phone?.let{
            phoneTextView.text = StringUtils.addSpacesToPhoneNumber(it)
        }
        user?.firstName?.let{
            savedName = it
            firstNameEditText.setText(it)
        }
        user?.lastName?.let{
            savedLastName  = it
            lastNameEditText.setText(it)
        }
        user?.email?.let{
            savedEmail  = it
            emailEditText.setText(it)
        }
    }

    /**
     * Called after a successful update. Resetting here also clears any edit mode that can be left
     * switched on while setUser refills the fields one by one.
     */
    override fun exitEditMode() {
        needSaveData = false
        saveButton.isEnabled = false
    }

    private fun clickDrawerButton() {
        drawerLayout.openDrawer(Gravity.START)
    }

    private fun clickSaveButton() {
       // An invalid email stops here, with the error shown and no dialog.
       if (!presenter.isEmailCorrect(emailEditText)) { return }
       // Choosing not to save reverts all three fields to the saved values, which in turn ends
       // edit mode through the text-change callback.
       showMessage(
               title = null,
               message = Text.from(R.string.title_save_changes),
               positiveLabel = Text.from(R.string.button_save),
               cancelLabel = Text.from(R.string.button_dont_save),
               onPositiveListener = { onSaveButtonСonfirmation() },
               onCancelListener = { onСancelButton() }
       )
    }

    private fun onSaveButtonСonfirmation() {
       val user = UpdatedUser()
       user.firstName = firstNameEditText.text.toString()
       user.lastName = lastNameEditText.text.toString()
       user.email = emailEditText.text.toString()
       presenter.updateUser(user)
    }

    /**
     * Each setText fires the text-change callback, so edit mode switches off once all three fields
     * match their saved values again.
     */
    private fun onСancelButton() {
        firstNameEditText.setText(savedName)
        lastNameEditText.setText(savedLastName)
        emailEditText.setText(savedEmail)
    }


    private fun clickLogoutButton() {
       showMessage(
               title = null,
               message = Text.from(R.string.message_logout_profile),
               positiveLabel = Text.from(R.string.button_logout),
               cancelLabel = Text.from(R.string.button_cancel),
               onPositiveListener = { presenter.logout() },
               onCancelListener = {}
       )
    }

    private fun clickDeleteAcountButton() {
       showMessage(
               title = null,
               message = Text.from(R.string.message_delete_profile),
               positiveLabel = Text.from(R.string.button_delete),
               cancelLabel = Text.from(R.string.button_cancel),
               onPositiveListener = { presenter.deleteUser() },
               onCancelListener = {}
       )
    }

    private fun clickCancelButton() {
       showMessage(
               title = null,
               message = Text.from(R.string.title_cancel_warning),
               positiveLabel = Text.from(R.string.button_exit_warning),
               cancelLabel = Text.from(R.string.button_cancel_warning),
               onPositiveListener = { onСancelButton() },
               onCancelListener = {}
       )
    }

}
