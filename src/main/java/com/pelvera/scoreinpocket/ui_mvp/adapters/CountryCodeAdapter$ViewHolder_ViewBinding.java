/*
 * Looks up the six views of a country-code row and stores them in the matching fields of a
 * CountryCodeAdapter.ViewHolder, then clears them again on unbind. The constructor does every
 * lookup at once. unbind must come after it and may run only once.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class CountryCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CountryCodeAdapter.ViewHolder target;

    public CountryCodeAdapter$ViewHolder_ViewBinding(CountryCodeAdapter.ViewHolder target, View view) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view is not of the given class, so a row layout lacking any of these ids fails when the
        // holder is built.
        target.topSpace = Utils.findRequiredViewAsType(view, R.id.framelayout_top_space, "field 'topSpace'", FrameLayout.class);
        target.dividerLayout = Utils.findRequiredViewAsType(view, R.id.layout_divider, "field 'dividerLayout'", FrameLayout.class);
        target.bottomSpace = Utils.findRequiredViewAsType(view, R.id.layout_bottom_space, "field 'bottomSpace'", FrameLayout.class);
        target.flagTextView = Utils.findRequiredViewAsType(view, R.id.textview_flag, "field 'flagTextView'", TextView.class);
        target.countryName = Utils.findRequiredViewAsType(view, R.id.textview_country_name, "field 'countryName'", TextView.class);
        target.phoneCode = Utils.findRequiredViewAsType(view, R.id.textview_phone_code, "field 'phoneCode'", TextView.class);
    }

    @Override
    public void unbind() {
        CountryCodeAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topSpace = null;
        target.dividerLayout = null;
        target.bottomSpace = null;
        target.flagTextView = null;
        target.countryName = null;
        target.phoneCode = null;
    }
}
