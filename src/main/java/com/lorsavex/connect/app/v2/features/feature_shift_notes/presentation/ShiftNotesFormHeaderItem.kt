/*
 * Renders the shift-note form header as an item inside a lazy list. The create, readOnly and
 * isUpdate flags and the view model are captured at construction. They are passed straight to
 * ShiftNotesFormHeader each time the item composes.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

class ShiftNotesFormHeaderItem(
    private val create: Boolean,
    private val viewModel: ShiftNotesViewModel,
    private val readOnly: Boolean,
    private val isUpdate: Boolean
) {
    @Composable
    fun invoke(item: LazyItemScope) {
        // The background is applied after fillMaxWidth, so the white fill covers the full width of
        // the row.
        ShiftNotesFormHeader(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            create = create,
            viewModel = viewModel,
            readOnly = readOnly,
            isUpdate = isUpdate
        )
    }
}
