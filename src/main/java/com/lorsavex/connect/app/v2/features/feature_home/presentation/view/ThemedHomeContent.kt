/*
 * Renders the home screen as a composable that takes padding. Inside the app theme, it wraps the
 * home content in a modal bottom sheet of organizations. The sheet's visibility follows
 * modalBottomSheetState. openSheet goes to the home content and closeSheet to the sheet content,
 * so each side can toggle the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_home.presentation.viewmodel.HomeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Holds everything both panes need, so one instance can be passed where a composable content
 * lambda is expected.
 */
@OptIn(ExperimentalMaterialApi::class)
class ThemedHomeContent(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val user: UserSession?,
    private val fragment: HomeFragment,
    private val closeSheet: () -> Job,
    private val homeState: State<HomeState>,
    private val coroutineScope: CoroutineScope,
    private val composeView: ComposeView,
    private val openSheet: () -> Job,
    private val view: View,
    private val context: Context
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        padding: PaddingValues
    ) {
        LorsavexTheme {
            // A null user falls back to UserSession in both the sheet and the main content, so
            // neither pane gets null. Only the top corners are rounded, by 12 dp, and the scrim
            // dims the content behind to 70% black.
            ModalBottomSheetLayout(
                sheetContent = { ModalOrganizationsContent(user ?: UserSession, fragment, closeSheet).invoke(this) },
                sheetState = modalBottomSheetState,
                sheetShape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp),
                scrimColor = Color.Black.copy(alpha = 0.7f),
                sheetBackgroundColor = Color.White
            ) {
                // HomeContent is built on each recomposition and invoked at once, so it always
                // sees the current homeState and user.
                HomeContent(
                    fragment, user ?: UserSession, homeState, coroutineScope,
                    composeView, openSheet, view, context
                ).invoke()
            }
        }
    }
}
