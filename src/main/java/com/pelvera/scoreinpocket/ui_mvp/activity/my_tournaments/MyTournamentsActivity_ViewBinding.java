/*
 * Binds six views of a MyTournamentsActivity layout into its fields, and routes clicks on the
 * new-game and drawer-menu buttons to the activity's onClick method, which must tell them apart by
 * view id. The constructor fails at the first missing or wrongly typed view. unbind clears the
 * fields and both listeners, and it may run only once.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.my_tournaments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class MyTournamentsActivity_ViewBinding implements Unbinder {
  private MyTournamentsActivity target;

  private View newGameButtonView;

  private View drawerMenuButtonView;

  public MyTournamentsActivity_ViewBinding(MyTournamentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTournamentsActivity_ViewBinding(final MyTournamentsActivity target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The empty-state container is kept as a plain View, so no type check is made on it.
    target.nothingFindContainer = Utils.findRequiredView(source, R.id.layout_empty_info_container, "field 'nothingFindContainer'");
    target.title = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_new_game, "field 'newGameButton' and method 'onClick'");
    target.newGameButton = Utils.castView(view, R.id.button_new_game, "field 'newGameButton'", Button.class);
    newGameButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The drawer-menu button gets a listener but no field, so only the stored view reference lets
    // unbind remove the listener.
    view = Utils.findRequiredView(source, R.id.button_drawer_menu, "method 'onClick'");
    drawerMenuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local because the field is nulled next, before the activity's view fields are
    // cleared through it.
    MyTournamentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.nothingFindContainer = null;
    target.title = null;
    target.newGameButton = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer keep it reachable.
    newGameButtonView.setOnClickListener(null);
    newGameButtonView = null;
    drawerMenuButtonView.setOnClickListener(null);
    drawerMenuButtonView = null;
  }
}
