/*
 * Holds two top-level composable lambdas, each of which renders FilterEmptySpace with no
 * arguments.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list.FilterEmptySpace

internal var lambda_1: @Composable () -> Unit = {
    FilterEmptySpace()
}
/**
 * Same content as lambda_1, but reassigning either var leaves the other unchanged.
 */
internal var lambda_2: @Composable () -> Unit = {
    FilterEmptySpace()
}
