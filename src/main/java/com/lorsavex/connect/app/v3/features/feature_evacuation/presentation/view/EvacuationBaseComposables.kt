/*
 * Holds one reusable composable slot whose receiver is ColumnScope, so it can be passed wherever a
 * column content block is expected. It lays out a Column sized to its minimum intrinsic height,
 * with bottom padding of the spacing_s dimension and children aligned to the top and centred
 * horizontally. The Column places no child layouts.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R

object EvacuationBaseComposables {
    /**
     * Typed as a ColumnScope extension so it fits slots that take column content; the receiver is
     * not used inside.
     */
    val emptyContent: @Composable (ColumnScope.() -> Unit) =
        @Composable {
            // The height modifier comes before the padding, so with no child layouts only the
            // bottom padding gives the Column any height.
            Column(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .padding(bottom = dimensionResource(id = R.dimen.spacing_s)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val screenHeight = LocalConfiguration.current.screenHeightDp.dp * 0.6f
            }
        }
}
