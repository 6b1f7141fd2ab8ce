/*
 * Binds JudgingSetsView's two team name labels and two team recycler views to children found
 * within the view, and nulls them on unbind. Each field takes the view whose id carries the
 * matching first-team or second-team prefix.
 */
package com.pelvera.scoreinpocket.ui_mvp.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class JudgingSetsView_ViewBinding implements Unbinder {
    private JudgingSetsView target;

    public JudgingSetsView_ViewBinding(JudgingSetsView target) {
        this(target, target);
    }

    public JudgingSetsView_ViewBinding(JudgingSetsView target, View source) {
        this.target = target;

        target.mFirstTeamNamesTextView = Utils.findRequiredViewAsType(source, R.id.textview_first_team, "field 'mFirstTeamNamesTextView'", TextView.class);
        target.mSecondTeamNamesTextView = Utils.findRequiredViewAsType(source, R.id.textview_second_team, "field 'mSecondTeamNamesTextView'", TextView.class);
        target.mFirstTeamRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_first_team, "field 'mFirstTeamRecyclerView'", RecyclerView.class);
        target.mSecondTeamRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_second_team, "field 'mSecondTeamRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled first, so a repeat unbind() hits
        // the null check and throws.
        JudgingSetsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFirstTeamNamesTextView = null;
        target.mSecondTeamNamesTextView = null;
        target.mFirstTeamRecyclerView = null;
        target.mSecondTeamRecyclerView = null;
    }
}
