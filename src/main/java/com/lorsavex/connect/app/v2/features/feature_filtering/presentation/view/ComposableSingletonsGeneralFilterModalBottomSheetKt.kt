/*
 * Holds two lambdas, each built once with its object: a grid cell that shows a loading spinner,
 * and a full-width no-results message.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons_GeneralFilterModalBottomSheetKt {
    /**
     * The receiver is LazyGridItemScope, so this can be passed straight in as a lazy grid item's
     * content. Padding comes before height, so the 16 dp height applies inside the 24 dp padding
     * and the cell is 64 dp tall in all. IntrinsicSize.Max sizes the width to the widest content.
     */
    internal val loadingGridCell: @Composable LazyGridItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .padding(
                    24.dp
                )
                .height(16.dp)
                .width(IntrinsicSize.Max),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No progress value is given, so the spinner is indeterminate and keeps animating for
            // as long as the cell is shown.
            CircularProgressIndicator()
        }
    }

    /**
     * NoResultsFoundMessage gets only a modifier here, which fills the available width.
     */
    internal val noResultsMessage: @Composable () -> Unit = {
        NoResultsFoundMessage(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
