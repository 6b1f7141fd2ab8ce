/*
 * Binds PersonInfoView's name label, icon, top and bottom spacers and win cup image to children of
 * the view itself. unbind() clears all five fields, and a second unbind() throws because the
 * target is nulled on the first call.
 */
package com.pelvera.scoreinpocket.ui_mvp.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class PersonInfoView_ViewBinding implements Unbinder {
    private PersonInfoView target;

    public PersonInfoView_ViewBinding(PersonInfoView target) {
        // Uses the view as both target and search root, so this must run only after the view's
        // layout has been inflated.
        this(target, target);
    }

    public PersonInfoView_ViewBinding(PersonInfoView target, View source) {
        this.target = target;

        // A missing id or mismatched type throws here, so all five views must exist in the layout.
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mNameTextView'", TextView.class);
        target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_icon, "field 'mIconImageView'", ImageView.class);
        target.mTopSpace = Utils.findRequiredViewAsType(source, R.id.space_top, "field 'mTopSpace'", Space.class);
        target.mBottomSpace = Utils.findRequiredViewAsType(source, R.id.space_bottom, "field 'mBottomSpace'", Space.class);
        target.mCupWinImageView = Utils.findRequiredViewAsType(source, R.id.imageview_cup_win, "field 'mCupWinImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        PersonInfoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTextView = null;
        target.mIconImageView = null;
        target.mTopSpace = null;
        target.mBottomSpace = null;
        target.mCupWinImageView = null;
    }
}
