/*
 * Holds one composable lambda, created once with its object, that shows a hotel filter row in the
 * selected state at a fixed 150 dp width. Its selection callback is a no-op.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.core.model.Hotel

object ComposableSingletons_HotelFilterModalBottomSheetKt {
    /**
     * The hotel is built from id and orgId alone, so taps never change the selected look.
     */
    internal val selectedHotelItem: @Composable () -> Unit = {
        HotelFilterListItem(
            selected = true,
            modifier = Modifier.width(150.dp),
            onHotelSelected = {},
            hotel = Hotel(
                id = "",
                orgId = "1001"
            )
        )
    }
}
