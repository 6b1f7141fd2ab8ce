/*
 * Binds a FilterActivity layout, with a RecyclerView field and three clickable views: the
 * empty-info container, the show-tournaments button and the reset button. All three forward to the
 * single onClick(View) handler, which receives the clicked view and must tell them apart by that
 * view, for example by its id. unbind clears the fields and the listeners in one pass and may run
 * only once.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.filter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class FilterActivity_ViewBinding implements Unbinder {
    private FilterActivity target;

    private View view7f0a0167;

    private View view7f0a0081;

    private View view7f0a007f;

    public FilterActivity_ViewBinding(FilterActivity target) {
        // Searches the whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FilterActivity_ViewBinding(final FilterActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click, and the cast checks that the view is a
        // LinearLayout before assigning it.
        view = Utils.findRequiredView(source, R.id.linearlayout_empty_info_container, "field 'mEmptyFilterContainer' and method 'onClick'");
        target.mEmptyFilterContainer = Utils.castView(view, R.id.linearlayout_empty_info_container, "field 'mEmptyFilterContainer'", LinearLayout.class);
        view7f0a0167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_show_tournaments, "field 'mTournamentButton' and method 'onClick'");
        target.mTournamentButton = Utils.castView(view, R.id.button_show_tournaments, "field 'mTournamentButton'", Button.class);
        view7f0a0081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // button_reset is bound only for its click, and no activity field receives it. For this
        // view, unbind only has to remove the listener.
        view = Utils.findRequiredView(source, R.id.button_reset, "method 'onClick'");
        view7f0a007f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FilterActivity target = this.target;
        // A second unbind, or one after a failed construction, reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyFilterContainer = null;
        target.mTournamentButton = null;

        // The three stored views are the only references the binding keeps for removing listeners.
        // Each is detached and then dropped.
        view7f0a0167.setOnClickListener(null);
        view7f0a0167 = null;
        view7f0a0081.setOnClickListener(null);
        view7f0a0081 = null;
        view7f0a007f.setOnClickListener(null);
        view7f0a007f = null;
    }
}
