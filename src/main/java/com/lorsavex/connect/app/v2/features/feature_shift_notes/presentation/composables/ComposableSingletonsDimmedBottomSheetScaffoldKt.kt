/*
 * Provides a stored default snackbar host. It is a composable that takes a SnackbarHostState and
 * shows a plain SnackbarHost bound to it, with no custom snackbar layout.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDimmedBottomSheetScaffoldKt {
    @Suppress("ktlint:standard:function-naming")
    val defaultSnackbarHost: @Composable (SnackbarHostState) -> Unit =
        @Composable { snackbarHostState: SnackbarHostState ->
            SnackbarHost(hostState = snackbarHostState)
        }
}
