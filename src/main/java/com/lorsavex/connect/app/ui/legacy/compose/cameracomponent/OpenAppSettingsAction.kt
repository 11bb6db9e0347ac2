package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

/**
 * Invoke Logic to open the app settings in order to set the camera permission through them
 */
internal class OpenAppSettingsAction(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        // The "package" URI opens this app's own details page, where the user can grant the camera
        // permission by hand.
        val intent =
            Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null),
            )
        ContextCompat.startActivity(context, intent, null)
    }
}
