/*
 * Links the city header's text view to TournamentsAdapter.HeaderHolder and releases it again. The
 * constructor looks the view up by id in the inflated header. unbind clears the holder reference,
 * then the field, and throws if it is called twice.
 */
package com.pelvera.scoreinpocket.ui_mvp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class TournamentsAdapter$HeaderHolder_ViewBinding implements Unbinder {

    private TournamentsAdapter.HeaderHolder target;

    public TournamentsAdapter$HeaderHolder_ViewBinding(TournamentsAdapter.HeaderHolder target, View source) {
        this.target = target;

        target.cityNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_city, "field 'cityNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TournamentsAdapter.HeaderHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cityNameTextView = null;
    }
}
