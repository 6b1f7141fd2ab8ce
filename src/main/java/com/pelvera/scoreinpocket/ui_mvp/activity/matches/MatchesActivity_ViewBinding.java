/*
 * Binds a MatchesActivity's recycler view, swipe-refresh layout and new-game button into the
 * activity's fields, and routes the button's clicks to its onClick method. unbind reverses this by
 * nulling each field and removing the listener, and a second unbind throws.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.matches;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class MatchesActivity_ViewBinding implements Unbinder {
  private MatchesActivity target;

  private View newGameButtonView;

  public MatchesActivity_ViewBinding(MatchesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchesActivity_ViewBinding(final MatchesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout; the typed variant also throws if the
    // view is not of the given class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the listener, and the raw view is also kept so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.button_new_game, "field 'mNewGameButton' and method 'onClick'");
    target.mNewGameButton = Utils.castView(view, R.id.button_new_game, "field 'mNewGameButton'", Button.class);
    newGameButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MatchesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mNewGameButton = null;

    newGameButtonView.setOnClickListener(null);
    newGameButtonView = null;
  }
}
