/*
 * Shows a success toast for an NFC tag saved while offline, and first vibrates the device for 100
 * ms. The vibration call sits directly in the composable body, so it runs each time this lambda is
 * composed, not once per toast. The lambda runs in an AnimatedVisibilityScope, so an
 * animated-visibility container decides when it appears.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.compose

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToast
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToastType

@Suppress("ktlint")
@JvmField
internal val nfcOfflineSavedToast: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
    val context = LocalContext.current
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // From API 29 on, a one-shot VibrationEffect of 100 ms at the device's default amplitude
        // is used.
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                /* milliseconds = */ 100,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    } else {
        // Below API 29, the older vibrate(long) overload gives the same 100 ms pulse; the
        // suppression only silences the deprecation warning.
        @Suppress("DEPRECATION")
        vibrator.vibrate(100)
    }
    AlkGenericToast(
        type = AlkGenericToastType.Success,
        messageText = stringResource(R.string.splash_nfc_offline_saved_title),
        subMessageText = stringResource(R.string.splash_nfc_offline_saved_desc)
    )
}
