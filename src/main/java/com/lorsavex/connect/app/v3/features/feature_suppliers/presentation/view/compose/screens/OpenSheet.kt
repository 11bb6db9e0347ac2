/*
 * Suspends until the modal bottom sheet finishes showing, by calling its show().
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import androidx.compose.material.ModalBottomSheetState

suspend fun openSheet(modalBottomSheetState: ModalBottomSheetState) = modalBottomSheetState.show()
