/*
 * Binds a ProfileActivity to a root view. Each view is looked up by resource ID and stored in the
 * activity's field. Click, focus and text listeners are attached that call back into the
 * activity's onClick, onFocusChange and onTextChanged. The binding keeps its own reference to each
 * view it listens on and to each TextWatcher, so unbind can detach exactly those listeners later.
 * While bound, the activity's view fields point at live views; after unbind they are null, and a
 * second unbind throws.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvera.scoreinpocket.R;

/**
 * The three edit texts share one handler for their after-text-changed callback; the email field
 * also reports focus changes.
 */
public final class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the binding as already released.
   */
  private ProfileActivity target;

  private View drawerButtonView;

  private View saveButtonView;

  private View cancelButtonView;

  private View emailEditTextView;

  /**
   * Kept so unbind can pass this same instance to removeTextChangedListener; a new watcher would
   * not match, and this one would stay attached.
   */
  private TextWatcher emailEditTextViewTextWatcher;

  private View lastNameEditTextView;

  private TextWatcher lastNameEditTextViewTextWatcher;

  private View firstNameEditTextView;

  private TextWatcher firstNameEditTextViewTextWatcher;

  private View logoutButtonView;

  private View deleteAccountButtonView;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The window's decor view is the root of the whole window, so the lookups below only succeed
    // once the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is not found, and its description string names the field
    // and method in the message. castView throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.button_drawer_menu, "field 'drawerButton' and method 'onClick'");
    target.drawerButton = Utils.castView(view, R.id.button_drawer_menu, "field 'drawerButton'", ImageButton.class);
    drawerButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow each other in quick succession. All
    // five buttons call the activity's single onClick, which receives the clicked view and must
    // tell the buttons apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.button_save, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.button_cancel, "field 'cancelButton'", ImageButton.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener are found and cast in one step and need no stored reference, because
    // unbind only nulls the activity's field for them.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.textview_phone, "field 'phoneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edittext_email, "field 'emailEditText', method 'onFocusChange', and method 'onTextChanged'");
    target.emailEditText = Utils.castView(view, R.id.edittext_email, "field 'emailEditText'", EditText.class);
    emailEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only afterTextChanged forwards, passing the final Editable, and the other two callbacks stay
    // empty. The activity's onTextChanged gets no view, so from its argument alone it cannot tell
    // which of the three fields changed.
    emailEditTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(emailEditTextViewTextWatcher);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'emailInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edittext_last_name, "field 'lastNameEditText' and method 'onTextChanged'");
    target.lastNameEditText = Utils.castView(view, R.id.edittext_last_name, "field 'lastNameEditText'", EditText.class);
    lastNameEditTextView = view;
    lastNameEditTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(lastNameEditTextViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.edittext_first_name, "field 'firstNameEditText' and method 'onTextChanged'");
    target.firstNameEditText = Utils.castView(view, R.id.edittext_first_name, "field 'firstNameEditText'", EditText.class);
    firstNameEditTextView = view;
    firstNameEditTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(firstNameEditTextViewTextWatcher);
    // Logout and delete account set no activity field. Their views are stored only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.button_logout, "method 'onClick'");
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_delete_account, "method 'onClick'");
    deleteAccountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is nulled, so the rest of this method still reaches
    // the activity while the binding already counts as cleared.
    ProfileActivity target = this.target;
    // A second unbind throws instead of doing nothing, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerButton = null;
    target.saveButton = null;
    target.cancelButton = null;
    target.drawerLayout = null;
    target.phoneTextView = null;
    target.emailEditText = null;
    target.emailInputLayout = null;
    target.lastNameEditText = null;
    target.firstNameEditText = null;

    // Listeners are removed as well as references dropped, so a late event on a view cannot call
    // into an activity whose fields are now null.
    drawerButtonView.setOnClickListener(null);
    drawerButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    // The email field has two listeners to remove: the focus listener and its stored TextWatcher.
    emailEditTextView.setOnFocusChangeListener(null);
    ((TextView) emailEditTextView).removeTextChangedListener(emailEditTextViewTextWatcher);
    emailEditTextViewTextWatcher = null;
    emailEditTextView = null;
    ((TextView) lastNameEditTextView).removeTextChangedListener(lastNameEditTextViewTextWatcher);
    lastNameEditTextViewTextWatcher = null;
    lastNameEditTextView = null;
    ((TextView) firstNameEditTextView).removeTextChangedListener(firstNameEditTextViewTextWatcher);
    firstNameEditTextViewTextWatcher = null;
    firstNameEditTextView = null;
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
    deleteAccountButtonView.setOnClickListener(null);
    deleteAccountButtonView = null;
  }
}
