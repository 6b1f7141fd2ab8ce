/*
 * Binds the views of a ChooseSupplyActivity layout to the activity's fields and sends clicks on
 * button_next to onNextButtonClicked. The constructor does the lookups and attaches the listener.
 * unbind undoes both, and each binding may be unbound only once.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.choose_supply;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;
import com.pelvera.scoreinpocket.ui_mvp.views.BallProgressView;
import com.pelvera.scoreinpocket.ui_mvp.views.PairShadowLayout;
import com.pelvera.scoreinpocket.ui_mvp.views.PersonInfoView;

public final class ChooseSupplyActivity_ViewBinding implements Unbinder {
    private ChooseSupplyActivity target;

    /**
     * Keeps the next-button view so that unbind can detach its click listener.
     */
    private View view7f0a007b;

    public ChooseSupplyActivity_ViewBinding(ChooseSupplyActivity target) {
        // The window's decor view is the search root, so this must run after the activity's
        // content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseSupplyActivity_ViewBinding(final ChooseSupplyActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view has another type. The quoted
        // text names the field in that error.
        target.mBallProgressView = Utils.findRequiredViewAsType(source, R.id.progressview_ball, "field 'mBallProgressView'", BallProgressView.class);
        target.mPairShadowLayout = Utils.findRequiredViewAsType(source, R.id.pair_shadow_layout, "field 'mPairShadowLayout'", PairShadowLayout.class);
        target.mChoosePlayerTextView = Utils.findRequiredViewAsType(source, R.id.textview_choose_player, "field 'mChoosePlayerTextView'", TextView.class);
        target.mFirstTeamInfoView = Utils.findRequiredViewAsType(source, R.id.personinfoview_first_team, "field 'mFirstTeamInfoView'", PersonInfoView.class);
        target.mSecondTeamInfoView = Utils.findRequiredViewAsType(source, R.id.personinfoview_second_team, "field 'mSecondTeamInfoView'", PersonInfoView.class);
        view = Utils.findRequiredView(source, R.id.button_next, "field 'mNextButton' and method 'onNextButtonClicked'");
        target.mNextButton = Utils.castView(view, R.id.button_next, "field 'mNextButton'", Button.class);
        view7f0a007b = view;
        // The debouncing listener drops a repeated click that arrives before the previous one is
        // released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNextButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseSupplyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind fail the check above.
        this.target = null;

        target.mBallProgressView = null;
        target.mPairShadowLayout = null;
        target.mChoosePlayerTextView = null;
        target.mFirstTeamInfoView = null;
        target.mSecondTeamInfoView = null;
        target.mNextButton = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f0a007b.setOnClickListener(null);
        view7f0a007b = null;
    }
}
