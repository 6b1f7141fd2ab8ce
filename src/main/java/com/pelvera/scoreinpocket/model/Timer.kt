/*
 * Counts down a fixed ten-second window for one team and reports to its callback when the window
 * expires. The remaining milliseconds are kept so callers can ask how much of the window is left.
 */
package com.pelvera.scoreinpocket.model

import android.os.CountDownTimer
import java.io.Serializable

/**
 * With setDefaultTime true, the remaining time starts at the full 10000 ms; otherwise it starts at
 * 0.
 */
class Timer(setDefaultTime: Boolean, private val mIsFirstTeam: Boolean) : Serializable {

    private var mCallback: Callback? = null
    private var mTimeRemain = 0L

    init {
        if (setDefaultTime) {
            mTimeRemain = COLOR_RETENTION_TIME.toLong()
        }
    }

    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    /**
     * When isValueChanged is true, it reports the full 10000 ms regardless of any running
     * countdown.
     */
    fun getTimeRemain(isValueChanged: Boolean): Long {
        return if (isValueChanged) COLOR_RETENTION_TIME.toLong() else mTimeRemain
    }

    /**
     * Each call starts a new countdown that updates mTimeRemain every 100 ms.
     */
    fun startTimer() {
        object : CountDownTimer(COLOR_RETENTION_TIME.toLong(), COUNT_DOWN_INTERVAL.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                mTimeRemain = millisUntilFinished
            }

            override fun onFinish() {
                mTimeRemain = 0
                // setCallback must have been called before the countdown ends, or this throws.
                mCallback!!.onFinishTimer(mIsFirstTeam)
            }
        }.start()
    }

    interface Callback {
        fun onFinishTimer(isFirstTeam: Boolean)
    }

    companion object {
        private const val COUNT_DOWN_INTERVAL = 100
        private const val COLOR_RETENTION_TIME = 10000
    }

}
