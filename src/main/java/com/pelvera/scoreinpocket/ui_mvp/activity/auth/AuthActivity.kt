/*
 * Phone-number sign-in screen that forwards user input to AuthPresenter and shows whatever the
 * presenter pushes through AuthView. Typed digits pass through a formatting watcher to the
 * presenter, which toggles the Next button. The country choice and the Google phone-number hint
 * return through onActivityResult and go to the presenter. Next asks the presenter to confirm, a
 * successful sign-in opens the code-verification screen, and that screen's OK result closes this
 * one.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import butterknife.BindView
import butterknife.OnClick
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.AuthData
import com.pelvera.scoreinpocket.model.CountryCode
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.search_country_code.SearchCountryCodeActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.auth.verify_code.VerifyCodeActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseActivity
import com.pelvera.scoreinpocket.ui_mvp.views.adapter.PhoneNumberFormattingTextWatcher
import moxy.presenter.InjectPresenter

class AuthActivity : BaseActivity(null), AuthView {  // Реализуем контракт AuthView

    @BindView(R.id.textview_flag)
    lateinit var flagTextView: TextView

    @BindView(R.id.textview_phone_code)
    lateinit var phoneCodeTextView: TextView

    @BindView(R.id.edittext_phone)
    lateinit var phoneEditText: EditText

    @BindView(R.id.button_next)
    lateinit var nextButton: Button

    @InjectPresenter
    lateinit var presenter: AuthPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_auth)

        // Each edit is reported to presenter.onPhoneChanged, which re-validates the full number
        // and enables or disables Next.
        phoneEditText.addTextChangedListener(
            PhoneNumberFormattingTextWatcher(phoneEditText).apply {
                setChangeListener(presenter::onPhoneChanged)
            }
        )
    }

    /**
     * Back leads to the start screen through showStartActivity instead of the default finish.
     */
    override fun onBackPressed() {
        showStartActivity()
    }

    @OnClick(R.id.textview_select_country)
    fun onSelectCountryClick() {
        startActivityForResult(SearchCountryCodeActivity.createIntent(this), REQUEST_COUNTRY_CODE)
    }

    @OnClick(R.id.button_next)
    fun onNextButtonClick() {
        presenter.onNextClick()
    }

    override fun setCountryCode(countryCode: CountryCode) {
        flagTextView.text = countryCode.flag
        phoneCodeTextView.text = countryCode.phoneCode
    }

    override fun setNextEnabled(nextEnabled: Boolean) {
        nextButton.isEnabled = nextEnabled
    }

    override fun setPhoneNumber(phoneNumber: String) {
        phoneEditText.setText(phoneNumber)
    }

    /**
     * Asks Google Identity for a phone-number hint intent; on success the picker is launched under
     * REQUEST_CREDENTIAL_PICKER and the chosen number arrives in onActivityResult, while a failure
     * leaves the field for manual entry.
     */
    override fun requestHint() {
        val request: GetPhoneNumberHintIntentRequest =
            GetPhoneNumberHintIntentRequest.builder().build()
        val builder = Identity.getSignInClient(this)
            .getPhoneNumberHintIntent(request)

        builder
            .addOnSuccessListener {
                startIntentSenderForResult(
                    IntentSenderRequest.Builder(it.intentSender).build().intentSender,
                    REQUEST_CREDENTIAL_PICKER,
                    null,
                    0,
                    0,
                    0
                )
            }
            .addOnFailureListener {
                // Failure is ignored
            }
    }

    /**
     * getFocus is called only when the edit field accepted focus.
     */
    override fun setInputFocus() {
        if (phoneEditText.requestFocus()) {
            getFocus(phoneEditText)
        }
    }

    /**
     * Only RESULT_OK is acted on, so a cancelled picker, country search or verification leaves the
     * screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CREDENTIAL_PICKER -> {
                    val phoneNumber =
                        Identity.getSignInClient(this).getPhoneNumberFromIntent(data)
                    presenter.setPhoneNumber(phoneNumber)
                }

                REQUEST_COUNTRY_CODE -> {
                    (data?.getSerializableExtra(EXTRA_COUNTRY_CODE) as CountryCode?)?.let {
                        presenter.changeCountryCode(it)
                    }
                }

                // Verification finished successfully, so the auth screen is no longer needed.
                REQUEST_VERIFY_CODE -> {
                    finish()
                }
            }
        }
    }

    /**
     * restore is passed through unchanged; the verification result returns here under
     * REQUEST_VERIFY_CODE.
     */
    override fun showSmsCodeScreen(authData: AuthData, restore: Boolean?) {
        startActivityForResult(VerifyCodeActivity.createIntent(this, authData, restore), REQUEST_VERIFY_CODE)
    }

    override fun needShowBackButton(): Boolean = true

    /**
     * The request codes only need to differ from each other so onActivityResult can tell the three
     * results apart.
     */
    companion object {
        private const val REQUEST_CREDENTIAL_PICKER = 2035
        private const val REQUEST_COUNTRY_CODE = 2521
        private const val EXTRA_COUNTRY_CODE = "country_code"
        private const val REQUEST_VERIFY_CODE = 2585

        fun createIntent(context: Context): Intent {
            return Intent(context, AuthActivity::class.java)
        }
    }

}
