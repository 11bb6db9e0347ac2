/*
 * Provides three composable lambdas that each render the same FilterEmptySpace empty state, so
 * callers can pass a ready-made slot content.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list

import androidx.compose.runtime.Composable

object ComposableSingletonsTeamOrgMainScreenKt {
    internal val lambda1: @Composable () -> Unit = {
        FilterEmptySpace()
    }

    internal val lambda2: @Composable () -> Unit = {
        FilterEmptySpace()
    }

    internal val lambda3: @Composable () -> Unit = {
        FilterEmptySpace()
    }
}
