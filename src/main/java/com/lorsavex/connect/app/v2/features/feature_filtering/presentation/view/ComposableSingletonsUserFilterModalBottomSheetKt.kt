/*
 * Holds one composable lambda, created once with its object, that draws a selected user filter row
 * for the shared mocked user.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorsavex.connect.app.v2.features.feature_shift_notes.data.mock.mockedUser

object ComposableSingletons_UserFilterModalBottomSheetKt {
    /**
     * This matches the creator sheet's selectedUserItem: full width, and a no-op onUserSelected,
     * so the row's selected state never changes.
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
