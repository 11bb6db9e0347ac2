/*
 * Holds one composable lambda, created once with its object, that draws a user filter row for the
 * shared mocked user, marked as selected.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorsavex.connect.app.v2.features.feature_shift_notes.data.mock.mockedUser

object ComposableSingletons_CreatorFilterModalBottomSheetKt {
    /**
     * fillMaxWidth lets the row take whatever width its parent gives, where the category, hotel
     * and room sample rows use a fixed 150 dp.
     */
    internal val selectedUserItem: @Composable () -> Unit = {
        UserFilterListItem(
            selected = true,
            modifier = Modifier.fillMaxWidth(),
            onUserSelected = {},
            user = mockedUser
        )
    }
}
