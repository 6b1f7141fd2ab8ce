/*
 * Keeps the chosen country and the typed national number behind the sign-in screen and drives
 * AuthView from them. Construction injects dependencies, requests a phone hint and preselects the
 * local country. onPhoneChanged, setPhoneNumber and changeCountryCode then update the shared
 * countryCode and phone fields, and onPhoneChanged and changeCountryCode recheck the Next button.
 * Confirming Next calls signIn, which opens the code screen or, on error 802, offers new-account
 * or restore.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth

import android.telephony.PhoneNumberUtils
import com.garmevex.libs.omegatypes.Text
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.data.DataRepository
import com.pelvera.scoreinpocket.data.DisposingObserver
import com.pelvera.scoreinpocket.model.AuthData
import com.pelvera.scoreinpocket.model.CountryCode
import com.pelvera.scoreinpocket.model.Error
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BasePresenter
import com.pelvera.scoreinpocket.utils.StringUtils
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class AuthPresenter : BasePresenter<AuthView>() {

    @Inject
    lateinit var dataRepository: DataRepository

    @Inject
    lateinit var phoneNumberUtils: PhoneNumberUtil

    private var countryCode: CountryCode? = null

    private var phone: String = ""

    init {
        // Injection must come first, since requestCountryCode below uses dataRepository.
        ScoreBoardApplication.appComponent.inject(this)

        viewState.requestHint()
        requestCountryCode(getLocalCountry())
        // Runs the validity check once for the empty number so the Next button starts in a defined
        // state.
        onPhoneChanged(phone)
    }

    private fun requestCountryCode(country: String) {
        // Matches by the country field, not the dial code; if no entry matches, countryCode stays
        // unchanged.
        requestCountryCodeList { list ->
            list.firstOrNull { it.countryCode == country }?.let {
                countryCode = it
                viewState.setCountryCode(it)
            }
        }
    }

    fun onPhoneChanged(phone: String) {
        this.phone = phone
        // Example: phoneCode "+7" and phone "9001234567" give "+79001234567".
        val fullPhoneNumber = "${countryCode?.phoneCode}$phone"
        viewState.setNextEnabled(isValidPhoneNumber(fullPhoneNumber))
    }

    fun setPhoneNumber(phoneNumber: String) {
        // An empty default region means the number must carry its own leading + and country code.
        val parsedNumber = phoneNumberUtils.parse(phoneNumber, "")
        requestCountryCodeList { list ->
            list.firstOrNull { it.phoneCode.drop(1) == parsedNumber.countryCode.toString() }?.let {
                countryCode = it
                phone = parsedNumber.nationalNumber.toString()
                viewState.setCountryCode(it)
                viewState.setPhoneNumber(phone)
            }
        }
    }

    fun onNextClick() {
        viewState.showMessage(
            Text.from("${countryCode?.phoneCode} $phone"),
            Text.from(R.string.message_phone_correct),
            Text.from(R.string.label_continue),
            Text.from(R.string.label_edit),
            {
                viewState.hideMessage()
                signIn(null)
            },
            {
                viewState.hideMessage()
                viewState.setInputFocus()
            }
        )
    }

    private fun signIn(restore: Boolean?) {
        viewState.showProgressDialog()
        // Built with a space; this same string is copied into the AuthData handed to the code
        // screen.
        val fullPhoneNumber = "${countryCode?.phoneCode} $phone"
        dataRepository.signIn(StringUtils.formatPhoneNumber(fullPhoneNumber), restore).subscribe(
            object : DisposingObserver<AuthData>(compositeDisposable) {
                override fun onNext(result: AuthData) {
                    viewState.hideProgressDialog()
                    viewState.showSmsCodeScreen(result.copy(phone = fullPhoneNumber), restore)
                }

                override fun onError(error: Error) {
                    // Code 802 asks the user to choose: the new-account button retries with
                    // restore false, and the restore button retries with restore true.
                    if (error.code == 802) {
                        viewState.showMessage(
                            null, error.message, Text.from(R.string.label_new_account),
                            Text.from(R.string.label_restore), { signIn(false) }, { signIn(true) })
                    } else {
                        showErrorMessage(error)
                    }
                    viewState.hideProgressDialog()
                }
            }
        )
    }

    fun changeCountryCode(countryCode: CountryCode) {
        this.countryCode = countryCode
        viewState.setCountryCode(countryCode)
        onPhoneChanged(phone)
    }

    /**
     * Fetches the country list and hands it to the callback; on failure the error is shown and the
     * callback never runs.
     */
    private fun requestCountryCodeList(requestListener: OnRequestListener) {
        dataRepository.getCountryCodeList().subscribe(object : DisposingObserver<List<CountryCode>>(
            compositeDisposable
        ) {
            override fun onNext(result: List<CountryCode>) {
                requestListener.onRequest(result)
            }

            override fun onError(error: Error) {
                showErrorMessage(error)
            }

        })
    }

    /**
     * normalizeNumber strips formatting, then the result must be + followed by 11 to 15 digits;
     * "+1 555 123" normalizes to "+1555123", which has only 7 digits and fails.
     */
    private fun isValidPhoneNumber(phoneNumber: String?): Boolean {
        val normalizedPhoneNumber = phoneNumber?.let { PhoneNumberUtils.normalizeNumber(it) }
        return normalizedPhoneNumber?.matches("^[+][0-9]{11,15}$".toRegex()) ?: false
    }

    private fun interface OnRequestListener {
        fun onRequest(list: List<CountryCode>)
    }

}
