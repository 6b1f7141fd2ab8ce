/*
 * Sets up a new game. The screen gathers the tournament name, address, court, the two sides'
 * names, singles or pairs, tie-break length, super tiebreak, account system and a password, and
 * passes every choice to NewGamePresenter. Clicks, and text changes in four of the inputs, go to
 * the presenter, which calls back through the NewGameView methods to recolor toggles, fill or
 * clear fields, show errors and open the password dialog. The presenter is built from the
 * Tournament or Place extra of the launching intent. When the presenter asks for the supply
 * screen, the activity starts it, returns the tournament as its result and finishes.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.new_game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.app.ScoreBoardApplication
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.Place
import com.pelvera.scoreinpocket.model.Tournament
import com.pelvera.scoreinpocket.ui_mvp.activity.base_activity.BaseDynamicThemeActivity
import com.pelvera.scoreinpocket.ui_mvp.activity.choose_supply.ChooseSupplyActivity
import com.pelvera.scoreinpocket.ui_mvp.views.CustomAutocompleteTextView
import com.pelvera.scoreinpocket.ui_mvp.views.adapter.CustomDefaultAutoCompleteAdapter
import com.pelvera.scoreinpocket.utils.StringUtils
import com.seatgeek.placesautocomplete.PlacesApi

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class NewGameActivity : BaseDynamicThemeActivity(null), NewGameView {
    @InjectPresenter
    lateinit var mNewGamePresenter: NewGamePresenter

    @BindView(R.id.framelayout_button_single)
    lateinit var mSingleFrameLayout: FrameLayout

    @BindView(R.id.framelayout_button_pair)
    lateinit var mPairFrameLayout: FrameLayout

    @BindView(R.id.button_single)
    lateinit var mSingleButton: Button

    @BindView(R.id.button_pair)
    lateinit var mPairButton: Button

    @BindView(R.id.checkedtextview_super_tiebreak)
    lateinit var mSuperTiebreakCheckedTextView: CheckedTextView

    @BindView(R.id.framelayout_button_tie_break_four)
    lateinit var mTieBreakFourContainerLayout: FrameLayout

    @BindView(R.id.button_tie_break_four)
    lateinit var mTieBreakFourButton: Button

    @BindView(R.id.framelayout_button_tie_break_six)
    lateinit var mTieBreakSixContainerLayout: FrameLayout

    @BindView(R.id.button_tie_break_six)
    lateinit var mTieBreakSixButton: Button

    @BindView(R.id.checkedtextview_account_system)
    lateinit var mAccountSystemCheckedTextView: CheckedTextView

    @BindView(R.id.relativelayout_password_container)
    lateinit var mPasswordContainerLayout: RelativeLayout

    @BindView(R.id.textview_password_value)
    lateinit var mPasswordValueTextview: TextView

    @BindView(R.id.edittext_tournament_name)
    lateinit var mTournamentNameEdittext: CustomAutocompleteTextView

    @BindView(R.id.edittext_address)
    lateinit var mAddressEdittext: CustomAutocompleteTextView

    @BindView(R.id.edittext_court_name)
    lateinit var mCourtNameEdittext: CustomAutocompleteTextView

    @BindView(R.id.textview_surnames_one)
    lateinit var mSurnamesOneTextView: TextView

    @BindView(R.id.textview_surnames_two)
    lateinit var mSurnamesTwoTextView: TextView

    @BindView(R.id.edittext_names_first_team)
    lateinit var mSurnamePlayersOneEditText: CustomAutocompleteTextView

    @BindView(R.id.edittext_names_second_team)
    lateinit var mSurnamePlayersTwoEditText: CustomAutocompleteTextView

    @BindView(R.id.button_create_tournament)
    lateinit var mCreateTournamentButton: Button

    /**
     * These colors are resolved once in onCreate and used by the toggle methods below to mark the
     * selected option. They hold 0 until onCreate has run, so calling those methods earlier would
     * paint with 0.
     */
    private var mWhiteColor = 0
    private var mTealColor = 0
    private var mBlackColor = 0
    /**
     * The password dialog currently on screen, if any. showChangePasswordDialog sets it, and
     * hidePasswordDialog and onDestroy read it to dismiss it.
     */
    private var mPasswordDialog: AlertDialog? = null

    /**
     * Used only for the address field, and built when the presenter supplies a PlacesApi.
     */
    private lateinit var mDefaultAutocompleteAdapter: CustomDefaultAutoCompleteAdapter

    /**
     * Moxy calls this through the presenters binder when it has no presenter for this view yet. A
     * tournament extra wins over a place extra, and with neither the no-argument constructor is
     * used. Each createIntent overload puts only one of the two extras.
     */
    @ProvidePresenter
    fun provideNewGamePresenter(): NewGamePresenter {
        val tournament = intent.getSerializableExtra(EXTRA_TOURNAMENT) as Tournament?
        val place = intent.getSerializableExtra(EXTRA_PLACE) as Place?

        return when {
            tournament != null -> NewGamePresenter(tournament)
            place != null -> NewGamePresenter(place)
            else -> NewGamePresenter()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_game)

        mWhiteColor = ContextCompat.getColor(context, R.color.white)
        mTealColor = ContextCompat.getColor(context, R.color.teal)
        mBlackColor = ContextCompat.getColor(context, R.color.black_38)
    }

    private val scoreBoardApplication: ScoreBoardApplication
        get() = application as ScoreBoardApplication

    /**
     * The presenter calls this with its PlacesApi. Only the address field gets suggestions from
     * it; the other autocomplete fields get no adapter here.
     */
    override fun createTextListeners(placesApi: PlacesApi) {
        mDefaultAutocompleteAdapter = CustomDefaultAutoCompleteAdapter(context, placesApi)

        mAddressEdittext.setAdapter(mDefaultAutocompleteAdapter)
    }

    override fun setPasswordLayoutState(visible: Boolean) {
        mPasswordContainerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setAddressInputState(enabled: Boolean) {
        mAddressEdittext.isEnabled = enabled
    }

    override fun setTournamentName(name: String) {
        mTournamentNameEdittext.setText(name)
    }

    /**
     * title and description are string resource ids. OK passes the typed text to the presenter.
     * Both the Cancel button and cancelling the dialog report onPasswordDialogCancel, through
     * separate listeners.
     */
    override fun showChangePasswordDialog(title: Int, description: Int, passwordLength: Int) {
        val teal = ContextCompat.getColor(context, R.color.teal)
        val gray = ContextCompat.getColor(context, R.color.black_38)
        var button: Button? = null

        val dialogBuilder = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_tournament_password, null)

        val passwordEdittext = dialogView.findViewById<EditText>(R.id.edittext_password)
        val titleTextView = dialogView.findViewById<TextView>(R.id.textview_title)
        titleTextView.setText(title)

        val descriptionTextView = dialogView.findViewById<TextView>(R.id.textview_description)
        descriptionTextView.setText(description)

        dialogBuilder.setView(dialogView)
        dialogBuilder.setPositiveButton(R.string.ok) { _, _ -> mNewGamePresenter.onPasswordConfirmClicked(passwordEdittext.text.toString()) }
        dialogBuilder.setNegativeButton(R.string.cancel) { _, _ -> mNewGamePresenter.onPasswordDialogCancel() }

        // The positive button exists only after show(), so it is looked up here and not on the
        // builder.
        mPasswordDialog = dialogBuilder.show()
        if (mPasswordDialog != null) {
            button = mPasswordDialog!!.getButton(AlertDialog.BUTTON_POSITIVE)
        }

        val finalOkButton = button
        // OK is enabled only while the entered password has the required length
        passwordEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // With passwordLength 4, "123" leaves OK disabled and gray, "1234" enables it in teal,
            // and "12345" disables it again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                finalOkButton!!.isEnabled = s.length == passwordLength
                finalOkButton.setTextColor(if (s.length == passwordLength) teal else gray)
            }

            override fun afterTextChanged(s: Editable) {}
        })

        if (mPasswordDialog != null) {
            mPasswordDialog!!.setOnCancelListener { mNewGamePresenter.onPasswordDialogCancel() }
        }

        // Setting the text after the watcher is attached runs onTextChanged once with length 0, so
        // OK starts disabled for any non-zero length.
        passwordEdittext.setText("")
    }

    override fun hidePasswordDialog() {
        if (mPasswordDialog != null && mPasswordDialog!!.isShowing) {
            // dismiss() releases the dialog window. A later call to showChangePasswordDialog builds a new one.
            mPasswordDialog!!.dismiss()
        }
    }

    override fun setNewPassword(password: String) {
        mPasswordValueTextview.text = password
    }

    /**
     * Sets both enabled and clickable on both tie-break buttons, so they look and act disabled
     * together.
     */
    override fun setTieBreakButtonsEnabled(enabled: Boolean) {
        mTieBreakFourButton.isEnabled = enabled
        mTieBreakFourButton.isClickable = enabled
        mTieBreakSixButton.isEnabled = enabled
        mTieBreakSixButton.isClickable = enabled
    }

    override fun setCheckedAccountSystem(checked: Boolean) {
        mAccountSystemCheckedTextView.isChecked = checked
    }

    override fun setCheckedSuperTiebreak(checked: Boolean) {
        mSuperTiebreakCheckedTextView.isChecked = checked
    }

    /**
     * The cancel listener is detached before dismissal, so this dialog can no longer reach the
     * presenter, which Moxy may keep for a recreated activity. Dismissing here keeps the dialog
     * window from leaking when the activity goes away.
     */
    override fun onDestroy() {
        if (mPasswordDialog != null && mPasswordDialog!!.isShowing) {
            mPasswordDialog!!.setOnCancelListener(null)
            mPasswordDialog!!.dismiss()
        }

        super.onDestroy()
    }

    override fun setTournamentInputState(enabled: Boolean) {
        mTournamentNameEdittext.isEnabled = enabled
    }

    /**
     * Puts a required-field error on each of the five inputs that is empty. Filled fields keep
     * whatever error they already had; the clean*Error methods remove those.
     */
    override fun setErrorInputLayouts() {
        if (StringUtils.isEmpty(mAddressEdittext.text)) {
            mAddressEdittext.error = getString(R.string.required_field)
        }

        if (StringUtils.isEmpty(mCourtNameEdittext.text.toString())) {
            mCourtNameEdittext.error = getString(R.string.required_field)
        }

        if (StringUtils.isEmpty(mTournamentNameEdittext.text.toString())) {
            mTournamentNameEdittext.error = getString(R.string.required_field)
        }

        if (StringUtils.isEmpty(mSurnamePlayersTwoEditText.text.toString())) {
            mSurnamePlayersTwoEditText.error = getString(R.string.required_field)
        }

        if (StringUtils.isEmpty(mSurnamePlayersOneEditText.text.toString())) {
            mSurnamePlayersOneEditText.error = getString(R.string.required_field)
        }
    }

    override fun setAddress(address: String) {
        mAddressEdittext.setText(address)
    }

    override fun setPasswordValue(passwordValue: String) {
        mPasswordValueTextview.text = passwordValue
    }

    override fun cleanAllFields() {
        mSurnamePlayersOneEditText.setText("")
        mSurnamePlayersTwoEditText.setText("")
        mTournamentNameEdittext.setText("")
        mCourtNameEdittext.setText("")
    }

    /**
     * Text-change bindings like this one pass the whole current text to the presenter on each
     * change, including the empty string when a field is cleared.
     */
    @OnTextChanged(R.id.edittext_names_second_team)
    fun onTeamTwoNamesChanged(surname: CharSequence) {
        mNewGamePresenter.onTeamTwoNamesChanged(surname.toString())
    }

    /**
     * Works like cleanAllFields but also keeps the tournament name, besides the address.
     */
    override fun cleanNameFields() {
        mSurnamePlayersOneEditText.setText("")
        mSurnamePlayersTwoEditText.setText("")
        mCourtNameEdittext.setText("")
    }

    override fun cleanAddressError() {
        mAddressEdittext.error = null
    }

    override fun cleanPlayersTwoError() {
        mSurnamePlayersTwoEditText.error = null
    }

    @OnTextChanged(R.id.edittext_court_name)
    fun onCourtChanged(court: CharSequence) {
        mNewGamePresenter.onCourtNameChanged(court.toString())
    }

    override fun cleanCourtNameError() {
        mCourtNameEdittext.error = null
    }

    @OnTextChanged(R.id.edittext_names_first_team)
    fun onSurnamePlayersOneChanged(surname: CharSequence) {
        mNewGamePresenter.onTeamOneNamesChanged(surname.toString())
    }

    override fun cleanPlayersOneError() {
        mSurnamePlayersOneEditText.error = null
    }

    @OnTextChanged(R.id.edittext_tournament_name)
    fun onTournamentChanged(tournament: CharSequence) {
        mNewGamePresenter.onTournamentNameChanged(tournament.toString())
    }

    override fun needShowBackButton(): Boolean {
        return true
    }

    override fun cleanTournamentNameError() {
        mTournamentNameEdittext.error = null
    }

    /**
     * One handler covers the toggle, password, create and reset clicks. button_reset has no bound
     * field and is reached only through this handler.
     */
    @OnClick(R.id.button_single, R.id.button_pair, R.id.button_tie_break_four, R.id.button_tie_break_six, R.id.textview_password_value, R.id.button_create_tournament, R.id.checkedtextview_account_system, R.id.checkedtextview_super_tiebreak, R.id.button_reset)
    fun onClick(v: View) {
        when (v.id) {
            R.id.button_single -> mNewGamePresenter.onButtonSingleClicked()
            R.id.button_pair -> mNewGamePresenter.onButtonPairClicked()
            R.id.checkedtextview_super_tiebreak -> mNewGamePresenter.onSuperTiebreakClicked()
            R.id.button_tie_break_four -> mNewGamePresenter.onButtonTieBreakFourClicked()
            R.id.button_tie_break_six -> mNewGamePresenter.onButtonTieBreakSixClicked()
            R.id.checkedtextview_account_system -> mNewGamePresenter.onAccountSystemClicked()
            R.id.textview_password_value -> mNewGamePresenter.onPasswordValueClicked()
            // Passes the current texts in this order: address, team one, team two, tournament
            // name, court name.
            R.id.button_create_tournament -> mNewGamePresenter.onCreateTournamentClicked(mAddressEdittext.text.toString(), mSurnamePlayersOneEditText.text.toString(),
                    mSurnamePlayersTwoEditText.text.toString(), mTournamentNameEdittext.text.toString(), mCourtNameEdittext.text.toString())
            R.id.button_reset -> mNewGamePresenter.onResetClicked()
        }
    }

    /**
     * The selected toggle gets a teal background and white text, and the other gets a white
     * background and black_38 text. Hints and labels switch to their single-player wording;
     * setPairTournamentType does the reverse and uses the plural wording.
     */
    override fun setSingleTournamentType() {
        mSingleButton.setTextColor(mWhiteColor)
        mPairFrameLayout.setBackgroundColor(mWhiteColor)
        mSingleFrameLayout.setBackgroundColor(mTealColor)
        mPairButton.setTextColor(mBlackColor)

        mSurnamePlayersOneEditText.setHint(R.string.hint_surname_player_one)
        mSurnamePlayersTwoEditText.setHint(R.string.hint_surname_player_two)

        mSurnamesOneTextView.text = resources.getString(R.string.label_surname_player_one)
        mSurnamesTwoTextView.text = resources.getString(R.string.label_surname_player_two)
    }

    override fun setPairTournamentType() {
        mSingleButton.setTextColor(mBlackColor)
        mPairButton.setTextColor(mWhiteColor)
        mPairFrameLayout.setBackgroundColor(mTealColor)
        mSingleFrameLayout.setBackgroundColor(mWhiteColor)

        mSurnamePlayersOneEditText.setHint(R.string.hint_surname_players_one)
        mSurnamePlayersTwoEditText.setHint(R.string.hint_surname_players_two)

        mSurnamesOneTextView.text = resources.getString(R.string.label_surname_players_one)
        mSurnamesTwoTextView.text = resources.getString(R.string.label_surname_players_two)
    }

    /**
     * Uses the same coloring scheme as the singles/pairs toggle, applied to the four and six
     * tie-break buttons.
     */
    override fun setFourTieBreakCount() {
        mTieBreakFourButton.setTextColor(mWhiteColor)
        mTieBreakFourContainerLayout.setBackgroundColor(mTealColor)
        mTieBreakSixButton.setTextColor(mBlackColor)
        mTieBreakSixContainerLayout.setBackgroundColor(mWhiteColor)
    }

    override fun setSixTieBreakCount() {
        mTieBreakFourButton.setTextColor(mBlackColor)
        mTieBreakFourContainerLayout.setBackgroundColor(mWhiteColor)
        mTieBreakSixButton.setTextColor(mWhiteColor)
        mTieBreakSixContainerLayout.setBackgroundColor(mTealColor)
    }

    /**
     * setResult runs before finish, so the caller receives RESULT_OK with the tournament, readable
     * through parseResultIntent. This screen closes as the supply screen opens.
     */
    override fun showChooseSupplyActivity(match: Match, tournament: Tournament) {
        startActivity(ChooseSupplyActivity.createIntent(context, match, tournament))

        setResult(Activity.RESULT_OK, createResultIntent(tournament))

        finish()
    }


    /**
     * Only clickability changes, so the button keeps its enabled look.
     */
    override fun setNextButtonClickable(clickable: Boolean) {
        mCreateTournamentButton.isClickable = clickable
    }

    companion object {
        /**
         * The same key carries the tournament into this activity and back out in the result
         * intent.
         */
        private const val EXTRA_TOURNAMENT = "tournament"
        private const val EXTRA_PLACE = "place"

        fun createIntent(context: Context, tournament: Tournament): Intent {
            return Intent(context, NewGameActivity::class.java)
                    .putExtra(EXTRA_TOURNAMENT, tournament)
        }

        fun createIntent(context: Context, place: Place): Intent {
            return Intent(context, NewGameActivity::class.java)
                    .putExtra(EXTRA_PLACE, place)
        }

        fun createResultIntent(tournament: Tournament): Intent {
            return Intent().putExtra(EXTRA_TOURNAMENT, tournament)
        }

        /**
         * Expects an intent built by createResultIntent and reads the tournament extra back from
         * it.
         */
        fun parseResultIntent(intent: Intent): Tournament {
            return intent.getSerializableExtra(EXTRA_TOURNAMENT) as Tournament
        }
    }
}
