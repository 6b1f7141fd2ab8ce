/*
 * Wires the two buttons of a LeadActivity layout to the activity's single onClick handler, and
 * unwires them again on unbind. The constructor finds each button under a root view and gives it a
 * debouncing listener. unbind may run only once, and it drops the target and both listener
 * references.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.lead;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class LeadActivity_ViewBinding implements Unbinder {
  private LeadActivity target;

  private View createButtonView;

  private View leadButtonView;

  /**
   * Uses the window's decor view as the search root, so the buttons can sit anywhere in the
   * activity's content.
   */
  public LeadActivity_ViewBinding(LeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeadActivity_ViewBinding(final LeadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_create, "method 'onClick'");
    createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_lead, "method 'onClick'");
    leadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    createButtonView.setOnClickListener(null);
    createButtonView = null;
    leadButtonView.setOnClickListener(null);
    leadButtonView = null;
  }
}
