/*
 * Wraps BottomSheetScaffold and passes every sheet parameter through unchanged. It lays a black
 * overlay over the main content, and the overlay's alpha follows the sheet's state. The overlay
 * sits inside the content slot, so the sheet, which the scaffold draws, is not dimmed.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A BottomSheetScaffold whose content is dimmed (70% black at most) while the sheet is expanded,
 * like a modal sheet, but which keeps the scaffold's peek height and top bar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DimmedBottomSheetScaffold(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    scaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    topBar: (@Composable () -> Unit)? = null,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = ComposableSingletonsDimmedBottomSheetScaffoldKt.defaultSnackbarHost,
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetElevation: Dp = 8.dp,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    sheetPeekHeight: Dp = 56.dp,
    content: @Composable (PaddingValues) -> Unit
) {
    // Follows targetValue rather than currentValue. Dimming therefore starts as soon as the sheet
    // begins heading to Expanded, and fades as soon as it heads back. animateFloatAsState eases
    // between 0 and 0.7.
    val dim by animateFloatAsState(
        targetValue = if (scaffoldState.bottomSheetState.targetValue == BottomSheetValue.Expanded) 0.7f else 0f,
        label = "dim"
    )
    BottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = topBar,
        snackbarHost = snackbarHost,
        sheetShape = sheetShape,
        sheetElevation = sheetElevation,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContentColor = sheetContentColor,
        sheetPeekHeight = sheetPeekHeight
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Content is drawn first so that the overlay, placed later in the Box, lies on top of
            // it.
            content(padding)
            // At alpha 0 the overlay is left out of the tree altogether.
            if (dim > 0f) {
                // The overlay has no pointer modifier, so taps still reach the content beneath it.
                Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = dim)))
            }
        }
    }
}
