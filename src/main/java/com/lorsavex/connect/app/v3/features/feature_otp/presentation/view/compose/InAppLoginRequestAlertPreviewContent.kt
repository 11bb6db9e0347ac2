/*
 * Shows InAppLoginRequestAlertView on a gray, full-size column, filled with fixed literal login
 * data. ComposableSingletonsInAppLoginRequestAlertView.previewContent calls it and passes the
 * surrounding PaddingValues.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.InAppLoginRequestData

internal object InAppLoginRequestAlertPreviewContent {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Padding is applied before background, so the gray fills only the inset area and the
        // padding itself stays uncolored.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(Color.Gray)
        ) {
            InAppLoginRequestAlertView(
                inAppLoginData = InAppLoginRequestData(token = "token", expires_at = "expires_at", time = "time"),
                onLoginAuthorizationSuccess = { }
            )
        }
    }
}
