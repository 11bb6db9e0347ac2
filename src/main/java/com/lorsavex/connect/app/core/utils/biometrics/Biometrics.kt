package com.lorsavex.connect.app.core.utils.biometrics

import android.app.KeyguardManager
import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import com.lorsavex.connect.app.R

/**
 * The features (by tabId) that open only after the user proves who they are: the documents store
 * (payslips, contracts) and the approval of sign-in requests.
 */
val securedFeaturesMap: Map<String, String> = mapOf(
    "DOCSTORE" to "docStore",
    "LOGIN_REQUESTS" to "loginRequests",
)

/**
 * Asks for the fingerprint, face or screen lock and runs one of the callbacks with the outcome. A
 * device with no screen lock set has nothing to check against, so the feature opens.
 */
fun authenticateWithBiometrics(
    context: Context?,
    onAuthenticationSucceeded: () -> Unit,
    onAuthenticationError: (String) -> Unit,
) {
    if (context == null) return
    val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
    if (keyguard?.isDeviceSecure != true) {
        onAuthenticationSucceeded()
        return
    }
    val builder = BiometricPrompt.Builder(context)
        .setTitle(context.getString(R.string.app_name))
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        builder.setAllowedAuthenticators(
            BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL
        )
    } else {
        @Suppress("DEPRECATION")
        builder.setDeviceCredentialAllowed(true)
    }
    builder.build().authenticate(
        CancellationSignal(),
        ContextCompat.getMainExecutor(context),
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                onAuthenticationSucceeded()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                onAuthenticationError(errString?.toString() ?: "")
            }
        }
    )
}
