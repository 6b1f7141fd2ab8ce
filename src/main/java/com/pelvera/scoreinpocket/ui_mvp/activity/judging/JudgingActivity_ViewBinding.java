/*
 * Binds thirteen views of a JudgingActivity layout to its fields and sends clicks on
 * framelayout_next to onButtonNextClicked. The bound views are the two team info views, the sets
 * view, the shadow layout, the ball progress view, the score and match-finish texts, the next
 * frame, the top spacer and the count container. The constructor performs every lookup before
 * attaching the single listener, so a missing view throws before any click is wired. unbind nulls
 * all thirteen fields, then detaches the listener, and may run once.
 */
package com.pelvera.scoreinpocket.ui_mvp.activity.judging;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;
import com.pelvera.scoreinpocket.ui_mvp.views.BallProgressView;
import com.pelvera.scoreinpocket.ui_mvp.views.JudgingSetsView;
import com.pelvera.scoreinpocket.ui_mvp.views.PairShadowLayout;
import com.pelvera.scoreinpocket.ui_mvp.views.PersonInfoView;

public final class JudgingActivity_ViewBinding implements Unbinder {
    private JudgingActivity target;

    /**
     * This is the binding's own reference to the next frame, used only to remove its listener.
     */
    private View view7f0a007b;

    public JudgingActivity_ViewBinding(JudgingActivity target) {
        // The decor view is the root here, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public JudgingActivity_ViewBinding(final JudgingActivity target, View source) {
        this.target = target;

        View view;
        // Each call throws if the id is missing from the source or the view is not of the given
        // class. A view's layout and its field type must therefore stay in step.
        target.mFirstTeamInfoView = Utils.findRequiredViewAsType(source, R.id.personinfoview_first_team, "field 'mFirstTeamInfoView'", PersonInfoView.class);
        target.mSecondTeamInfoView = Utils.findRequiredViewAsType(source, R.id.personinfoview_second_team, "field 'mSecondTeamInfoView'", PersonInfoView.class);
        target.mJudgingSetsView = Utils.findRequiredViewAsType(source, R.id.judging_sets_view, "field 'mJudgingSetsView'", JudgingSetsView.class);
        target.mPairShadowLayout = Utils.findRequiredViewAsType(source, R.id.pair_shadow_layout, "field 'mPairShadowLayout'", PairShadowLayout.class);
        target.mBallProgressView = Utils.findRequiredViewAsType(source, R.id.progressview_ball, "field 'mBallProgressView'", BallProgressView.class);
        target.mMatchFinishReasonTextView = Utils.findRequiredViewAsType(source, R.id.textview_match_finish_reason, "field 'mMatchFinishReasonTextView'", TextView.class);
        target.mMatchFinishTextView = Utils.findRequiredViewAsType(source, R.id.textview_match_finish, "field 'mMatchFinishTextView'", TextView.class);
        target.mScoreFirstTeamTextView = Utils.findRequiredViewAsType(source, R.id.textview_score_first_team, "field 'mScoreFirstTeamTextView'", TextView.class);
        target.mScoreSecondTeamTextView = Utils.findRequiredViewAsType(source, R.id.textview_score_second_team, "field 'mScoreSecondTeamTextView'", TextView.class);
        target.mScoreWinTeamTextView = Utils.findRequiredViewAsType(source, R.id.textview_score_win, "field 'mScoreWinTeamTextView'", TextView.class);
        target.mNextFrameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout_next, "field 'mNextFrameLayout'", FrameLayout.class);
        // The field's type is the platform Space widget, so the layout element must be a Space.
        target.mTopSpace = Utils.findRequiredViewAsType(source, R.id.space_top, "field 'mTopSpace'", Space.class);
        target.mCountContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_count_container, "field 'mCountContainerLinearLayout'", LinearLayout.class);
        // framelayout_next is looked up a second time for its click, as the field binding above
        // keeps no reference to the view.
        view = Utils.findRequiredView(source, R.id.framelayout_next, "method 'onButtonNextClicked'");
        // unbind nulls mNextFrameLayout before removing the listener, so this separate reference
        // is what still reaches the view at that point.
        view7f0a007b = view;
        // The debouncing listener ignores a rapid repeat click, so a double tap does not advance
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonNextClicked();
            }
        });
    }

    @Override
    public void unbind() {
        JudgingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target here makes any later unbind throw at the check above.
        this.target = null;

        target.mFirstTeamInfoView = null;
        target.mSecondTeamInfoView = null;
        target.mJudgingSetsView = null;
        target.mPairShadowLayout = null;
        target.mBallProgressView = null;
        target.mMatchFinishReasonTextView = null;
        target.mMatchFinishTextView = null;
        target.mScoreFirstTeamTextView = null;
        target.mScoreSecondTeamTextView = null;
        target.mScoreWinTeamTextView = null;
        target.mNextFrameLayout = null;
        target.mTopSpace = null;
        target.mCountContainerLinearLayout = null;

        // Detaching the listener releases the captured activity from the view.
        view7f0a007b.setOnClickListener(null);
        view7f0a007b = null;
    }
}
