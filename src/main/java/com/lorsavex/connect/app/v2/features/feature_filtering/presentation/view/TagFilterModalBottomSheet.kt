/*
 * Builds a bottom sheet for filtering by tag, where each tag is shown as a radio-button row.
 * TagFilterModalBottomSheet gets a FilteringTagViewModel from Hilt and passes it to
 * GeneralFilterModalBottomSheet, together with a lambda that draws each row. Each row reads its
 * selected state from the view model's selectedValues.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel.FilteringTagViewModel

/**
 * Shows the tag's name with the given selection state, and calls onTagSelected when the row is
 * clicked.
 */
@Composable
private fun TagFilterListItem(
    tag: Tag,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onTagSelected: () -> Unit
) {
    // The modifier is not forwarded to the radio button item
    filterItemRadioButton(
        tag.name,
        selected,
        { onTagSelected() }
    )
}

/**
 * Previews an unselected row for one sample tag, with a click handler that does nothing.
 */
@Preview
@Composable
private fun TagFilterListItemPreview() {
    LorsavexTheme {
        TagFilterListItem(
            tag = Tag(
                "1",
                "Rock",
            ),
            selected = false,
            onTagSelected = {}
        )
    }
}


/**
 * A bottom sheet used for displaying tags to filter by.
 * Given the [Filter.Tag] as a parameter, the tags that have already been filtered by are highlighted.
 */
@Composable
fun TagFilterModalBottomSheet(
    columns: Int = 1,
    prevSelected: Filter.Tag,
    onSelectionChanged: (List<Tag>) -> Unit,
) {
    // This one view model holds the current selection that both the rows and the callback read.
    val viewModel: FilteringTagViewModel = hiltViewModel()

    // On a tap, onFilterSelected runs before onSelectionChanged, so the caller receives the
    // selection after the change.
    GeneralFilterModalBottomSheet(
        title = stringResource(R.string.tags),
        viewModel = viewModel,
        prevSelected = prevSelected,
        columns = columns,
        item = { tag ->
            TagFilterListItem(
                tag,
                modifier = Modifier.padding(4.dp),
                selected = viewModel.selectedValues.contains(tag),
                onTagSelected = {
                    viewModel.onFilterSelected(tag)
                    onSelectionChanged(viewModel.selectedValues)
                }
            )
        }
    )
}
