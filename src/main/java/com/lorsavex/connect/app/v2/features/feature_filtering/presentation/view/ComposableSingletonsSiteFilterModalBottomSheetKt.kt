/*
 * Holds one composable lambda, created once with its object, that shows a hotel filter row marked
 * as selected at a fixed 150 dp width.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.core.model.Hotel

object ComposableSingletons_SiteFilterModalBottomSheetKt {
    /**
     * The content matches selectedHotelItem in the hotel sheet's object but is a separate
     * instance, so editing one leaves the other unchanged.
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
