/*
 * Renders a full-height sheet that lets the user pick departments by checkbox, narrowed by a
 * search box, and report the picks. The search text and the selected indices are two pieces of
 * state read during composition, so changing either one redraws the list. Selection is kept as
 * indices into allDepartments, not as Department objects. Those indices are only turned into
 * departments when the apply button is pressed, just before the callback runs and the sheet is
 * closed.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.compose.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkModalFilterEvacuatedState(
    allDepartments: List<Department>,
    onDepartmentFilterApplied: (List<Department>) -> Unit,
    isMultipleChecked: Set<Int> = setOf(),
    closeSheet: () -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps the query across configuration changes and process recreation, and an
    // empty string means no filter.
    val searchText = rememberSaveable { mutableStateOf("") }

    // Plain remember reads isMultipleChecked only on first composition, so later changes to that
    // argument do not reset the selection. The selection is also not restored after recreation,
    // unlike searchText.
    val departmentIndexSelected = remember { mutableStateOf(isMultipleChecked) }
    // The caller's modifier is chained after the built-in size and background, so it adds to them
    // rather than replacing them.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface)
            .then(modifier)
    ) {
        // The top bar receives closeSheet directly, so closing from there discards the selection
        // without calling onDepartmentFilterApplied.
        AlkmodalTopBar(
            stringResource(id = R.string.approval_department),
            closeSheet
        )

        // Each emitted query replaces searchText, which recomposes the list below with the new
        // filter.
        AlkSearchDepartment {
            searchText.value = it
        }

        // weight(1f) lets the list take whatever height is left after the top bar, search field
        // and button, and scroll inside it.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // Indices refer to positions in allDepartments, not in the filtered list
            allDepartments
                .withIndex()
                .filter {
                    // Matching is a case-insensitive substring test, so the query "eng" keeps
                    // "Engineering" and "Hardware Engineering". A department hidden by the filter
                    // keeps its checked state because the index set is not touched here.
                    searchText.value.isEmpty() || (searchText.value.isNotEmpty() && it.value.name.contains(
                        searchText.value,
                        ignoreCase = true
                    ))
                }
                .forEach { (index, department) ->
                    Column(
                        modifier = Modifier,
                        content = {
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                content = {
                                    Checkbox(
                                        checked = departmentIndexSelected.value.contains(index),
                                        onCheckedChange = {
                                            departmentIndexSelected.value =
                                                if (it) departmentIndexSelected.value + index else departmentIndexSelected.value - index
                                        },
                                        colors = CheckboxDefaults.colors(
                                            checkedColor = colorResource(id = R.color.v3_blue_06),
                                            uncheckedColor = colorResource(id = R.color.alk_grey_9), //Grey
                                        )
                                    )
                                    Text(
                                        department.name,
                                        modifier = Modifier
                                            .clickable {
                                                // Tapping the label toggles the same index as the
                                                // checkbox. For example, with selection {0, 2},
                                                // tapping the name at index 2 gives {0}, and tapping
                                                // it again gives {0, 2}.
                                                departmentIndexSelected.value =
                                                    if (!departmentIndexSelected.value.contains(
                                                            index
                                                        )
                                                    ) departmentIndexSelected.value + index else departmentIndexSelected.value - index
                                            }
                                            .weight(1f),
                                        color = colorResource(id = R.color.v3_grey_10),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = openSansFamily,
                                        lineHeight = 21.79.sp
                                    )
                                }
                            )
                            Spacer(Modifier.height(8.dp))
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = colorResource(id = R.color.v3_grey_02),
                                thickness = 1.dp
                            )
                            Spacer(Modifier.height(8.dp))
                        }
                    )
                }
        }
        // Spacer separating the scrolling list from the apply button.
        Spacer(Modifier.height(16.dp))
        // The button stays disabled while no index is selected, so the callback never receives an
        // empty list from here.
        AlkButton(
            text = stringResource(id = R.string.approval_apply_filters),
            enabled = departmentIndexSelected.value.isNotEmpty(),
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.textinputs))
        ) {
            // Indices map back through the unfiltered allDepartments, following the set's
            // iteration order. This means departments hidden by the current search are still
            // included if they are checked.
            onDepartmentFilterApplied.invoke(departmentIndexSelected.value.map { allDepartments[it] })
            // closeSheet is called only after the callback has received the list.
            closeSheet.invoke()
        }
    }
}
