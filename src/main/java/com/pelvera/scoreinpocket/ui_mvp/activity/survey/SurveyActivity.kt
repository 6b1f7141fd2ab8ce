/*
 * Runs a survey screen where the user picks seller or watcher, enters a name and an email, and
 * submits. The two radio buttons share one click listener that shows the layout for the chosen
 * option and hides the other. Two text watchers keep a not-empty flag for each field and enable
 * submit only when both flags hold. Submit hands the type and texts to the presenter, which calls
 * back either showEmailError or showThankYouScreen. The thank-you screen is started for a result,
 * and its return finishes this activity.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton

import butterknife.BindView
import butterknife.OnClick

import com.google.android.material.textfield.TextInputLayout
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.survey.thank_you.ThankYouActivity

import moxy.presenter.InjectPresenter

class SurveyActivity : BaseActivity(null), SurveyView {

    @BindView(R.id.layout_want_sell)
    lateinit var wantSellLayout: LinearLayout

    @BindView(R.id.radiobutton_want_sell)
    lateinit var wantSellRadioButton: RadioButton

    @BindView(R.id.layout_want_watch)
    lateinit var wantWatchLayout: LinearLayout

    @BindView(R.id.radiobutton_want_watch)
    lateinit var wantWatchRadioButton: RadioButton

    @BindView(R.id.edittext_name)
    lateinit var nameEditText: EditText

    @BindView(R.id.edittext_email)
    lateinit var emailEditText: EditText

    @BindView(R.id.input_layout_email)
    lateinit var emailInputLayout: TextInputLayout

    @BindView(R.id.button_submit)
    lateinit var submitButton: Button

    @InjectPresenter
    lateinit var presenter: SurveyPresenter

    /**
     * One listener serves both radio buttons and branches on the clicked view's id inside
     * onRadioButtonClick.
     */
    private val radioButtonOnClickListener = View.OnClickListener {
        onRadioButtonClick(it)
    }

    /**
     * The watchers keep a flag per field so each can compute the button state without reading the
     * other field. Both start false, so typing into one field alone never enables submit.
     */
    private var nameIsNotEmpty = false
    private var emailIsNotEmpty = false


    private fun onRadioButtonClick(view: View) {
        // The cast assumes this listener is only set on RadioButtons. Any id other than the two
        // below leaves both layouts unchanged.
        when ((view as RadioButton).id) {
            R.id.radiobutton_want_sell -> {
                wantSellLayout.visibility = View.VISIBLE
                wantWatchLayout.visibility = View.GONE
            }
            R.id.radiobutton_want_watch -> {
                wantSellLayout.visibility = View.GONE
                wantWatchLayout.visibility = View.VISIBLE
            }
        }
    }

    @OnClick(R.id.button_close)
    fun closeScreen() {
        onBackPressed()
    }

    @OnClick(R.id.button_submit)
    fun submit() {
        // Only a checked watch button gives BUYER. Every other state, including neither button
        // checked, gives SELLER.
        val type = if (wantWatchRadioButton.isChecked) BUYER else SELLER
        presenter.submitSurvey(type, nameEditText.text.toString(), emailEditText.text.toString())
    }

    override fun showEmailError(error: Int) {
        // The presenter passes a string resource id, which is resolved to text here.
        emailInputLayout.error = getString(error)
    }

    override fun showThankYouScreen(message: String?) {
        // The activity is started for a result so that onActivityResult can close the survey when
        // the thank-you screen returns.
        startActivityForResult(ThankYouActivity.createIntent(this, message), REQUEST_CODE_THANK_YOU)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_survey)

        // These views are used only after the layout is set on the line above.
        wantSellRadioButton.setOnClickListener(radioButtonOnClickListener)
        wantWatchRadioButton.setOnClickListener(radioButtonOnClickListener)
        // Setting isChecked from code does not fire the click listener, so the sell layout is made
        // visible on the next line. The watch layout keeps whatever visibility the layout file
        // gives it.
        wantSellRadioButton.isChecked = true
        wantSellLayout.visibility = View.VISIBLE

        nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // For example, name "a" with an empty email gives true here and false below, so
                // submit stays disabled.
                nameIsNotEmpty = s != null && s.isNotEmpty()
                submitButton.isEnabled = nameIsNotEmpty && emailIsNotEmpty

            }
        })
        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the email sets this flag to false and disables submit at once, even if
                // a name is present.
                emailIsNotEmpty = s != null && s.isNotEmpty()
                submitButton.isEnabled = nameIsNotEmpty && emailIsNotEmpty
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Any result code, including a cancel, finishes the survey.
            REQUEST_CODE_THANK_YOU -> {
                finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Only the thank-you request is matched in onActivityResult, and any other code goes to
         * the superclass.
         */
        private const val REQUEST_CODE_THANK_YOU = 200
        /**
         * These strings are passed as the survey type to the presenter and then to the repository.
         */
        private const val BUYER = "buyer"
        private const val SELLER = "seller"

        fun createIntent(context: Context): Intent {
            return Intent(context, SurveyActivity::class.java)
        }
    }
}
