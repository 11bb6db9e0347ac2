/*
 * Holds one composable lambda, built once with its object, that shows a selected tag row whose
 * name is long compared with its fixed width.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.v2.features.feature_shift_notes.data.mock.mockedTag

object ComposableSingletons_TagFilterModalBottomSheetKt {
    /**
     * copy keeps every other field of mockedTag and replaces only the name. The long name inside a
     * 150 dp width shows how the row handles text that may not fit.
     */
    internal val longNameTagItem: @Composable () -> Unit = {
        TagFilterListItem(
            selected = true,
            modifier = Modifier.width(150.dp),
            onTagSelected = {},
            tag = mockedTag.copy(
                name = "A very large name for a tag"
            )
        )
    }
}
