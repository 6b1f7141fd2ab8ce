/*
 * Looks up six views inside a game row by resource id and stores them in the matching fields of a
 * GameAdapter.ViewHolder. Utils.findRequiredViewAsType fails when a view is missing or has the
 * wrong type. unbind later clears those fields and the stored holder so the holder no longer
 * references the row's views. Each binding can be unbound only once.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class GameAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder; it becomes null once unbound, which marks the
     * binding as cleared.
     */
    private GameAdapter.ViewHolder target;

    public GameAdapter$ViewHolder_ViewBinding(GameAdapter.ViewHolder target, View view) {
        this.target = target;
        target.mFirstTeamImageView = Utils.findRequiredViewAsType(
                view, R.id.imageview_top, "field 'mFirstTeamImageView'", ImageView.class);
        target.mSecondTeamImageView = Utils.findRequiredViewAsType(
                view, R.id.imageview_bottom, "field 'mSecondTeamImageView'", ImageView.class);
        target.mFirstTeamTextView = Utils.findRequiredViewAsType(
                view, R.id.textview_top, "field 'mFirstTeamTextView'", TextView.class);
        target.mSecondTeamTextView = Utils.findRequiredViewAsType(
                view, R.id.textview_bottom, "field 'mSecondTeamTextView'",
                TextView.class);
        target.mDividerLayout = Utils.findRequiredViewAsType(
                view, R.id.layout_divider, "field 'mDividerLayout'", FrameLayout.class);
        target.mRightDividerLayout = Utils.findRequiredViewAsType(
                view, R.id.framelayout_right_divider, "field 'mRightDividerLayout'",
                FrameLayout.class);
    }

    @Override
    public void unbind() {
        GameAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored holder is dropped before the fields are nulled, so any later unbind call
        // fails at the check above instead of running again.
        this.target = null;
        target.mFirstTeamImageView = null;
        target.mSecondTeamImageView = null;
        target.mFirstTeamTextView = null;
        target.mSecondTeamTextView = null;
        target.mDividerLayout = null;
        target.mRightDividerLayout = null;
    }

}
