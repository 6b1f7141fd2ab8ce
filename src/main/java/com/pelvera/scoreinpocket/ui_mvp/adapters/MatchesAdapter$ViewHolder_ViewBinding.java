/*
 * Fills the eight view fields of a MatchesAdapter.ViewHolder from an inflated item view, and
 * clears them again in unbind(). The constructor looks up each view by id with
 * Utils.findRequiredViewAsType, which throws if the id is absent or holds a different view type. A
 * layout lacking any of these ids therefore fails when the binding is built, not later when the
 * holder first touches the view. unbind() works only once, because the stored target also marks
 * whether the binding is still live.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

// Written in Java so that unbind() can clear the lateinit view fields.
public final class MatchesAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), so a second unbind() call can be detected.
     */
    private MatchesAdapter.ViewHolder target;

    public MatchesAdapter$ViewHolder_ViewBinding(MatchesAdapter.ViewHolder target, View view) {
        this.target = target;
        // The quoted field name is used only in the exception message when the lookup fails.
        target.mCourtTextView = Utils.findRequiredViewAsType(view, R.id.textview_court, "field 'mCourtTextView'", TextView.class);
        target.mFirstTeamTextView = Utils.findRequiredViewAsType(view, R.id.textview_first_team, "field 'mFirstTeamTextView'", TextView.class);
        target.mSecondTeamTextView = Utils.findRequiredViewAsType(view, R.id.textview_second_team, "field 'mSecondTeamTextView'", TextView.class);
        target.mScoreRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview_score, "field 'mScoreRecyclerView'", RecyclerView.class);
        target.mCurrentSetTextView = Utils.findRequiredViewAsType(view, R.id.textview_current_set, "field 'mCurrentSetTextView'", TextView.class);
        target.mDividerLayout = Utils.findRequiredViewAsType(view, R.id.layout_divider, "field 'mDividerLayout'", FrameLayout.class);
        target.mTopSpace = Utils.findRequiredViewAsType(view, R.id.space_top, "field 'mTopSpace'", Space.class);
        target.mBottomSpace = Utils.findRequiredViewAsType(view, R.id.space_bottom, "field 'mBottomSpace'", Space.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the stored reference can be dropped first while the fields are
        // still cleared through the copy.
        MatchesAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every field drops the holder's references to the item's views.
        target.mCourtTextView = null;
        target.mFirstTeamTextView = null;
        target.mSecondTeamTextView = null;
        target.mScoreRecyclerView = null;
        target.mCurrentSetTextView = null;
        target.mDividerLayout = null;
        target.mTopSpace = null;
        target.mBottomSpace = null;
    }
}
