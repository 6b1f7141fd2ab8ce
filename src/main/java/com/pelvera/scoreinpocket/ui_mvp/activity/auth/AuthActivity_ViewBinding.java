/*
 * Binds an AuthActivity's phone entry screen. It fills the flag, phone code, phone input and next
 * button fields, and it wires the next button and the country selector to their handlers. Every
 * lookup is required, so a layout missing any of these IDs throws IllegalStateException during
 * construction. unbind clears the fields and both listeners, and it may run only once.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View nextButtonView;

  /**
   * The country selector is reached only through this reference, because the activity keeps no
   * field for it.
   */
  private View selectCountryView;

  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.flagTextView = Utils.findRequiredViewAsType(source, R.id.textview_flag, "field 'flagTextView'", TextView.class);
    target.phoneCodeTextView = Utils.findRequiredViewAsType(source, R.id.textview_phone_code, "field 'phoneCodeTextView'", TextView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.edittext_phone, "field 'phoneEditText'", EditText.class);
    // One lookup serves both the nextButton field and the onNextButtonClick listener.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'nextButton' and method 'onNextButtonClick'");
    target.nextButton = Utils.castView(view, R.id.button_next, "field 'nextButton'", Button.class);
    nextButtonView = view;
    // Debounced, so a quick double tap on next calls onNextButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_select_country, "method 'onSelectCountryClick'");
    selectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCountryClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // target is set to null just below, so a second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagTextView = null;
    target.phoneCodeTextView = null;
    target.phoneEditText = null;
    target.nextButton = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    selectCountryView.setOnClickListener(null);
    selectCountryView = null;
  }
}
