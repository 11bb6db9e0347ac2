/*
 * Holds two reusable composable lambdas: one draws the filter empty space, the other draws an
 * empty-state view with an image and a message.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.runtime.Composable

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list.FilterEmptySpace

internal val filterEmptySpaceContent: @Composable () -> Unit = {
    FilterEmptySpace()
}

/**
 * The image and the text are passed as resource ids, not as already-loaded values.
 */
internal val noRoomReviewsEmptyView: @Composable () -> Unit = {
    AlkEmptyView(
        image = R.drawable.empty_filter,
        text = R.string.no_room_reviews_yet
    )
}
