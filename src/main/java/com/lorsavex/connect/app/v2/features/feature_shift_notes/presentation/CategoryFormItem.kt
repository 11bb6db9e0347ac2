/*
 * Renders the category row of a shift note form as a lazy-list item. It reads the note's category
 * name and hands it to FormField. FormField's content slot then builds a CategorySelectField with
 * the same read-only flag, view model and sheet callback, and calls it with the value and error
 * flag it receives. Nothing is remembered, so each composition builds a fresh select field.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel
import kotlin.reflect.KClass

internal class CategoryFormItem(
    private val shiftNote: ShiftNote,
    private val readOnly: Boolean,
    private val viewModel: ShiftNotesViewModel,
    private val openFilterSheet: (KClass<out Filter<*>>) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        val label = stringResource(R.string.category)
        // Null when the note has no category, so FormField then receives a null value.
        val value = shiftNote.category?.name

        FormField(
            label = label,
            showError = false,
            value = value,
            content = { value, showError -> CategorySelectField(
                readOnly = readOnly,
                viewModel = viewModel,
                openFilterSheet = openFilterSheet,
            )(value, showError) },
        )
    }
}
