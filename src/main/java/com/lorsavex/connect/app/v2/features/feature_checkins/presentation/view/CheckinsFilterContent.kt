/*
 * Builds the check-ins filter form in Compose: a themed header, then six filter rows (feedback,
 * appraiser, department, employee, start date, end date) and a submit button. Each row reads its
 * shown value from the CheckinsState inside checkinsStates, and shows a clear button only while
 * that filter is non-null. The feedback and department rows each share one MutableState flag
 * between the field content, the DropdownMenu's expanded value and its dismiss handler, so opening
 * and closing a menu goes through that one flag. Clear, select and submit actions are all handed
 * to the fragment.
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
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.camelCase
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField

/**
 * Holds no state of its own. Both menu flags and the check-ins state come from the caller, so this
 * form recomposes whenever those caller-owned state objects change.
 */
internal class CheckinsFilterContent(
    private val fragment: CheckinsFilterFragment,
    private val isFeedbackMenuOpen: MutableState<Boolean>,
    private val checkinsStates: State<CheckinsState>,
    private val isDepartmentMenuOpen: MutableState<Boolean>,
) {
    /**
     * As an operator invoke, an instance is called like a composable function, for example
     * content(). Reading checkinsStates.value during composition subscribes the form to that
     * state, so a new CheckinsState redraws every row.
     */
    @Composable
    operator fun invoke() {
        // The outer column fills the screen on a white background and stacks the header above the
        // padded form.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .fillMaxWidth()
                    .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the header content is wrapped in LorsavexTheme; the filter form below sits
            // outside it and uses whatever theme the caller provides.
            LorsavexTheme {
                // ThemeContent receives the fragment, so any header actions go through the same
                // fragment as the filter rows.
                ThemeContent(fragment)
            }

            // The inner column adds 20dp padding on every side, so the form rows and the submit
            // button are inset from the screen edges.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .fillMaxWidth()
                        .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each filter row has the same shape: a weighted field, an optional dropdown, then
                // a clear icon that appears only when the filter is set.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The feedback field shows the submittedFilter field, passed through
                    // fragment.feedbackStatus and then camelCase. The parentScope lambda ignores
                    // its modifier argument and renders FeedbackMenuContent with the shared open
                    // flag.
                    FormField(
                        Modifier
                            .weight(1f)
                            .semantics { testTag = feedbackSemantics },
                        label = stringResource(R.string.feedback),
                        false,
                        value = fragment.feedbackStatus(checkinsStates.value.submittedFilter).camelCase(),
                        parentScope = {
                                modifier ->
                            FeedbackMenuContent(isFeedbackMenuOpen)
                        },
                        showError = false
                    )

                    // expanded reads the same flag that FeedbackMenuContent receives. Dismissing
                    // the menu, for example by tapping outside it, goes through
                    // dismissFeedbackMenu with that flag, so the field and the menu never disagree
                    // about whether the menu is open.
                    DropdownMenu(
                        expanded = isFeedbackMenuOpen.value,
                        onDismissRequest = { dismissFeedbackMenu(isFeedbackMenuOpen) },
                        modifier = Modifier.semantics { testTag = feedbackMenuSemantics },
                    ) {
                        // The menu items receive both the fragment and the open flag, so choosing
                        // an item can update the filter and close the menu.
                        FeedbackMenuItems(
                            fragment = fragment,
                            isFeedbackMenuOpen = isFeedbackMenuOpen,
                        )
                    }

                    // The clear icon is tied to submittedFilter being non-null. After
                    // clearFeedbackFilter runs and the state's submittedFilter becomes null, the
                    // next recomposition removes the icon.
                    if (checkinsStates.value.submittedFilter != null) {
                        IconButton(
                            onClick = { clearFeedbackFilter(fragment) },
                            modifier =
                                Modifier
                                    .semantics { testTag = feedbackClearSemantics }
                                    .padding(start = 5.dp, top = 20.dp),
                        ) {
                            feedbackClearIcon()
                        }
                    }
                }

                // Each row is followed by a 10dp gap.
                Spacer(modifier = Modifier.height(10.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The appraiser value is a null-safe chain, so it is null when there is no
                    // appraiser filter or the filter has no profile. The department row instead
                    // falls back to an empty string.
                    FormField(
                        Modifier
                            .weight(1f)
                            .semantics { testTag = appraiserSemantics },
                        label = stringResource(R.string.appraiser),
                        false,
                        value = checkinsStates.value.appraiserFilter?.profile?.fullNameInitialized,
                        parentScope = { modifier ->
                            AppraiserContent(fragment)
                        },
                        showError = false
                    )

                    // Uses the same show-when-set rule as the feedback row, keyed on
                    // appraiserFilter.
                    if (checkinsStates.value.appraiserFilter != null) {
                        IconButton(
                            onClick = { clearAppraiserFilter(fragment) },
                            modifier =
                                Modifier
                                    .semantics { testTag = appraiserClearSemantics }
                                    .padding(start = 5.dp, top = 20.dp),
                        ) {
                            appraiserClearIcon()
                        }
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The department field shows departmentSelectedFilter?.name, or "" when there
                    // is no department, so this FormField always gets a non-null string.
                    FormField(
                        Modifier
                            .weight(1f)
                            .semantics { testTag = departmentSemantics },
                        label = stringResource(R.string.department),
                        false,
                        value = checkinsStates.value.departmentSelectedFilter?.name ?: "",
                        parentScope = { modifier ->
                            DepartmentContent(isDepartmentMenuOpen)
                        },
                        showError = false
                    )

                    // Uses the same shared-flag pattern as the feedback menu, but through
                    // isDepartmentMenuOpen and dismissDepartmentMenu.
                    DropdownMenu(
                        expanded = isDepartmentMenuOpen.value,
                        onDismissRequest = { dismissDepartmentMenu(isDepartmentMenuOpen) },
                        modifier = Modifier.semantics { testTag = departmentMenuSemantics },
                    ) {
                        // Unlike the feedback items, the department items also receive
                        // checkinsStates, so they can draw on the current state when building
                        // their entries.
                        DepartmentMenuItems(
                            checkinsStates = checkinsStates,
                            fragment = fragment,
                            isDepartmentMenuOpen = isDepartmentMenuOpen,
                        )
                    }

                    // The clear icon depends only on departmentSelectedFilter, not on whether the
                    // menu is open.
                    if (checkinsStates.value.departmentSelectedFilter != null) {
                        IconButton(
                            onClick = { clearDepartmentFilter(fragment) },
                            modifier =
                                Modifier
                                    .semantics { testTag = departmentClearSemantics }
                                    .padding(start = 5.dp, top = 20.dp),
                        ) {
                            departmentClearIcon()
                        }
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Works like the appraiser field. With no employee filter or no profile, the
                    // field receives null.
                    FormField(
                        Modifier
                            .weight(1f)
                            .semantics { testTag = employeeSemantics },
                        label = stringResource(R.string.employee),
                        false,
                        value = checkinsStates.value.employeeFilter?.profile?.fullNameInitialized,
                        parentScope = {
                                modifier ->
                            EmployeeContent(fragment)
                        },
                        showError = false
                    )

                    // Cleared through clearEmployeeFilter, and shown only while employeeFilter is
                    // set.
                    if (checkinsStates.value.employeeFilter != null) {
                        IconButton(
                            onClick = { clearEmployeeFilter(fragment) },
                            modifier =
                                Modifier
                                    .semantics { testTag = employeeClearSemantics }
                                    .padding(start = 5.dp, top = 20.dp),
                        ) {
                            employeeClearIcon()
                        }
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The date rows put no test tag on the field itself, only on their clear
                    // icons. filterStartDate?.time passes null to formatDate when no start date is
                    // chosen.
                    FormField(
                        Modifier.weight(1f),
                        label = stringResource(R.string.moments_start_date),
                        false,
                        value = fragment.formatDate(checkinsStates.value.filterStartDate?.time),
                        parentScope = {
                                _ ->
                            StartDateContent(fragment, checkinsStates)
                        },
                        showError = false
                    )

                    // Clearing the start date leaves the end date unchanged, because each date has
                    // its own clear action and its own null check.
                    if (checkinsStates.value.filterStartDate != null) {
                        IconButton(
                            onClick = { clearStartDate(fragment) },
                            modifier =
                                Modifier
                                    .semantics { testTag = startDateClearSemantics }
                                    .padding(start = 5.dp, top = 20.dp),
                        ) {
                            startDateClearIcon()
                        }
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Same as the start date row, but reads filterEndDate and uses EndDateContent.
                    FormField(
                        Modifier.weight(1f),
                        label = stringResource(R.string.moments_end_date),
                        false,
                        value = fragment.formatDate(checkinsStates.value.filterEndDate?.time),
                        parentScope = {
                                _ ->
                            EndDateContent(fragment, checkinsStates)
                        },
                        showError = false
                    )

                    // Shown only while filterEndDate is set. Cleared through clearEndDate.
                    if (checkinsStates.value.filterEndDate != null) {
                        IconButton(
                            onClick = { clearEndDate(fragment) },
                            modifier =
                                Modifier
                                    .semantics { testTag = endDateClearSemantics }
                                    .padding(start = 5.dp, top = 20.dp),
                        ) {
                            endDateClearIcon()
                        }
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // The submit button spans the full width inside a further 20dp padding. It hands
                // control to submitFilters with the fragment; this composable applies no filters
                // itself.
                Button(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(20.dp)
                            .semantics { testTag = submitSemantics },
                    onClick = { submitFilters(fragment) },
                ) {
                    // The button's label comes from SubmitLabel, not from a string inside this
                    // class.
                    SubmitLabel()
                }
            }
        }
    }
}
