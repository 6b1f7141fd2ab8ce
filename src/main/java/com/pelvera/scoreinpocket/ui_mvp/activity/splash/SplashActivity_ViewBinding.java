/*
 * Wires the splash screen's views to SplashActivity. The constructor finds the logo image and the
 * drawer layout and assigns them to the activity's fields. It then gives each of five required
 * views (watch, lead, about, drawer menu and telegram text) a debounced click listener. All five
 * listeners forward to the one onClick, which must tell them apart by the view it receives. Each
 * clickable view is also kept in a field of this binding so that unbind can detach its listener.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view7f0a0086;

  private View view7f0a0078;

  private View view7f0a006f;

  private View view7f0a0077;

  private View view7f0a02a1;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // findRequiredView throws if an id is missing, so the activity's layout must already be set on
    // the window when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_logo, "field 'logoImageView'", ImageView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The local view variable is reused for every button, so the copy kept in each field is what
    // unbind later relies on.
    view = Utils.findRequiredView(source, R.id.button_watch, "method 'onClick'");
    view7f0a0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_lead, "method 'onClick'");
    view7f0a0078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_about, "method 'onClick'");
    view7f0a006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_drawer_menu, "method 'onClick'");
    view7f0a0077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_telegram, "method 'onClick'");
    view7f0a02a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImageView = null;
    target.drawerLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity after unbinding.
    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
    view7f0a0078.setOnClickListener(null);
    view7f0a0078 = null;
    view7f0a006f.setOnClickListener(null);
    view7f0a006f = null;
    view7f0a0077.setOnClickListener(null);
    view7f0a0077 = null;
    view7f0a02a1.setOnClickListener(null);
    view7f0a02a1 = null;
  }
}
