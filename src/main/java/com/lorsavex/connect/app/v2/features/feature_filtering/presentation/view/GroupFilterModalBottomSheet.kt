/*
 * Renders a bottom sheet for choosing groups as a filter, built on the shared
 * GeneralFilterModalBottomSheet with a group-specific chip for each item. Selection state lives in
 * a Hilt-provided FilteringGroupViewModel, and each chip reads whether it is selected from that
 * view model's selectedValues. Tapping a chip first passes the group to the view model and then
 * reports the view model's updated selectedValues to the caller.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.Group
import com.lorsavex.connect.app.ui.legacy.compose.theme.White
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel.FilteringGroupViewModel

@Composable
fun GroupFilterModalBottomSheet(
    columns: Int = 2,
    prevSelected: Filter.Group,
    onSelectionChanged: (List<Group>) -> Unit,
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so selection state
    // survives recomposition of this sheet.
    val viewModel: FilteringGroupViewModel = hiltViewModel()

    // The trailing lambda is invoked once per group to build its chip, with columns defaulting to
    // 2.
    GeneralFilterModalBottomSheet(
        stringResource(R.string.group),
        viewModel,
        prevSelected,
        columns,
    ) { group ->
        GroupFilterListItem(
            group = group,
            selected = viewModel.selectedValues.contains(group),
            modifier = Modifier.padding(4.dp),
            onGroupSelected = {
                viewModel.onFilterSelected(group)
                onSelectionChanged(viewModel.selectedValues)
            },
        )
    }
}

@Composable
private fun GroupFilterListItem(
    group: Group,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onGroupSelected: () -> Unit,
) {
    // Clipping precedes clickable so the ripple stays inside the rounded corners, and clickable
    // precedes padding so taps on the padded area also count.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier =
        modifier
            .clip(RoundedCornerShape(16.dp))
            .background(
                color = Color.Gray,
                shape = RoundedCornerShape(16.dp),
            ).clickable { onGroupSelected() }
            .padding(
                horizontal = 12.dp,
                vertical = 4.dp,
            ),
    ) {
        // weight(1f, false) lets a long name shrink and ellipsize on one line without filling the
        // row, leaving room for the check icon.
        Text(
            text = group.name,
            color = White,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            modifier = Modifier.weight(1f, false),
            style = MaterialTheme.typography.body2,
        )

        // The 18dp check is added only for selected groups, so unselected chips are narrower.
        if (selected) {
            Icon(
                imageVector = Icons.Outlined.Check,
                contentDescription = null,
                tint = White,
                modifier = Modifier.size(18.dp),
            )
        }
    }
}
