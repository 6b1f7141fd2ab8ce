/*
 * Connects an AboutActivity to its layout. The constructor puts the drawer and the delete button
 * into the activity's fields and sends clicks on five buttons to the activity's handlers. Every
 * lookup is required, so the layout must already be set and contain each ID. unbind undoes all of
 * this once, clearing the fields and listeners so the views no longer hold the activity.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.about;

import android.view.View;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept so unbind can reach these views to detach their listeners. The activity has a field for
   * only the delete button; the menu, contact, site and privacy views are reachable only through
   * this class.
   */
  private View menuButtonView;

  private View contactUsButtonView;

  private View goToSiteButtonView;

  private View privacyPolicyButtonView;

  private View deleteAccountButtonView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The same view both fills deleteButton and gets the click listener; castView throws
    // IllegalStateException if it is not a Button.
    view = Utils.findRequiredView(source, R.id.button_delete_account, "field 'deleteButton' and method 'onDeleteAccount'");
    target.deleteButton = Utils.castView(view, R.id.button_delete_account, "field 'deleteButton'", Button.class);
    deleteAccountButtonView = view;
    // Debounced listener: a repeat click that arrives before the listener re-enables is dropped,
    // so a double tap calls onDeleteAccount only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_menu, "method 'onMenuClick'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_contact_us, "method 'onContactUsClick'");
    contactUsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_go_to_site, "method 'onGoToSiteClick'");
    goToSiteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToSiteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_privacy_policy, "method 'onGoToPrivacyPolicy'");
    privacyPolicyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToPrivacyPolicy();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.deleteButton = null;

    deleteAccountButtonView.setOnClickListener(null);
    deleteAccountButtonView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    contactUsButtonView.setOnClickListener(null);
    contactUsButtonView = null;
    goToSiteButtonView.setOnClickListener(null);
    goToSiteButtonView = null;
    privacyPolicyButtonView.setOnClickListener(null);
    privacyPolicyButtonView = null;
  }
}
