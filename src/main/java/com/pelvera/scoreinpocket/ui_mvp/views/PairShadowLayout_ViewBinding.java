/*
 * Binds PairShadowLayout's left and right ShadowFrameLayout halves and routes clicks on both to
 * the layout's onClick. The looked-up views are also kept in private fields, because unbind()
 * still needs them to remove the listeners after the target's fields are nulled. A second unbind()
 * throws.
 */
package com.pelvera.scoreinpocket.ui_mvp.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class PairShadowLayout_ViewBinding implements Unbinder {
    private PairShadowLayout target;

    private View leftLayoutView;
    private View rightLayoutView;

    public PairShadowLayout_ViewBinding(PairShadowLayout target) {
        this(target, target);
    }

    public PairShadowLayout_ViewBinding(PairShadowLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView returns a plain View, which is kept in view for the listener; castView
        // then checks that it is a ShadowFrameLayout.
        target.mLeftLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.framelayout_left, "field 'mLeftLayout' and method 'onClick'"), R.id.framelayout_left, "field 'mLeftLayout'", ShadowFrameLayout.class);
        leftLayoutView = view;
        // Both halves call the same onClick with the clicked view; the debouncing listener drops
        // rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRightLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.framelayout_right, "field 'mRightLayout' and method 'onClick'"), R.id.framelayout_right, "field 'mRightLayout'", ShadowFrameLayout.class);
        rightLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PairShadowLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftLayout = null;
        target.mRightLayout = null;

        // Clearing the listeners releases the anonymous listeners, which hold a reference to the
        // target.
        leftLayoutView.setOnClickListener(null);
        leftLayoutView = null;
        rightLayoutView.setOnClickListener(null);
        rightLayoutView = null;
    }
}
