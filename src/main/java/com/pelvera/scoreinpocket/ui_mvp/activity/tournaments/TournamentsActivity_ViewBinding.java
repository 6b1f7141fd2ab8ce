/*
 * Wires TournamentsActivity's list, its pull-to-refresh layout and its empty-state container to
 * views in the activity's layout, searching from the window decor view. unbind() drops all three
 * references and nulls the target, so a second unbind() throws instead of passing silently.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.tournaments;

import android.view.View;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class TournamentsActivity_ViewBinding implements Unbinder {
    private TournamentsActivity target;

    public TournamentsActivity_ViewBinding(TournamentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TournamentsActivity_ViewBinding(TournamentsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout change
        // breaks binding at once rather than later.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mNothingFindContainer = Utils.findRequiredViewAsType(source, R.id.layout_empty_info_container, "field 'mNothingFindContainer'", PercentRelativeLayout.class);
    }

    @Override
    public void unbind() {
        TournamentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mNothingFindContainer = null;
    }
}
