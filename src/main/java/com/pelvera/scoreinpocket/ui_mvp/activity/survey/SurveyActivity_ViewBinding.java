/*
 * Connects SurveyActivity to its layout. The constructor finds the two radio buttons, two linear
 * layouts, the name and email fields and the email input layout, and stores each in the activity.
 * The submit button is stored as a typed field and also gets a debounced listener that calls
 * submit. The close button only gets a listener that calls closeScreen. unbind nulls every stored
 * field and removes both listeners, and it fails if called twice.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.survey;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvera.scoreinpocket.R;

public final class SurveyActivity_ViewBinding implements Unbinder {
  private SurveyActivity target;

  private View view7f0a0083;

  private View view7f0a0071;

  public SurveyActivity_ViewBinding(SurveyActivity target) {
    // Binds against the decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
    this.target = target;

    View view;
    target.wantSellRadioButton = Utils.findRequiredViewAsType(source, R.id.radiobutton_want_sell, "field 'wantSellRadioButton'", RadioButton.class);
    target.wantWatchRadioButton = Utils.findRequiredViewAsType(source, R.id.radiobutton_want_watch, "field 'wantWatchRadioButton'", RadioButton.class);
    target.wantSellLayout = Utils.findRequiredViewAsType(source, R.id.layout_want_sell, "field 'wantSellLayout'", LinearLayout.class);
    target.wantWatchLayout = Utils.findRequiredViewAsType(source, R.id.layout_want_watch, "field 'wantWatchLayout'", LinearLayout.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_name, "field 'nameEditText'", EditText.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'emailInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edittext_email, "field 'emailEditText'", EditText.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // Button and throws if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'submitButton' and method 'submit'");
    target.submitButton = Utils.castView(view, R.id.button_submit, "field 'submitButton'", Button.class);
    // Kept so that unbind can detach the submit listener; the activity's submitButton field is
    // cleared separately.
    view7f0a0083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_close, "method 'closeScreen'");
    view7f0a0071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeScreen();
      }
    });
  }

  @Override
  public void unbind() {
    SurveyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wantSellRadioButton = null;
    target.wantWatchRadioButton = null;
    target.wantSellLayout = null;
    target.wantWatchLayout = null;
    target.nameEditText = null;
    target.emailInputLayout = null;
    target.emailEditText = null;
    target.submitButton = null;

    // Only the two clickable views need their listeners removed; the other fields are just nulled
    // above.
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
    view7f0a0071.setOnClickListener(null);
    view7f0a0071 = null;
  }
}
