/*
 * Shows a bottom sheet of shift note template filters on the general filter sheet, with the
 * selection held in a Hilt-provided view model. Each row shows as a radio-style item, and a tap
 * updates the view model before passing its current selection to the caller.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel.FilteringTemplateViewModel
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate

@Composable
fun TemplateFilterModalBottomSheet(
    columns: Int = 1,
    prevSelected: Filter.Template,
    onSelectionChanged: (List<ShiftNoteTemplate>) -> Unit,
) {
    // The view model comes from the current view model store owner, so the selection lasts across
    // recompositions.
    val viewModel: FilteringTemplateViewModel = hiltViewModel()
    GeneralFilterModalBottomSheet(
        title = stringResource(id = R.string.template),
        viewModel = viewModel,
        prevSelected = prevSelected,
        columns = columns,
        item = { templateShiftNote ->
            TemplateFilterListItem(
                template = templateShiftNote,
                selected = viewModel.selectedValues.contains(templateShiftNote),
                modifier = Modifier.padding(4.dp)
            ) {
                // This must run before the next line, or the caller would get the selection from
                // before this tap.
                viewModel.onFilterSelected(templateShiftNote)
                onSelectionChanged(viewModel.selectedValues)
            }
        },
    )
}

@Composable
private fun TemplateFilterListItem(
    template: ShiftNoteTemplate,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onRoomSelected: () -> Unit
) {
    // The row's title is the template name, and its selected state is taken from the caller.
    filterItemRadioButton(
        title = template.name,
        statusSelected = selected,
        onClick = onRoomSelected
    )
}
