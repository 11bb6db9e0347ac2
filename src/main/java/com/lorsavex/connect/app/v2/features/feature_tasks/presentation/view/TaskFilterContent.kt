/*
 * Renders the task filter form as one vertically scrolling column with four sections: category,
 * priority, a Completed switch, and due date. Each dropdown section reads the current selection
 * from fragment.viewModel.tasksFilters and shows it in a FormField. Tapping a section's trailing
 * icon opens its DropdownMenu, whose content comes from the matching *MenuContent builder. All
 * open flags, empty flags and the switch value are MutableState objects owned by the caller, so
 * their values survive recomposition of this function. A section's clear button appears only while
 * its empty flag is false.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ClearAll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField

/**
 * Each dropdown section takes a pair of flags: one for whether its menu is open and one for
 * whether its filter is empty. These pairs are passed unchanged to that section's menu content and
 * clear action. switchSelection holds the Completed switch's checked state.
 */
@Composable
internal fun TaskFilterContent(
    fragment: TaskFilterFragment,
    isCategoryMenuOpen: MutableState<Boolean>,
    emptyCategory: MutableState<Boolean>,
    isPrioMenuOpen: MutableState<Boolean>,
    emptyPrio: MutableState<Boolean>,
    switchSelection: MutableState<Boolean>,
    isDateMenuOpen: MutableState<Boolean>,
    emptyDuedate: MutableState<Boolean>
) {
    // verticalScroll lets the form scroll when it is taller than the screen. rememberScrollState
    // keeps the scroll offset across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Category section
        Row(
            Modifier.padding(horizontal = 20.dp).padding(top = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // The filters are read through two nullable levels. If either level is null, no
            // category is selected and the field shows "". If getCaseReady returns null, the field
            // also falls back to "".
            val tasksFilters = fragment.viewModel.tasksFilters.value
            FormField(
                modifier = Modifier.weight(1f),
                label = stringResource(id = R.string.category),
                value = fragment.getCaseReady(
                    tasksFilters?.value?.selectedCategory
                ) ?: "",
                showError = false,
            ) { fieldValue, _ ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // fieldValue is only shown if it is a String, otherwise the field shows "".
                    // weight(1f) gives the text the remaining width, which keeps the trailing icon
                    // at the end of the row.
                    Text(text = fieldValue as? String ?: "", modifier = Modifier.weight(1f))
                    // The icon receives the same flag that the dropdown below reads for its
                    // expanded state.
                    CategoryTrailingIcon(isCategoryMenuOpen)
                }
            }
            // Category Dropdown menu
            DropdownMenu(
                expanded = isCategoryMenuOpen.value,
                onDismissRequest = remember(isCategoryMenuOpen) {
                    { isCategoryMenuOpen.value = !isCategoryMenuOpen.value }
                      },
                content = { with(CategoryMenuContent(
                    fragment = fragment,
                    emptyCategory = emptyCategory,
                    isCategoryMenuOpen = isCategoryMenuOpen
                )) { invoke() } }
            )
            // The dropdown above toggles its flag on dismiss, so dismissing an open menu closes
            // it. Its lambda is remembered per flag object, so it is not recreated on each
            // recomposition. The clear button below appears only while a category filter is set.
            if (!emptyCategory.value) {
                // The click handler is rebuilt only when the fragment or the flag object changes,
                // not each time the flag's value changes.
                IconButton(
                    onClick = remember(
                        fragment,
                        emptyCategory
                    ) { ClearCategoryAction(fragment, emptyCategory) },
                    modifier = Modifier
                        .semantics(properties = CategorySemantics)
                        .padding(start = 5.dp, top = 20.dp)
                ) {
                    // contentDescription gives screen readers a label for an icon that has no
                    // text.
                    Icon(Icons.Outlined.ClearAll, contentDescription = stringResource(id = R.string.clearall))
                }
            }
        }
        // The 10dp spacer plus the next row's 20dp top padding puts 30dp between sections.
        Spacer(modifier = Modifier.height(10.dp))

        //Priority section
        Row(
            Modifier.padding(horizontal = 20.dp).padding(top = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The priority value is shown as its raw name. Unlike category and due date, it does
            // not pass through getCaseReady.
            val tasksFilters = fragment.viewModel.tasksFilters.value
            FormField(
                modifier = Modifier.weight(1f),
                label = stringResource(id = R.string.priority),
                value = tasksFilters?.value?.selectedPriority?.name ?: "",
                showError = false,
            ) { fieldValue, _ ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A non-String fieldValue falls back to "", the same as in the category
                    // section.
                    Text(text = fieldValue as? String ?: "", modifier = Modifier.weight(1f))
                    // This icon receives the flag that drives the priority dropdown's expanded
                    // state.
                    PriorityTrailingIcon(isPrioMenuOpen)
                }
            }
            // Priority Dropdown menu
            DropdownMenu(
                expanded = isPrioMenuOpen.value,
                onDismissRequest = remember(isPrioMenuOpen) {
                    { isPrioMenuOpen.value = !isPrioMenuOpen.value }
                },
                content = { with(PriorityMenuContent(
                    fragment = fragment,
                    emptyPrio = emptyPrio,
                    isPrioMenuOpen = isPrioMenuOpen
                )) { invoke() } }
            )
            // The priority clear button appears only while emptyPrio is false, that is, while a
            // priority is selected.
            if (!emptyPrio.value) {
                IconButton(
                    onClick = remember(
                        fragment,
                        emptyPrio
                    ) { ClearPrioritySelection(fragment, emptyPrio) },
                    modifier = Modifier
                        .semantics(properties = RemovePrioSemantics)
                        .padding(start = 5.dp, top = 20.dp)
                ) {
                    // This clear icon uses the same accessibility label as the other sections.
                    Icon(Icons.Outlined.ClearAll, contentDescription = stringResource(id = R.string.clearall))
                }
            }
        }
        // This spacing matches the gap after the category section.
        Spacer(modifier = Modifier.height(10.dp))

        //Completed section
        Row(
            Modifier.padding(horizontal = 20.dp).padding(top = 20.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The row fills the width but uses Arrangement.Start, so the switch sits right after
            // this label rather than at the row's end.
            Text(text = stringResource(id = R.string.completed))
            // onCheckedChange comes from SetCompletedFilter and is remembered against both keys.
            // In the colours below, everything is gray except the checked thumb, so only the thumb
            // colour shows whether the switch is on.
            Switch(
                checked = switchSelection.value,
                onCheckedChange = remember(
                    switchSelection,
                    fragment
                ) { SetCompletedFilter(fragment, switchSelection) },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colorResource(id = R.color.v3_lorsavex_blue),
                    checkedTrackColor = Color.Gray,
                    uncheckedThumbColor = Color.Gray,
                    uncheckedTrackColor = Color.Gray
                )
            )
        }
        // This spacing keeps the due date section 30dp below the switch row.
        Spacer(modifier = Modifier.height(10.dp))

        //DueDate section
        Row(
            Modifier.padding(horizontal = 20.dp).padding(top = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The due date's name goes through getCaseReady in the same way as the category value.
            // A null at any step shows "".
            val tasksFilters = fragment.viewModel.tasksFilters.value
            FormField(
                modifier = Modifier.weight(1f),
                label = stringResource(id = R.string.due_date),
                value = fragment.getCaseReady(tasksFilters?.value?.selectedDueDate?.name) ?: "",
                showError = false,
            ) { fieldValue, _ ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A non-String fieldValue falls back to "", the same as in the other sections.
                    Text(text = fieldValue as? String ?: "", modifier = Modifier.weight(1f))
                    // This icon receives the flag that the due date dropdown reads for its
                    // expanded state.
                    DueDateTrailingIcon(isDateMenuOpen)
                }
            }

            // Due Date Dropdown menu
            DropdownMenu(
                expanded = isDateMenuOpen.value,
                onDismissRequest = remember(isDateMenuOpen) {
                    { isDateMenuOpen.value = !isDateMenuOpen.value }
                },
                content = { with(DueDateMenuContent(
                    fragment = fragment,
                    emptyDuedate = emptyDuedate,
                    isDateMenuOpen = isDateMenuOpen
                )) { invoke() } }
            )
            // The due date clear button appears only while emptyDuedate is false. Its click
            // handler is remembered per fragment and flag object.
            if (!emptyDuedate.value) {
                IconButton(
                    onClick = remember(
                        fragment,
                        emptyDuedate
                    ) { ClearDueDateAction(fragment, emptyDuedate) },
                    modifier = Modifier
                        .semantics(properties = DueDateSemantics)
                        .padding(start = 5.dp, top = 20.dp)
                ) {
                    // This is the last clear icon, labelled with the same clearall string as the
                    // others.
                    Icon(Icons.Outlined.ClearAll, contentDescription = stringResource(id = R.string.clearall))
                }
            }
        }
    }
}
