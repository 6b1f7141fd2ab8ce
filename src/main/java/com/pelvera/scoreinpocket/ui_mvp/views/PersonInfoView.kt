/*
 * Shows a name, an optional icon and a win-cup marker, with optional spaces above and below,
 * inflated from a layout and bound by ButterKnife in init. After each measure pass,
 * updateImageState compares the icon height plus the name and visible spaces against the view's
 * own measured height. When they do not fit, it either shrinks the icon or hides it together with
 * spacing. The name's typeface is saved at init, so setEnabledSpanBold can switch between bold and
 * normal while keeping the original font.
 */
package com.pelvera.scoreinpocket.ui_mvp.views

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import butterknife.BindView
import butterknife.ButterKnife

import com.pelvera.scoreinpocket.R

class PersonInfoView : LinearLayout {

    @BindView(R.id.textview_name)
    lateinit var mNameTextView: TextView

    @BindView(R.id.imageview_icon)
    lateinit var mIconImageView: ImageView

    @BindView(R.id.imageview_cup_win)
    lateinit var mCupWinImageView: ImageView

    @BindView(R.id.space_top)
    lateinit var mTopSpace: Space

    @BindView(R.id.space_bottom)
    lateinit var mBottomSpace: Space

    /**
     * Icon read from the imageDrawable attribute; when present, init applies it through
     * setIconImage.
     */
    private var mImageDrawable: Drawable? = null
    /**
     * Holds the icon's layout params while its height is cut down to the space that is left.
     */
    private var mImageLayoutParams: ViewGroup.LayoutParams? = null
    private var mDefaultTypeFaceForNameTextView: Typeface? = null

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
        inflate(context, R.layout.view_person_info, this)
        ButterKnife.bind(this)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.PersonInfoView)
            mImageDrawable = array.getDrawable(R.styleable.PersonInfoView_imageDrawable)
            if (mImageDrawable != null) {
                setIconImage(mImageDrawable!!)
            }
            array.recycle()
        }
        // Captured after inflation, so later bold toggles start from the layout's own font.
        mDefaultTypeFaceForNameTextView = mNameTextView.typeface
    }

    fun setName(name: String?) {
        mNameTextView.text = name
    }

    fun setName(@StringRes name: Int) {
        mNameTextView.setText(name)
    }

    /**
     * Makes the icon visible again so the fit check can run on it; before the first measure every
     * measured height is zero, so that check changes nothing.
     */
    fun setIconImage(@DrawableRes icon: Int) {
        mIconImageView.visibility = VISIBLE
        mIconImageView.setImageResource(icon)
        updateImageState()
    }

    fun setCupWinEnabled(enabled: Boolean) {
        mCupWinImageView.visibility = if (enabled) VISIBLE else GONE
    }

    fun setIconImage(icon: Drawable?) {
        mIconImageView.visibility = VISIBLE
        mIconImageView.setImageDrawable(icon)
        updateImageState()
    }

    fun setTopSpaceVisibility(visible: Boolean) {
        mTopSpace.visibility = if (visible) VISIBLE else GONE
    }

    fun setBottomSpaceVisibility(visible: Boolean) {
        mBottomSpace.visibility = if (visible) VISIBLE else GONE
    }


    /**
     * Runs the fit check after the children have been measured, so it reads current heights;
     * visibility or size changes it makes show up when layout runs again.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateImageState()
    }

    private fun updateImageState() {
        // A hidden icon is skipped here; only the setIconImage methods make it visible again.
        if (mIconImageView.visibility == GONE) {
            return
        }
        val imageHeight = mIconImageView.measuredHeight.toDouble()
        var nameHeight = mNameTextView.measuredHeight.toDouble()
        if (mTopSpace.visibility != GONE) {
            nameHeight += mTopSpace.measuredHeight.toDouble()
        }

        if (mBottomSpace.visibility != GONE) {
            nameHeight += mBottomSpace.measuredHeight.toDouble()
        }
        val mainHeight = measuredHeight.toDouble()
        // Example: a view height of 100, name plus spaces of 40 and an icon of 80 leave 60
        // allowed; 60 is above 0.6 × 80 = 48 and not above 80, so both spaces are hidden and the
        // icon is set to 60 high.
        if (imageHeight + nameHeight > mainHeight) {
            val allowedImageHeight = mainHeight - nameHeight
            // When no room is left, or when 60% of the icon or less would fit, the icon and bottom
            // space are hidden instead of being shown squeezed.
            if (allowedImageHeight <= 0) {
                mBottomSpace.visibility = GONE
                mIconImageView.visibility = GONE
            } else if (allowedImageHeight <= imageHeight * 0.6) {
                mBottomSpace.visibility = GONE
                mIconImageView.visibility = GONE
            } else if (allowedImageHeight > imageHeight * 0.6
                && allowedImageHeight <= imageHeight
            ) {
                mTopSpace.visibility = GONE
                mBottomSpace.visibility = GONE
                mIconImageView.visibility = VISIBLE
                mImageLayoutParams = mIconImageView.layoutParams
                mImageLayoutParams!!.height = allowedImageHeight.toInt()
                mIconImageView.layoutParams = mImageLayoutParams
            } else {
                mBottomSpace.visibility = VISIBLE
                mTopSpace.visibility = VISIBLE
                mIconImageView.visibility = VISIBLE
            }
        }
    }

    /**
     * Set text style to bold or default for name;
     *
     * @param isEnabled if true will be bold else default
     */
    fun setEnabledSpanBold(isEnabled: Boolean) {
        // Passing the saved typeface means turning bold off restores the original font, not a bold
        // variant of the current one.
        mNameTextView.setTypeface(
            mDefaultTypeFaceForNameTextView,
            if (isEnabled) Typeface.BOLD else Typeface.NORMAL
        )
    }
}
