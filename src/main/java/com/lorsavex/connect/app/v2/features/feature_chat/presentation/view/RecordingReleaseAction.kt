/*
 * On release of the record button, resets the drag offset, scale and corner rounding to rest
 * values. It then branches on the reached-end flag set by DragOffsetHandler: either it stops
 * recording through the view model with a short vibration, or it calls stopRecordingAudio and then
 * onSendAudio.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.app.Activity
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel

internal class RecordingReleaseAction(
    private val viewModel: ChatViewModel,
    private val vibrator: Vibrator,
    private val activity: Activity,
    private val offsetXState: MutableState<Float>,
    private val scaleFactorState: MutableState<Float>,
    private val roundFactorState: MutableState<Dp>,
    private val hasReachedEndState: MutableState<Boolean>,
    private val onSendAudio: () -> Unit
) : () -> Unit {
    override fun invoke() {
        offsetXState.value = 0f
        scaleFactorState.value = 1f
        roundFactorState.value = 24.dp
        // The drag went at least half the button width left, so neither stopRecordingAudio nor
        // onSendAudio is called.
        if (hasReachedEndState.value) {
            viewModel.updateIsRecordingAudio(false)
            hasReachedEndState.value = false
            // Vibrate when not recording anymore
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        100,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator.vibrate(100)
            }
        } else {
            stopRecordingAudio(activity, viewModel) { onSendAudio() }
        }
    }
}
