package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import kotlinx.coroutines.Job

internal class ModalOrganizationsContent(
    private val user: UserSession,
    private val fragment: HomeFragment,
    private val closeSheet: () -> Job?,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Tapping a row runs closeSheet, whose Job may be null; the view model is read from the
        // fragment at each composition.
        ModalOrganizations(
            user = user,
            viewModel = fragment.viewModel,
            onRowClick = closeSheet,
        )
    }
}
