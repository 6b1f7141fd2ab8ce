/*
 * Connects BallProgressView's seek bar and its left and right oval and arrow images to child views
 * found inside the view itself. unbind() clears all five fields and forgets the target, after
 * which a second call throws IllegalStateException.
 */
package com.pelvera.scoreinpocket.ui_mvp.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvera.scoreinpocket.R;

public final class BallProgressView_ViewBinding implements Unbinder {
    private BallProgressView target;

    public BallProgressView_ViewBinding(BallProgressView target) {
        // The view is its own search root, so its children must be inflated before this
        // constructor runs.
        this(target, target);
    }

    public BallProgressView_ViewBinding(BallProgressView target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw, with the field named
        // in the message.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_progress, "field 'mSeekBar'", SeekBar.class);
        target.mLeftOvalImageView = Utils.findRequiredViewAsType(source, R.id.imageview_left_oval, "field 'mLeftOvalImageView'", ImageView.class);
        target.mRightOvalImageView = Utils.findRequiredViewAsType(source, R.id.imageview_right_oval, "field 'mRightOvalImageView'", ImageView.class);
        target.mLeftArrowsImageView = Utils.findRequiredViewAsType(source, R.id.imageview_left_arrow, "field 'mLeftArrowsImageView'", ImageView.class);
        target.mRightArrowsImageView = Utils.findRequiredViewAsType(source, R.id.imageview_right_arrow, "field 'mRightArrowsImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        BallProgressView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSeekBar = null;
        target.mLeftOvalImageView = null;
        target.mRightOvalImageView = null;
        target.mLeftArrowsImageView = null;
        target.mRightArrowsImageView = null;
    }
}
