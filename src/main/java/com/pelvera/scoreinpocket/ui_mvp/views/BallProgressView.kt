/*
 * Wraps a SeekBar as a three-stop switch: left at 0, center at half the maximum, right at the
 * maximum, starting at center. While the thumb moves, onProgressChanged tells the PositionListener
 * which side of center it is on. On release, onStopTrackingTouch animates the thumb to a stop
 * chosen by quarters, and checkPosition reports the exact stop reached. startAnimation disables
 * the bar while it runs and restores the flag last stored by setEnabledProgress at the end. The
 * go-to methods drive the same path from code.
 */
package com.pelvera.scoreinpocket.ui_mvp.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.percentlayout.widget.PercentRelativeLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.pelvera.scoreinpocket.R

class BallProgressView : PercentRelativeLayout, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.seekbar_progress)
    lateinit var mSeekBar: SeekBar

    @BindView(R.id.imageview_left_arrow)
    lateinit var mLeftArrowsImageView: ImageView

    @BindView(R.id.imageview_right_arrow)
    lateinit var mRightArrowsImageView: ImageView

    @BindView(R.id.imageview_left_oval)
    lateinit var mLeftOvalImageView: ImageView

    @BindView(R.id.imageview_right_oval)
    lateinit var mRightOvalImageView: ImageView

    private var mEnableSeekBar: Boolean = false
    private var mVisibleImageHints: Boolean = false

    /**
     * Read once in init from mSeekBar.max using integer division, so max 100 gives 50, 25 and 75,
     * and max 10 gives 5, 2 and 6. A later change to the bar's max leaves these values unchanged.
     */
    private var mMaxProgressValue: Int = 0
    private var mHalfMaxProgressValue: Int = 0
    private var mQuarterMaxProgressValue: Int = 0
    private var mThreeQuarterMaxProgressValue: Int = 0
    private var mPositionListener: PositionListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {

        // The child layout must be inflated into this view before ButterKnife.bind, which needs
        // those children to fill the lateinit fields.
        PercentRelativeLayout.inflate(getContext(), R.layout.view_ball_progress, this)
        ButterKnife.bind(this)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BallProgressView)

            // Attributes are read by index, 1 for hint visibility and 0 for seek-bar enabling,
            // each defaulting to true. With no attrs neither setter runs and both flags stay
            // false, so the false enable flag is applied when an animation ends.
            mVisibleImageHints = typedArray.getBoolean(1, true)
            mEnableSeekBar = typedArray.getBoolean(0, true)

            setImageHintsStatus(mVisibleImageHints)
            setEnabledProgress(mEnableSeekBar)

            typedArray.recycle()
        }

        mSeekBar.setOnSeekBarChangeListener(this)
        mMaxProgressValue = mSeekBar.max
        mHalfMaxProgressValue = mMaxProgressValue / 2
        mQuarterMaxProgressValue = mMaxProgressValue / 4
        mThreeQuarterMaxProgressValue = mQuarterMaxProgressValue * 3

        // Starts at center; mPositionListener is still null here, so no callback fires.
        mSeekBar.progress = mHalfMaxProgressValue
    }

    fun setPositionListener(positionListener: PositionListener) {
        mPositionListener = positionListener
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    /**
     * Runs for drags and also for every animation frame, since startAnimation sets progress. A
     * value of exactly half reports inCenter.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        if (mPositionListener != null) {
            if (progress > mHalfMaxProgressValue) {
                mPositionListener!!.toRightOfCenter()
            } else if (progress < mHalfMaxProgressValue) {
                mPositionListener!!.toLeftOfCenter()
            } else {
                mPositionListener!!.inCenter()
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

        val progress = seekBar.progress

        // Snaps by quarters. With max 100, a release at 1 to 24 goes to 0, 25 to 74 goes to 50,
        // and 75 to 99 goes to 100. A release at 0 or at max is already on a stop and is not
        // moved.
        if (progress in 1..(mQuarterMaxProgressValue - 1)) {
            startAnimation(progress, 0)
        }

        if (progress < mThreeQuarterMaxProgressValue && progress >= mQuarterMaxProgressValue) {
            startAnimation(progress, mHalfMaxProgressValue)
        }

        if (progress < mMaxProgressValue && progress >= mThreeQuarterMaxProgressValue) {
            startAnimation(progress, mMaxProgressValue)
        }

        // Reports only if the release lands exactly on a stop; otherwise the animation's last
        // frame reports the stop reached.
        checkPosition(progress)

    }

    /**
     * Reports inLeft at 0, inRight at max and inCenter at half; other values report nothing.
     */
    private fun checkPosition(progress: Int) {
        if (mPositionListener != null) {

            if (progress == 0) {
                mPositionListener!!.inLeft()
            }

            if (progress == mMaxProgressValue) {
                mPositionListener!!.inRight()
            }

            if (progress == mHalfMaxProgressValue) {
                mPositionListener!!.inCenter()
            }
        }
    }

    fun goToLeftPosition(withAnimation: Boolean) {

        val progress = mSeekBar.progress

        if (progress == 0) {
            return
        }

        if (withAnimation) {
            startAnimation(progress, 0)
        } else {
            // The jump still passes through onProgressChanged. checkPosition is called directly
            // because no animation end will call it.
            mSeekBar.progress = 0
            checkPosition(0)
        }
    }

    fun goToRightPosition(withAnimation: Boolean) {

        val progress = mSeekBar.progress

        if (progress == mMaxProgressValue) {
            return
        }

        if (withAnimation) {
            startAnimation(progress, mMaxProgressValue)
        } else {
            mSeekBar.progress = mMaxProgressValue
            checkPosition(mMaxProgressValue)
        }
    }

    fun goToCenter() {

        val progress = mSeekBar.progress

        if (progress == mHalfMaxProgressValue) {
            return
        }

        startAnimation(progress, mHalfMaxProgressValue)
    }

    private fun startAnimation(start: Int, end: Int) {

        if (start == end) {
            return
        }

        // Disabled so the thumb can't be dragged mid-move. The frame where value equals end
        // restores mEnableSeekBar and reports the stop.
        mSeekBar.isEnabled = false

        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = ANIMATION_DURATION.toLong()

        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int

            mSeekBar.progress = value

            if (value == end) {
                setEnabledProgress(mEnableSeekBar)
                checkPosition(value)
            }
        }

        animator.start()
    }

    /**
     * INVISIBLE rather than GONE keeps the hints' space, so toggling them does not shift the
     * layout.
     */
    fun setImageHintsStatus(isVisible: Boolean) {
        mLeftArrowsImageView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        mRightArrowsImageView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        mLeftOvalImageView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        mRightOvalImageView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Also stores the flag so startAnimation can restore it after a move.
     */
    fun setEnabledProgress(isEnable: Boolean) {
        mEnableSeekBar = isEnable
        mSeekBar.isEnabled = isEnable
    }


    interface PositionListener {

        fun inLeft()

        fun inRight()

        fun toRightOfCenter()

        fun toLeftOfCenter()

        fun inCenter()
    }

    companion object {

        private const val ANIMATION_DURATION = 350
    }
}
