/*
 * Holds composable content that is created once and stored as top-level internal lambdas, so
 * screens in this package can pass the same instance instead of building a new one on each
 * composition.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.compose.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.LorsavexChip

/**
 * Chip labelled with the hot_work_permit string, with false and two v3 blue colour resources as
 * its other positional arguments.
 */
internal val hotWorkPermitChipLambda: @Composable () -> Unit = {
    LorsavexChip(
        stringResource(R.string.hot_work_permit),
        false,
        colorResource(R.color.v3_blue_02),
        colorResource(R.color.v3_blue_09),
    )
}
/**
 * Box fixed at 100dp tall with the progress indicator pinned to its top start corner.
 */
internal val loadingLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier.height(100.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        AlkCircularProgress()
    }
}
/**
 * Square 16dp gap.
 */
internal val spacerLambda: @Composable () -> Unit = {
    Spacer(Modifier.size(16.dp))
}
/**
 * Builds the same chip as hotWorkPermitChipLambda with identical arguments.
 */
internal val hotWorkPermitChipItemLambda: @Composable () -> Unit = {
    LorsavexChip(
        stringResource(R.string.hot_work_permit),
        false,
        colorResource(R.color.v3_blue_02),
        colorResource(R.color.v3_blue_09),
    )
}
