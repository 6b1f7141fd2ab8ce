/*
 * Binds the verification activity's views: six fields are filled by id lookups in a root view, and
 * the send-new-code text view also gets a click listener that calls the activity's sendNewCode.
 * That view is kept in its own field so unbind can detach the listener after nulling the
 * activity's fields. The one-argument constructor searches the window's decor view, so the layout
 * must be set first.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.auth.verify_code;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mukesh.OtpView;
import com.pelvera.scoreinpocket.R;

public final class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  private View sendNewCodeView;

  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    target.resendCodeTextView = Utils.findRequiredViewAsType(source, R.id.textview_resend_code, "field 'resendCodeTextView'", TextView.class);
    target.resendCodeTimeTextView = Utils.findRequiredViewAsType(source, R.id.textview_resend_code_time, "field 'resendCodeTimeTextView'", TextView.class);
    // One lookup serves both as the field and as the click target; castView then checks that it is
    // a TextView.
    View view = Utils.findRequiredView(source, R.id.textview_send_new_code, "field 'sendNewCodeTextView' and method 'sendNewCode'");
    target.sendNewCodeTextView = Utils.castView(view, R.id.textview_send_new_code, "field 'sendNewCodeTextView'", TextView.class);
    sendNewCodeView = view;
    // The debouncing listener filters taps that follow each other very quickly, so a double tap
    // leads to one sendNewCode call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendNewCode();
      }
    });
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.textview_phone, "field 'phoneTextView'", TextView.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.otpview_verify_code, "field 'verifyCodeView'", OtpView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.textview_error, "field 'errorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resendCodeTextView = null;
    target.resendCodeTimeTextView = null;
    target.sendNewCodeTextView = null;
    target.phoneTextView = null;
    target.verifyCodeView = null;
    target.errorTextView = null;

    // Removing the listener drops its reference to the activity, which nulling the fields alone
    // would not release.
    sendNewCodeView.setOnClickListener(null);
    sendNewCodeView = null;
  }
}
