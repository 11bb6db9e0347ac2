package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import kotlinx.coroutines.Job

internal class ModalOrganizationsContent(
    private val user: UserSession,
    private val fragment: HomeFragment,
    private val closeSheet: () -> Job,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Applying the selection runs closeSheet; the view model is read from the
        // fragment at each composition.
        ModalOrganizations(
            session = user,
            model = fragment.viewModel,
            closeSheet = closeSheet,
        )
    }
}
