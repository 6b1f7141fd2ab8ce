/*
 * Shows the screen for entering the four-digit SMS code and acts as the view of
 * VerifyCodePresenter. Each edit of the code field goes to the presenter, which validates and
 * submits it. The presenter in turn pushes back the phone label, the resend countdown, errors and
 * the resend button state. A receiver registered in onCreate writes any four-digit code found in
 * an SMS Retriever message into the same field, so an auto-read code follows the same path as a
 * typed one.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.verify_code

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import butterknife.BindView
import butterknife.OnClick
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.mukesh.OtpView
import com.garmevex.libs.omegatypes.Text
import com.garmevex.libs.omegatypes.setText
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.model.AuthData
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class VerifyCodeActivity : BaseActivity(null), VerifyCodeView {

    companion object {
        /**
         * Both values are read back in provideVerifyCodePresenter, and a null restore comes back
         * as null.
         */
        fun createIntent(context: Context, authData: AuthData, restore: Boolean?) = Intent(context, VerifyCodeActivity::class.java).apply {
            putExtra(EXTRA_AUTH_DATA, authData)
            putExtra(EXTRA_RESTORE, restore)
        }

        private const val EXTRA_AUTH_DATA = "auth_data"
        private const val EXTRA_RESTORE = "restore"
        /**
         * Matches the first run of four digits in the message, so "Code 5821 to log in" yields
         * "5821".
         */
        private const val SMS_CODE_REGEX = "[0-9]{4}"
        private const val SMS_CODE_LENGTH = 4
    }

    @BindView(R.id.textview_resend_code)
    lateinit var resendCodeTextView: TextView

    @BindView(R.id.textview_resend_code_time)
    lateinit var resendCodeTimeTextView: TextView

    @BindView(R.id.textview_send_new_code)
    lateinit var sendNewCodeTextView: TextView

    @BindView(R.id.otpview_verify_code)
    lateinit var verifyCodeView: OtpView

    @BindView(R.id.textview_error)
    lateinit var errorTextView: TextView

    @BindView(R.id.textview_phone)
    lateinit var phoneTextView: TextView

    @InjectPresenter
    lateinit var presenter: VerifyCodePresenter

    /**
     * Taken from the OTP field in onCreate so that showError can restore the normal line color
     * when the error is cleared.
     */
    private lateinit var defaultLineColor: ColorStateList

    @ProvidePresenter
    fun provideVerifyCodePresenter(): VerifyCodePresenter = VerifyCodePresenter(intent.getSerializableExtra(EXTRA_AUTH_DATA) as AuthData, intent.getSerializableExtra(EXTRA_RESTORE) as Boolean?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_code)
        verifyCodeView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs on every change, including text set by the SMS receiver. The presenter clears
            // any error and submits only once four characters are present.
            override fun afterTextChanged(s: Editable?) {
                presenter.validateVerifyCode(verifyCodeView.text.toString())
            }

        })
        defaultLineColor = verifyCodeView.lineColors
        // Registered here and unregistered in onDestroy, so the two calls stay paired. The
        // receiver property is already initialized during construction, before onCreate runs.
        registerReceiver(smsBroadcastReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
    }

    override fun onDestroy() {
        unregisterReceiver(smsBroadcastReceiver)
        super.onDestroy()
    }

    override fun setResendTime(timeInSec: Long) {
        // Takes whole seconds, so formatElapsedTime shows 59 as "00:59".
        resendCodeTimeTextView.text = DateUtils.formatElapsedTime(timeInSec)
    }

    override fun showResendButton(isVisible: Boolean) {
        sendNewCodeTextView.isVisible = isVisible
        // Passing true shows the send-new-code link and hides the countdown label and time, and
        // false does the reverse while the timer runs.
        resendCodeTextView.isGone = isVisible
        resendCodeTimeTextView.isGone = isVisible
    }

    override fun showError(text: Text?) {
        // A non-null text colors the code lines as an error, while null clears the message and
        // restores the default line color.
        val color = if (text != null) {
            ContextCompat.getColor(this, R.color.color_error)
        } else {
            defaultLineColor.defaultColor
        }
        verifyCodeView.setLineColor(color)
        errorTextView.setText(text)
    }

    override fun setPhone(phone: String?) {
        phoneTextView.setText(phone)
    }

    @OnClick(R.id.textview_send_new_code)
    fun sendNewCode() {
        presenter.resendVerifyCode()
    }

    private val smsBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                val extras = intent?.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                // Only a SUCCESS status is read for a message, and any other status leaves the
                // field unchanged.
                if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                    // Get SMS message contents
                    intent?.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { message ->
                        SMS_CODE_REGEX.toRegex().find(message)?.value?.let { code ->
                            if (code.length == SMS_CODE_LENGTH) {
                                // Setting the text fires the TextWatcher, so the code is validated
                                // and submitted without user input.
                                verifyCodeView.setText(code)
                            }
                        }
                    }
                }
            }
        }
    }

}
