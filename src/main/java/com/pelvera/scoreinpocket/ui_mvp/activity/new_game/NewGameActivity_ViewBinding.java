package com.pelvera.scoreinpocket.ui_mvp.activity.new_game;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;
import com.pelvera.scoreinpocket.ui_mvp.views.CustomAutocompleteTextView;

/**
 * Binds the new game form. Every click goes to the one onClick handler, and each of the four text
 * fields reports its text to its own handler on every change.
 */
public final class NewGameActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; while it is non-null the binding is live.
     */
    private NewGameActivity target;
    /**
     * These view references exist only so unbind can detach listeners. For reset this is the only
     * reference, because the activity has no field for that button.
     */
    private View singleButtonView;
    private View pairButtonView;
    private View superTiebreakCheckedTextViewView;
    private View tieBreakFourButtonView;
    private View tieBreakSixButtonView;
    private View accountSystemCheckedTextViewView;
    private View passwordValueTextviewView;
    private View tournamentNameEdittextView;
    /**
     * Each watcher is kept next to its view because removeTextChangedListener needs the identical
     * instance that was added.
     */
    private TextWatcher tournamentNameEdittextViewTextWatcher;
    private View courtNameEdittextView;
    private TextWatcher courtNameEdittextViewTextWatcher;
    private View surnamePlayersOneEditTextView;
    private TextWatcher surnamePlayersOneEditTextViewTextWatcher;
    private View surnamePlayersTwoEditTextView;
    private TextWatcher surnamePlayersTwoEditTextViewTextWatcher;
    private View createTournamentButtonView;
    private View resetButtonView;

    public NewGameActivity_ViewBinding(NewGameActivity target) {
        // Uses the decor view, so lookups cover the whole window; the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up views in layout order, writes them into the activity and attaches listeners. Nine
     * clickable views share the single onClick handler. The tournament, court and two team name
     * fields each get their own text watcher. The frame layouts, address field and surname labels
     * are bound as fields only.
     */
    public NewGameActivity_ViewBinding(final NewGameActivity target, View source) {
        this.target = target;

        View view;
        // Bound as fields only, with no listener attached.
        target.mSingleFrameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_button_single, "field 'mSingleFrameLayout'", FrameLayout.class);
        target.mPairFrameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_button_pair, "field 'mPairFrameLayout'", FrameLayout.class);
        // findRequiredView throws IllegalStateException, with this description in its message, if
        // the ID is absent from the layout.
        view = Utils.findRequiredView(source, R.id.button_single, "field 'mSingleButton' and method 'onClick'");
        // castView checks the type, so a view of another class fails here rather than later in the
        // activity.
        target.mSingleButton = Utils.castView(view, R.id.button_single, "field 'mSingleButton'", Button.class);
        singleButtonView = view;
        // Debounced: a repeat tap before the listener re-enables is dropped, so one double tap
        // gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view so the shared onClick can branch on its ID.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_pair, "field 'mPairButton' and method 'onClick'");
        target.mPairButton = Utils.castView(view, R.id.button_pair, "field 'mPairButton'", Button.class);
        pairButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // This listener only forwards the click; nothing here changes the CheckedTextView's
        // checked state, so onClick must do that.
        view = Utils.findRequiredView(source, R.id.checkedtextview_super_tiebreak, "field 'mSuperTiebreakCheckedTextView' and method 'onClick'");
        target.mSuperTiebreakCheckedTextView = Utils.castView(view, R.id.checkedtextview_super_tiebreak, "field 'mSuperTiebreakCheckedTextView'", CheckedTextView.class);
        superTiebreakCheckedTextViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Container around the tie-break-four button, bound as a field with no listener.
        target.mTieBreakFourContainerLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_button_tie_break_four, "field 'mTieBreakFourContainerLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.button_tie_break_four, "field 'mTieBreakFourButton' and method 'onClick'");
        target.mTieBreakFourButton = Utils.castView(view, R.id.button_tie_break_four, "field 'mTieBreakFourButton'", Button.class);
        tieBreakFourButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Container around the tie-break-six button, bound like the four container.
        target.mTieBreakSixContainerLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_button_tie_break_six, "field 'mTieBreakSixContainerLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.button_tie_break_six, "field 'mTieBreakSixButton' and method 'onClick'");
        target.mTieBreakSixButton = Utils.castView(view, R.id.button_tie_break_six, "field 'mTieBreakSixButton'", Button.class);
        tieBreakSixButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Also routed to the shared onClick, which must tell it apart from the other toggles by
        // ID.
        view = Utils.findRequiredView(source, R.id.checkedtextview_account_system, "field 'mAccountSystemCheckedTextView' and method 'onClick'");
        target.mAccountSystemCheckedTextView = Utils.castView(view, R.id.checkedtextview_account_system, "field 'mAccountSystemCheckedTextView'", CheckedTextView.class);
        accountSystemCheckedTextViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The password container has no listener; only the value text inside it is clickable.
        target.mPasswordContainerLayout = Utils.findRequiredViewAsType(source, R.id.relativelayout_password_container, "field 'mPasswordContainerLayout'", RelativeLayout.class);
        // Although it is a TextView, the value is clickable and goes to the same onClick as the
        // buttons.
        view = Utils.findRequiredView(source, R.id.textview_password_value, "field 'mPasswordValueTextview' and method 'onClick'");
        target.mPasswordValueTextview = Utils.castView(view, R.id.textview_password_value, "field 'mPasswordValueTextview'", TextView.class);
        passwordValueTextviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The tournament field gets a text watcher instead of a click listener, bound to
        // onTournamentChanged.
        view = Utils.findRequiredView(source, R.id.edittext_tournament_name, "field 'mTournamentNameEdittext' and method 'onTournamentChanged'");
        target.mTournamentNameEdittext = Utils.castView(view, R.id.edittext_tournament_name, "field 'mTournamentNameEdittext'", CustomAutocompleteTextView.class);
        tournamentNameEdittextView = view;
        // Only onTextChanged forwards; the before and after callbacks stay empty. It fires on
        // every edit, including text set from code, and s holds the field's full current text.
        tournamentNameEdittextViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTournamentChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(tournamentNameEdittextViewTextWatcher);
        // The address field is bound as a field only; no watcher is attached here.
        target.mAddressEdittext = Utils.findRequiredViewAsType(source, R.id.edittext_address, "field 'mAddressEdittext'", CustomAutocompleteTextView.class);
        // Same watcher pattern as the tournament field, forwarding each change to onCourtChanged.
        view = Utils.findRequiredView(source, R.id.edittext_court_name, "field 'mCourtNameEdittext' and method 'onCourtChanged'");
        target.mCourtNameEdittext = Utils.castView(view, R.id.edittext_court_name, "field 'mCourtNameEdittext'", CustomAutocompleteTextView.class);
        courtNameEdittextView = view;
        courtNameEdittextViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onCourtChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(courtNameEdittextViewTextWatcher);
        // Plain labels, bound without any listener.
        target.mSurnamesOneTextView = Utils.findRequiredViewAsType(source, R.id.textview_surnames_one, "field 'mSurnamesOneTextView'", TextView.class);
        target.mSurnamesTwoTextView = Utils.findRequiredViewAsType(source, R.id.textview_surnames_two, "field 'mSurnamesTwoTextView'", TextView.class);
        // The first team's names field; each change goes to onSurnamePlayersOneChanged.
        view = Utils.findRequiredView(source, R.id.edittext_names_first_team, "field 'mSurnamePlayersOneEditText' and method 'onSurnamePlayersOneChanged'");
        target.mSurnamePlayersOneEditText = Utils.castView(view, R.id.edittext_names_first_team, "field 'mSurnamePlayersOneEditText'", CustomAutocompleteTextView.class);
        surnamePlayersOneEditTextView = view;
        surnamePlayersOneEditTextViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onSurnamePlayersOneChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(surnamePlayersOneEditTextViewTextWatcher);
        // The second team's field reports to onTeamTwoNamesChanged, whose name does not follow its
        // field's name, so a rename on either side must update this call.
        view = Utils.findRequiredView(source, R.id.edittext_names_second_team, "field 'mSurnamePlayersTwoEditText' and method 'onTeamTwoNamesChanged'");
        target.mSurnamePlayersTwoEditText = Utils.castView(view, R.id.edittext_names_second_team, "field 'mSurnamePlayersTwoEditText'", CustomAutocompleteTextView.class);
        surnamePlayersTwoEditTextView = view;
        surnamePlayersTwoEditTextViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTeamTwoNamesChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(surnamePlayersTwoEditTextViewTextWatcher);
        // The create button also goes to the shared onClick, which tells it from the others by ID.
        view = Utils.findRequiredView(source, R.id.button_create_tournament, "field 'mCreateTournamentButton' and method 'onClick'");
        target.mCreateTournamentButton = Utils.castView(view, R.id.button_create_tournament, "field 'mCreateTournamentButton'", Button.class);
        createTournamentButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Reset is bound only for its click; the activity holds no field for this button.
        view = Utils.findRequiredView(source, R.id.button_reset, "method 'onClick'");
        resetButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Clears the activity's fields first and then detaches every listener and watcher. Each
     * anonymous listener captured target, so leaving one attached would keep the activity
     * reachable from its view.
     */
    @Override
    public void unbind() {
        NewGameActivity target = this.target;
        // target is set to null on the first call, so a second unbind lands here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the activity's view fields are null, and code that uses them gives a
        // NullPointerException.
        target.mSingleFrameLayout = null;
        target.mPairFrameLayout = null;
        target.mSingleButton = null;
        target.mPairButton = null;
        target.mSuperTiebreakCheckedTextView = null;
        target.mTieBreakFourContainerLayout = null;
        target.mTieBreakFourButton = null;
        target.mTieBreakSixContainerLayout = null;
        target.mTieBreakSixButton = null;
        target.mAccountSystemCheckedTextView = null;
        target.mPasswordContainerLayout = null;
        target.mPasswordValueTextview = null;
        target.mTournamentNameEdittext = null;
        target.mAddressEdittext = null;
        target.mCourtNameEdittext = null;
        target.mSurnamesOneTextView = null;
        target.mSurnamesTwoTextView = null;
        target.mSurnamePlayersOneEditText = null;
        target.mSurnamePlayersTwoEditText = null;
        target.mCreateTournamentButton = null;

        // Each click listener is removed before its reference is dropped, because the listener
        // still points at the activity.
        singleButtonView.setOnClickListener(null);
        singleButtonView = null;
        pairButtonView.setOnClickListener(null);
        pairButtonView = null;
        superTiebreakCheckedTextViewView.setOnClickListener(null);
        superTiebreakCheckedTextViewView = null;
        tieBreakFourButtonView.setOnClickListener(null);
        tieBreakFourButtonView = null;
        tieBreakSixButtonView.setOnClickListener(null);
        tieBreakSixButtonView = null;
        accountSystemCheckedTextViewView.setOnClickListener(null);
        accountSystemCheckedTextViewView = null;
        passwordValueTextviewView.setOnClickListener(null);
        passwordValueTextviewView = null;
        ((TextView) tournamentNameEdittextView).removeTextChangedListener(tournamentNameEdittextViewTextWatcher);
        // The watcher was just removed using the same instance it was added with; only then are
        // both references dropped.
        tournamentNameEdittextViewTextWatcher = null;
        tournamentNameEdittextView = null;
        ((TextView) courtNameEdittextView).removeTextChangedListener(courtNameEdittextViewTextWatcher);
        // Same order as for the tournament field: remove the watcher, then drop both references.
        courtNameEdittextViewTextWatcher = null;
        courtNameEdittextView = null;
        ((TextView) surnamePlayersOneEditTextView).removeTextChangedListener(surnamePlayersOneEditTextViewTextWatcher);
        // Removal needs this exact watcher, so the field is cleared only after it.
        surnamePlayersOneEditTextViewTextWatcher = null;
        surnamePlayersOneEditTextView = null;
        ((TextView) surnamePlayersTwoEditTextView).removeTextChangedListener(surnamePlayersTwoEditTextViewTextWatcher);
        // Removal needs this exact watcher, so the field is cleared only after it.
        surnamePlayersTwoEditTextViewTextWatcher = null;
        surnamePlayersTwoEditTextView = null;
        createTournamentButtonView.setOnClickListener(null);
        createTournamentButtonView = null;
        // Reset is detached last; its listener is the only remaining link from that button to the
        // activity.
        resetButtonView.setOnClickListener(null);
        resetButtonView = null;
    }
}
