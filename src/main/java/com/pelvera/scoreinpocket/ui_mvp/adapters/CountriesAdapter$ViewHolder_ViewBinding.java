/*
 * Fills the four view fields of CountriesAdapter.ViewHolder by looking up their ids in the item
 * view, and sets them back to null on unbind. Utils.findRequiredViewAsType throws if an id is
 * missing from the inflated layout or the view has a different type, and the quoted field name
 * appears in that error message.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class CountriesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CountriesAdapter.ViewHolder target;

    public CountriesAdapter$ViewHolder_ViewBinding(CountriesAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mTopSpaceLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_top_space, "field 'mTopSpaceLayout'", FrameLayout.class);
        target.mBottomSpaceLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_space, "field 'mBottomSpaceLayout'", FrameLayout.class);
        target.mDividerLayout = Utils.findRequiredViewAsType(source, R.id.layout_divider, "field 'mDividerLayout'", FrameLayout.class);
        target.mCountryTextView = Utils.findRequiredViewAsType(source, R.id.textview_country, "field 'mCountryTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CountriesAdapter.ViewHolder target = this.target;
        // The target reference is cleared before the fields, so a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTopSpaceLayout = null;
        target.mBottomSpaceLayout = null;
        target.mDividerLayout = null;
        target.mCountryTextView = null;
    }
}
