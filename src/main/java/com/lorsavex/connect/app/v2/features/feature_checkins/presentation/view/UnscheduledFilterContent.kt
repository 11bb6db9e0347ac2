/*
 * Renders the unscheduled check-ins filter panel with Compose, driven by a shared CheckinsState.
 * The invoke method reads the current state during composition and fills four filter rows from it:
 * check-in type, report-to, department and employee. A clear button appears beside a row only when
 * that filter holds a value. The check-in type and department rows each share one MutableState
 * flag between their field and their dropdown menu, so each menu's visibility follows its flag.
 * Click, dismiss, menu and clear handlers come from helper functions that receive the fragment or
 * those flags, while the check-ins state is only read here.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.camelCase
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField

/**
 * Keeps the owning fragment, the open flags for the two dropdowns, and a read-only State of the
 * check-ins data. All of these are fixed at construction and reused on every composition.
 */
internal class UnscheduledFilterContent(
    private val fragment: UnscheduledFilterFragment,
    private val checkinTypeMenuOpen: MutableState<Boolean>,
    private val checkinsStates: State<CheckinsState>,
    private val isDepartmentMenuOpen: MutableState<Boolean>
) {
    /**
     * Because checkinsStates.value is read inside composition, each new CheckinsState recomposes
     * this panel. That recomposition re-derives every field value and every clear-button
     * visibility.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize().fillMaxWidth().background(color = Color.White),
            verticalArrangement =  Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Only the header built by themeContent sits inside LorsavexTheme; the filter rows
            // below are outside it.
            LorsavexTheme(
                content = themeContent(fragment))

            // The 20 dp padding insets all four rows on every side, and a 10 dp spacer separates
            // each row from the next.
            Column(
                modifier = Modifier.fillMaxSize().fillMaxWidth().padding(20.dp),
                verticalArrangement =  Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                // Check-in Type Selector
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {
                    // weight(1f) measures the field after the unweighted clear button, so the
                    // field takes the remaining width and the button sits at the row's end. The
                    // value is the selected type's name run through camelCase; with no type, the
                    // fallback empty string goes through camelCase too. The field's handler and
                    // the DropdownMenu below share checkinTypeMenuOpen, so the menu is expanded
                    // exactly while that flag is true.
                    FormField(
                        modifier =
                            Modifier.weight(weight = 1f).semantics(mergeDescendants = false, properties = checkinTypeLabelSemantics),
                        label = stringResource(R.string.checkin_type),
                        value = (checkinsStates.value.unscheduledType?.name ?: "").camelCase(),
                        onClick = checkinTypeFieldContent(checkinTypeMenuOpen),
                        showError = false
                    )
                    // Check-in Type Dropdown Menu
                    DropdownMenu(
                        expanded = checkinTypeMenuOpen.value,
                        onDismissRequest = remember(checkinTypeMenuOpen) { checkinTypeMenuDismiss(checkinTypeMenuOpen) },
                        modifier =
                            Modifier.semantics(mergeDescendants = false, properties = checkinTypeMenuSemantics),
                        content = checkinTypeMenuContent(fragment, checkinTypeMenuOpen)
                    )
                    // The clear button exists only while a type is selected. Because the remember
                    // below sits inside this branch, its cached lambda is dropped when the
                    // selection clears and is rebuilt the next time a type is chosen.
                    if (checkinsStates.value.unscheduledType != null) {
                        // remember(fragment) hands the IconButton the same click lambda across
                        // recompositions for as long as the fragment instance is unchanged.
                        IconButton(
                            onClick = remember(fragment) { clearCheckinTypeAction(fragment) },
                            modifier =
                                Modifier.semantics(mergeDescendants = false, properties = checkinTypeClearSemantics).padding(start = 5.dp, top = 20.dp)
                        ) {
                            checkinTypeClearIcon()
                        }
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))

                // Report-To Selector
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {
                    // Unlike the type and department rows, a missing report-to person or a missing
                    // profile passes null to FormField rather than an empty string. This row has
                    // no dropdown and builds its click handler from the fragment.
                    FormField(
                        modifier =
                            Modifier.weight(weight = 1f).semantics(mergeDescendants = false, properties = reportToLabelSemantics),
                        label = stringResource(R.string.report_to),
                        value = checkinsStates.value.reportToUnscheduledFilter?.profile?.fullNameInitialized,
                        onClick = reportToFieldContent(fragment),
                        showError = false
                    )
                    // Visibility depends on the filter object, not on the name. For example, a
                    // report-to filter whose profile is null shows a null field value but still
                    // gets a clear button.
                    if (checkinsStates.value.reportToUnscheduledFilter != null) {
                        IconButton(
                            onClick = remember(fragment) { clearReportToAction(fragment) },
                            modifier =
                                Modifier.semantics(mergeDescendants = false, properties = reportToClearSemantics).padding(start = 5.dp, top = 20.dp)
                        ) {
                            reportToClearIcon()
                        }
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))

                // Department Selector
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {
                    // Falls back to an empty string when no department is selected. The department
                    // menu below is expanded exactly while isDepartmentMenuOpen is true. Its
                    // content is built with checkinsStates as well as the fragment and flag,
                    // unlike the check-in type menu's content.
                    FormField(
                        modifier =
                            Modifier.weight(weight = 1f).semantics(mergeDescendants = false, properties = departmentLabelSemantics),
                        label = stringResource(R.string.department),
                        value = checkinsStates.value.departmentSelectedUnscheduledFilter?.name ?: "",
                        onClick = departmentFieldContent(isDepartmentMenuOpen),
                        showError = false
                    )
                    // Department Dropdown Menu
                    DropdownMenu(
                        expanded = isDepartmentMenuOpen.value,
                        onDismissRequest = remember(isDepartmentMenuOpen) { departmentMenuDismiss(isDepartmentMenuOpen) },
                        modifier =
                            Modifier.semantics(mergeDescendants = false, properties = departmentMenuSemantics),
                        content = departmentMenuContent(checkinsStates, fragment, isDepartmentMenuOpen)
                    )
                    // Same rule as the other rows: the clear button tracks only whether
                    // departmentSelectedUnscheduledFilter is non-null.
                    if (checkinsStates.value.departmentSelectedUnscheduledFilter != null) {
                        IconButton(
                            onClick = remember(fragment) { clearDepartmentAction(fragment) },
                            modifier =
                                Modifier.semantics(mergeDescendants = false, properties = departmentClearSemantics).padding(start = 5.dp, top = 20.dp)
                        ) {
                            departmentClearIcon()
                        }
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))

                // Employee Selector
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {
                    // Follows the report-to pattern, so the value is null when either the employee
                    // filter or its profile is absent.
                    FormField(
                        modifier =
                            Modifier.weight(weight = 1f).semantics(mergeDescendants = false, properties = employeeLabelSemantics),
                        label = stringResource(R.string.employee),
                        value = checkinsStates.value.employeeUnscheduledFilter?.profile?.fullNameInitialized,
                        onClick = employeeFieldContent(fragment),
                        showError = false
                    )
                    // With no employee selected, no button is composed and the weighted field
                    // spans the full row width.
                    if (checkinsStates.value.employeeUnscheduledFilter != null) {
                        IconButton(
                            onClick = remember(fragment) { clearEmployeeAction(fragment) },
                            modifier =
                                Modifier.semantics(mergeDescendants = false, properties = employeeClearSemantics).padding(start = 5.dp, top = 20.dp)
                        ) {
                            employeeClearIcon()
                        }
                    }
                }
            }
        }
    }
}
