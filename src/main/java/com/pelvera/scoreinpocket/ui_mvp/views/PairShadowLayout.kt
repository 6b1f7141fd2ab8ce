/*
 * A two-part selector view: it inflates a layout holding a left and a right ShadowFrameLayout,
 * passes taps on either half to an optional onPartClickListener, and lets the caller mark one half
 * as chosen. Choosing a side paints that half in the light color with no shadow, and paints the
 * other half in the dark color with a shadow. The last choice is remembered, so returnOldSide can
 * reapply it after resetChoose has drawn both halves light. Each constructor runs init first,
 * because the bound halves exist only after inflation and binding.
 */
package com.pelvera.scoreinpocket.ui_mvp.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.pelvera.scoreinpocket.R

class PairShadowLayout : LinearLayout {
    companion object {
        /**
         * Shadow size passed to the unchosen half's ShadowFrameLayout, in whatever units
         * setShadowsHeight takes.
         */
        private const val DEFAULT_SHADOW_HEIGHT = 10
    }

    @BindView(R.id.framelayout_left)
    lateinit var mLeftLayout: ShadowFrameLayout

    @BindView(R.id.framelayout_right)
    lateinit var mRightLayout: ShadowFrameLayout

    private var mLightColor = 0
    private var mDarkColor = 0
    /**
     * Read from the courtVisible attribute in init; it stays false when no attributes are given.
     */
    private var mCourtVisible = false
    private var mOnPartClickListener: onPartClickListener? = null
    /**
     * Set by chooseLeftSide and chooseRightSide; resetChoose leaves it unchanged, so returnOldSide
     * brings back the side chosen before the reset.
     */
    private var mIsChooseRightSide = false

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        init(context, attrs)
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflation must come before ButterKnife.bind, because binding finds the two halves inside
        // the inflated layout.
        inflate(context, R.layout.view_pair_shadow_layout, this)
        ButterKnife.bind(this)
        mLightColor = ContextCompat.getColor(context, R.color.dark_aquamarine)
        mDarkColor = ContextCompat.getColor(context, R.color.darkest_aquamarine)

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.PairShadowLayout)
            mCourtVisible = array.getBoolean(R.styleable.PairShadowLayout_courtVisible, false)
            // The TypedArray is recycled as soon as its single attribute has been read.
            array.recycle()
        }
    }

    fun setOnPartClickListener(onPartClickListener: onPartClickListener) {
        mOnPartClickListener = onPartClickListener
    }

    /**
     * The getter reports only the left half's clickable flag, while the setter changes both
     * halves.
     */
    var isClickEnabled: Boolean
        get() = mLeftLayout.isClickable
        set(enabled) {
            mLeftLayout.isClickable = enabled
            mRightLayout.isClickable = enabled
        }

    /**
     * ButterKnife wires this handler to both halves, and the view id picks the side; with no
     * listener set, the tap is dropped.
     */
    @OnClick(R.id.framelayout_left, R.id.framelayout_right)
    fun onClick(v: View) {
        when (v.id) {
            R.id.framelayout_left -> onLeftSideClicked()
            R.id.framelayout_right -> onRightSideClicked()
        }
    }

    fun chooseLeftSide() {
        mIsChooseRightSide = false
        mLeftLayout.setShadowsHeight(0, 0, 0, 0)
        mLeftLayout.setBackgroundColor(mLightColor)
        mRightLayout.setShadowsHeight(DEFAULT_SHADOW_HEIGHT, 0, 0, 0)
        mRightLayout.setBackgroundColor(mDarkColor)
    }

    fun chooseRightSide() {
        mIsChooseRightSide = true

        mLeftLayout.setShadowsHeight(0, 0, DEFAULT_SHADOW_HEIGHT, 0)
        mLeftLayout.setBackgroundColor(mDarkColor)
        mRightLayout.setShadowsHeight(0, 0, 0, 0)
        mRightLayout.setBackgroundColor(mLightColor)
    }

    fun resetChoose() {
        mLeftLayout.setShadowsHeight(0, 0, 0, 0)
        mLeftLayout.setBackgroundColor(mLightColor)
        mRightLayout.setShadowsHeight(0, 0, 0, 0)
        mRightLayout.setBackgroundColor(mLightColor)
    }

    /**
     * Reapplies the remembered side; when no side has been chosen yet the flag is false, so the
     * left side is chosen.
     */
    fun returnOldSide() {
        if (mIsChooseRightSide) {
            chooseRightSide()
        } else {
            chooseLeftSide()
        }
    }

    private fun onLeftSideClicked() {
        mOnPartClickListener?.onLeftSideClicked()
    }

    private fun onRightSideClicked() {
        mOnPartClickListener?.onRightSideClicked()
    }

    interface onPartClickListener {
        fun onLeftSideClicked()
        fun onRightSideClicked()
    }
}
