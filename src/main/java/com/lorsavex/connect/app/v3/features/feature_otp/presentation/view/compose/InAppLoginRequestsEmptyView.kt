/*
 * Renders the empty state of the login requests list: an AlkEmptyView with a drawable and the
 * login_in_app_empty text, inset 16dp horizontally.
 * ComposableSingletonsInAppLoginRequestsListView.emptyView calls it.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView

internal object InAppLoginRequestsEmptyView {
    @Composable
    operator fun invoke() {
        AlkEmptyView(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            image = R.drawable.empty_packs,
            text = R.string.login_in_app_empty,
        )
    }
}
