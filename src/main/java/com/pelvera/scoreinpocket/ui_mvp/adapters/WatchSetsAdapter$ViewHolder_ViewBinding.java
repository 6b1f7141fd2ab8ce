/*
 * Looks up the value text view and the ball image view inside an item view and stores them in a
 * WatchSetsAdapter.ViewHolder, then nulls both fields on unbind so the holder no longer references
 * those views.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class WatchSetsAdapter$ViewHolder_ViewBinding implements Unbinder {

    private WatchSetsAdapter.ViewHolder target;

    public WatchSetsAdapter$ViewHolder_ViewBinding(WatchSetsAdapter.ViewHolder target, View view) {
        this.target = target;

        target.valueTextView = Utils.findRequiredViewAsType(view, R.id.textview_value, "field 'valueTextView'", TextView.class);
        target.ballImageView = Utils.findRequiredViewAsType(view, R.id.imageview_ball, "field 'ballImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        WatchSetsAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind call hit the null check above
        // and throw.
        this.target = null;

        target.valueTextView = null;
        target.ballImageView = null;
    }
}
