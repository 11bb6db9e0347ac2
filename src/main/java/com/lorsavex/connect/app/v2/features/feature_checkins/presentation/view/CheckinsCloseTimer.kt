/*
 * Runs one three-second countdown whose tick interval equals its length, so onTick does nothing
 * and onFinish does the work.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import android.os.CountDownTimer
import android.util.Log

// Closes the hosting activity once three seconds have passed
class CheckinsCloseTimer(private val checkins: Checkins) : CountDownTimer(3 * 1000, 3 * 1000) {

    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        // If requireActivity throws, the error is only logged.
        try {
            checkins.requireActivity().finish()
        }catch(e:Exception){
            Log.e("error","Activity closed")
        }
    }

}
