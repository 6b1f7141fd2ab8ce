/*
 * Shows a thank-you screen that can display a message passed in its intent. A tap on the continue
 * button goes to ThankYouPresenter, whose view state calls onContinueClicked, and that closes the
 * activity. The companion builds the launching intents.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.survey.thank_you

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseDynamicThemeActivity
import moxy.presenter.InjectPresenter

class ThankYouActivity : BaseDynamicThemeActivity(null), ThankYouView {

	@InjectPresenter
	lateinit var presenter: ThankYouPresenter

	@BindView(R.id.textview_message)
	lateinit var messageTextView: TextView
	private lateinit var continueButton: Button

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_thank_you)

		// A missing extra or a null message leaves the layout's own text in place, so a caller
		// with nothing to say can use either createIntent.
		getIntent().getStringExtra(EXTRA_MESSAGE)?.let {
			messageTextView.text = it
		}

		continueButton = findViewById(R.id.button_continue)
		// The tap goes through the presenter instead of finishing here, so the close comes back
		// through the view state as onContinueClicked.
		continueButton.setOnClickListener { presenter.onGoToMainClicked() }
	}

	override fun onContinueClicked() {
		finish()
	}

	companion object {

		private const val EXTRA_MESSAGE = "thank_you_message"

		fun createIntent(context: Context): Intent {
			return Intent(context, ThankYouActivity::class.java)
		}

		fun createIntent(context: Context, message: String?): Intent {
			val intent = createIntent(context)
			intent.putExtra(EXTRA_MESSAGE, message)
			return intent
		}
	}
}
