/*
 * An autocomplete text field that shows a clear icon on one side while it is focused and
 * non-empty, clears its text when that icon is tapped, and reports items picked from a places
 * autocomplete adapter. In init the view registers itself as its own touch, focus, item-click and
 * text-change listener, so touch and focus listeners set from outside are stored and called after
 * the view's own handling. The icon is taken from the compound drawable slot chosen by the
 * location, or else a close drawable, and is shown or hidden by rewriting that slot. Place details
 * are fetched on a background executor and reported through a callback.
 */
package com.pelvera.scoreinpocket.ui_mvp.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat

import com.pelvera.scoreinpocket.R
import com.pelvera.scoreinpocket.ui_mvp.views.adapter.TextWatcherAdapter
import com.pelvera.scoreinpocket.utils.StringUtils
import com.seatgeek.placesautocomplete.DetailsCallback
import com.seatgeek.placesautocomplete.PlaceDetailsLoadingFailure
import com.seatgeek.placesautocomplete.PlacesApi
import com.seatgeek.placesautocomplete.adapter.AbstractPlacesAutocompleteAdapter
import com.seatgeek.placesautocomplete.async.BackgroundExecutorService
import com.seatgeek.placesautocomplete.async.BackgroundJob
import com.seatgeek.placesautocomplete.model.Place
import com.seatgeek.placesautocomplete.model.PlaceDetails

class CustomAutocompleteTextView : AppCompatAutoCompleteTextView, AdapterView.OnItemClickListener,
    View.OnTouchListener, View.OnFocusChangeListener, TextWatcherAdapter.TextWatcherListener {

    /**
     * drawableId indexes compoundDrawables, which is ordered left, top, right, bottom, so LEFT is
     * 0 and RIGHT is 2.
     */
    enum class Location(val drawableId: Int) {
        LEFT(0),
        RIGHT(2)
    }

    private var mDrawable: Drawable? = null
    private var mListener: Listener? = null
    /**
     * With a null location getDisplayedDrawable returns null, so touches always go to the outer
     * listener and setClearIconVisible leaves the drawables as they were.
     */
    private var mLocation: Location? = Location.RIGHT
    private var mOnFocusChangeListener: OnFocusChangeListener? = null
    private var mOnPlaceSelectedListener: OnPlaceSelectedListener? = null
    private var mOnTouchListener: OnTouchListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun setOnPlaceSelectedListener(onPlaceSelectedListener: OnPlaceSelectedListener?) {
        mOnPlaceSelectedListener = onPlaceSelectedListener
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View, position: Int, id: Long) {
        val adapter = adapter
        // Clicks are reported only when the adapter is a places adapter; with any other adapter
        // they are ignored.
        if (adapter is AbstractPlacesAutocompleteAdapter) {
            mOnPlaceSelectedListener!!.onSelected(adapter.getItem(position))
        }
    }

    fun setListener(listener: Listener?) {
        mListener = listener
    }

    /**
     * These overrides store the caller's listener instead of replacing this view's own listener,
     * which init installs through super; onTouch and onFocusChange then forward to the stored one.
     */
    override fun setOnTouchListener(onTouchListener: OnTouchListener) {
        mOnTouchListener = onTouchListener
    }

    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        mOnFocusChangeListener = onFocusChangeListener
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (getDisplayedDrawable() != null) {
            val x = motionEvent.x.toInt()
            val y = motionEvent.y.toInt()
            // Example on the right side: width 300, paddingRight 10 and icon width 24 give a hit
            // box from x 266 to 300; on the left it runs from 0 to paddingLeft plus the icon
            // width.
            val left = if (mLocation == Location.LEFT) 0 else width - paddingRight - mDrawable!!.intrinsicWidth
            val right =
                if (mLocation == Location.LEFT) paddingLeft + mDrawable!!.intrinsicWidth else
                    width
            // A touch on the clear icon clears the text when released
            if (x >= left && x <= right && y >= 0 && y <= bottom - top) {
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    setText("")
                    if (mListener != null)
                        mListener!!.didClearText()
                }
                // Every action inside the box is consumed, DOWN and MOVE included, so the outer
                // listener never sees touches on the icon and the text clears only on UP.
                return true
            }
        }

        // Outside the icon the stored listener decides; with none, false lets normal text-field
        // touch handling go on.
        return mOnTouchListener?.onTouch(view, motionEvent) ?: false
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus)
            setClearIconVisible(!StringUtils.isEmpty(text))
        else
            setClearIconVisible(false)

        mOnFocusChangeListener?.onFocusChange(view, hasFocus)
    }

    override fun onTextChanged(view: EditText, text: String) {
        // Only while focused, so text set on an unfocused field does not show the icon.
        if (isFocused)
            setClearIconVisible(!StringUtils.isEmpty(text))
    }

    fun setIconLocation(location: Location?) {
        mLocation = location
        initIcon()
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawables(left, top, right, bottom)
        // setClearIconVisible calls the super version so that hiding the icon does not re-enter
        // initIcon, which would then fall back to the close drawable and lose a custom icon.
        initIcon()
    }

    private fun init() {
        // Goes through super because the overridden setters here only store an outer listener.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)
        onItemClickListener = this

        addTextChangedListener(TextWatcherAdapter(this, this))

        initIcon()
        setClearIconVisible(false)
    }

    private fun initIcon() {
        mDrawable = null
        if (mLocation != null)
            mDrawable = compoundDrawables[mLocation!!.drawableId]
        if (mDrawable == null)
            mDrawable = ContextCompat.getDrawable(context, R.drawable.ic_close)
        val drawable = mDrawable!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        // Keeps the icon from being clipped: with paddings of 8 and 8 and an icon height of 24,
        // the minimum height becomes 40.
        val minHeight = paddingTop + drawable.intrinsicHeight + paddingBottom
        if (suggestedMinimumHeight < minHeight)
            minimumHeight = minHeight
    }

    private fun getDisplayedDrawable(): Drawable? {
        return if (mLocation != null)
            compoundDrawables[mLocation!!.drawableId]
        else null
    }

    private fun setClearIconVisible(visible: Boolean) {
        // A disabled field keeps its drawables unchanged.
        if (!isEnabled)
            return
        val existingDrawables = compoundDrawables
        // The slot is rewritten only when the wanted state differs from what is shown, so asking
        // to show an icon that is already shown does nothing.
        if (visible != (getDisplayedDrawable() != null)) {
            val clearIcon = if (visible) mDrawable else null
            super.setCompoundDrawables(
                if (mLocation == Location.LEFT) clearIcon else existingDrawables[0],
                existingDrawables[1],
                if (mLocation == Location.RIGHT) clearIcon else existingDrawables[2],
                existingDrawables[3]
            )
        }
    }

    interface Listener {
        fun didClearText()
    }

    interface OnPlaceSelectedListener {
        fun onSelected(place: Place)
    }

    fun getDetailsFor(place: Place, placesApi: PlacesApi, callback: DetailsCallback) {
        // executeInBackground runs on the executor; a null result is reported as a failure for
        // this place, and a thrown error is wrapped together with the place.
        BackgroundExecutorService.INSTANCE.enqueue(object : BackgroundJob<PlaceDetails> {
            override fun executeInBackground(): PlaceDetails? {
                return placesApi.details(place.place_id).result
            }

            override fun onSuccess(details: PlaceDetails?) {
                if (details != null) {
                    callback.onSuccess(details)
                } else {
                    callback.onFailure(PlaceDetailsLoadingFailure(place))
                }
            }

            override fun onFailure(e: Throwable) {
                callback.onFailure(PlaceDetailsLoadingFailure(place, e))
            }
        })
    }
}
