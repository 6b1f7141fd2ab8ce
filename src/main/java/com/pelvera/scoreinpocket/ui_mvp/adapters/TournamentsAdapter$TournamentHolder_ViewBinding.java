/*
 * Connects the nine views of a tournament row to the matching fields of
 * TournamentsAdapter.TournamentHolder, and later releases them. The constructor resolves each view
 * by id inside the inflated row and casts it to the field's type. unbind clears the holder
 * reference before nulling every field, so the holder stops pointing at the row's views. A second
 * unbind finds the reference already gone and throws. The holder's fields carry matching BindView
 * ids, and this class fills them in the same way field by field.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class TournamentsAdapter$TournamentHolder_ViewBinding implements Unbinder {
    private TournamentsAdapter.TournamentHolder target;

    public TournamentsAdapter$TournamentHolder_ViewBinding(TournamentsAdapter.TournamentHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of a different type, fails here when
        // the row is bound, not later when the field is first used.
        target.cupImageView = Utils.findRequiredViewAsType(source, R.id.imageview_cup, "field 'cupImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'titleTextView'", TextView.class);
        target.onlineMatchesAmountTextView = Utils.findRequiredViewAsType(source, R.id.textview_online_matches, "field 'onlineMatchesAmountTextView'", TextView.class);
        target.allMatchesAmountTextView = Utils.findRequiredViewAsType(source, R.id.textview_all_matches, "field 'allMatchesAmountTextView'", TextView.class);
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.textview_distance, "field 'distanceTextView'", TextView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.textview_address, "field 'addressTextView'", TextView.class);
        // Views are matched by id, not by field name; the two spacing FrameLayouts use ids with
        // different prefixes.
        target.bottomSpaceLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_space, "field 'bottomSpaceLayout'", FrameLayout.class);
        target.topSpaceLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_top_space, "field 'topSpaceLayout'", FrameLayout.class);
        target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.relativelayout_container, "field 'mContainerLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TournamentsAdapter.TournamentHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cupImageView = null;
        target.titleTextView = null;
        target.onlineMatchesAmountTextView = null;
        target.allMatchesAmountTextView = null;
        target.distanceTextView = null;
        target.addressTextView = null;
        target.bottomSpaceLayout = null;
        target.topSpaceLayout = null;
        target.mContainerLayout = null;
    }
}
