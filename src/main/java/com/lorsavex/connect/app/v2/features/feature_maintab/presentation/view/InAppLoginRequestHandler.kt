/*
 * Shows the in-app login bottom sheet once for each new request token.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import com.lorsavex.connect.app.v3.features.feature_otp.data.model.InAppLoginRequestData

internal fun MainTabActivity.handleInAppLoginRequest(data: InAppLoginRequestData?) {
    if (data != null) {
        if (currentDialogRequestToken != data.token) {
            currentDialogRequestToken = data.token
            showInAppLoginBottomSheet(data)
        }
      return
    }

    // A null request resets the remembered token, so a later request with the same token shows the
    // sheet again.
    currentDialogRequestToken = ""
}
