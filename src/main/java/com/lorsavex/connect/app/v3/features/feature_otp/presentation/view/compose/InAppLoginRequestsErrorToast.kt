/*
 * Shows an error-type AlkGenericToast with the generic error message and a try-again line, both
 * resolved from string resources at composition.
 * ComposableSingletonsInAppLoginRequestsListView.errorToast calls it inside an
 * AnimatedVisibilityScope.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToast
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToastType

internal object InAppLoginRequestsErrorToast {
    @Composable
    operator fun invoke() {
        AlkGenericToast(
            type = AlkGenericToastType.Error,
            messageText = stringResource(R.string.error),
            subMessageText = stringResource(R.string.please_try_again)
        )
    }
}
