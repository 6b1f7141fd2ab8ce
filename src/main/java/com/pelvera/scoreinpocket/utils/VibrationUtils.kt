/*
 * Buzzes the device once for POKE_DURATION_IN_MSEC, at the default amplitude where the platform
 * supports it.
 */
package com.pelvera.scoreinpocket.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationUtils {
    private const val POKE_DURATION_IN_MSEC = 50L

    /**
     * A short buzz that confirms a tap on a score button.
     */
    fun vibratePoke(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect exists only from API 26 (O), so older versions use the plain duration
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(POKE_DURATION_IN_MSEC, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(POKE_DURATION_IN_MSEC)
        }
    }
}
