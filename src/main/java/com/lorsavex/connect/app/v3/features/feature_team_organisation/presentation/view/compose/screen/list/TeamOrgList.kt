/*
 * Shows a searchable, filterable, paged list of team members and opens a detail card for the one
 * tapped. Filter labels and their selected look come from the view model's filter state, and the
 * search text goes straight to the view model. Choosing hotel, department or job only calls the
 * caller's openSheet with the matching FilterType, and reset calls onResetFilters, so the sheets
 * and the reset logic live with the caller. Tapping a row stores that user and shows a dialog
 * holding an AlkTeamOrgCard for them.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.dialogs.AlkContainerDialog
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterResetButton
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.compose.search.AlkSearchWithTextInput
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgUserModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.component.AlkTeamOrgCard
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel.TeamOrganisationViewModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel.model.FilterType

import kotlinx.coroutines.Job

/**
 * Display TeamOrganisation List
 * @param model Composable ViewModel
 */
@Composable
fun TeamOrgList(
    model: TeamOrganisationViewModel = hiltViewModel(),
    openSheet: (FilterType) -> Job,
    onResetFilters: () -> Unit
) {
    // Local UI state kept across recompositions. A row tap sets this to true together with
    // selectedUser, so the dialog is drawn with the tapped user already in place.
    val showCardDialog = remember { mutableStateOf(false) }
    // Stays null until the first row tap. After the dialog closes it keeps the last user, which is
    // harmless because the dialog only reads it while showCardDialog is true.
    val selectedUser = remember { mutableStateOf<TeamOrgUserModel?>(null) }

    // Collection pauses when the lifecycle drops below the default STARTED state, so the filter
    // chips show the latest state again once the screen returns.
    val teamOrgFilterState by model.teamOrgFilterState.collectAsStateWithLifecycle()

    // The dialog is part of the composition only while the flag is true.
    if(showCardDialog.value) {
        // The Boolean that the dialog passes to onDismiss becomes the new visibility, so the card
        // stays open if the dialog reports true.
        AlkContainerDialog(
            content = {
                AlkTeamOrgCard(model = selectedUser.value)
            },
            onDismiss = {
                showCardDialog.value = it
            }
        )
    }

    Column(
        modifier = Modifier
            .background(color = colorResource(R.color.v3_list_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Turns the view model's paging flow into LazyPagingItems. AlkSimplePaginableList renders
        // these, and getItemHeader maps each user to its departmentName, or to an empty string
        // when that is null.
        val items = model.teamOrgListFlow.collectAsLazyPagingItems()

        AlkSimplePaginableList(
            filterList = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(modifier = Modifier.height(12.dp))

                    // Each change to the input is forwarded as it happens. Any debouncing or
                    // re-querying depends on onQueryKeywordChanged.
                    AlkSearchWithTextInput {
                        model.onQueryKeywordChanged(it)
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    // The filter chips scroll sideways with 8dp between items.
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        item {
                        }

                        item {
                            Row(
                                modifier = Modifier,
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // Gives the hotel chip a leading gap inside its own item, on top
                                // of the row's 8dp item spacing.
                                Spacer(modifier = Modifier.width(10.dp))

                                // Shows the chosen hotel name, or the default label when none is
                                // set. The selected look is also tied to hotelName being non-null.
                                // The Job returned by openSheet is ignored.
                                AlkFilterButton(
                                    labelText =  teamOrgFilterState.hotelName ?: stringResource(id = R.string.teamorg_hotel_text),
                                    hasSelectedValue = teamOrgFilterState.hotelName != null,
                                    onFilterClicked = {
                                        openSheet.invoke(FilterType.Hotel)
                                    }
                                )
                            }
                        }
                        item {
                            // The label comes from departmentName, but the selected look comes
                            // from departmentId. A state with departmentId set and departmentName
                            // null shows the default label in the selected style.
                            AlkFilterButton(
                                labelText = teamOrgFilterState.departmentName ?: stringResource(id = R.string.teamorg_filter_departments_text),
                                hasSelectedValue = teamOrgFilterState.departmentId != null,
                                onFilterClicked = {
                                    openSheet.invoke(FilterType.Department)
                                }
                            )
                        }

                        item {
                            // Follows the same pattern as the department chip, with jobName for
                            // the label and jobId for the selected look.
                            AlkFilterButton(
                                labelText = teamOrgFilterState.jobName ?: stringResource(id = R.string.job_title),
                                hasSelectedValue = teamOrgFilterState.jobId != null,
                                onFilterClicked = {
                                    openSheet.invoke(FilterType.Job)
                                }
                            )
                        }

                        item {
                            // Reset is passed entirely to the caller. Nothing in the model is
                            // changed here.
                            AlkFilterResetButton {
                                onResetFilters.invoke()
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                }
            },
            emptyStateComposable = ComposableSingletonsTeamOrgListKt.emptyView,
            hasHeaderRow = true,
            headerRowComposable = {
                Text(text = it)
            },

            items = items,
            getItemHeader = {
                it.departmentName ?: ""
            },
            rowItemComposable = { user, _ ->
                AlkRowItem(
                    title = user.fullName ?: "",
                    subtitle = user.jobTitle ?: "",
                    imageUrl = user.avatarFull ?: "",
                    subitemsList = user.let {
                        // The entries are lambdas, which are never null, so all three detail rows
                        // are always passed on, even when their subtitles are null.
                        listOfNotNull(
                            {
                                // The subtitle may be null when the user has no department.
                                AlkRowItemText(
                                    title = stringResource(R.string.department),
                                    subtitle = it.departmentName
                                )
                            },
                            {
                                // Shows the user's hotelName under the site label.
                                AlkRowItemText(
                                    title = stringResource(R.string.site),
                                    subtitle = it.hotelName
                                )
                            },
                            {
                                // Shows lengthOfService exactly as the model holds it, with no
                                // formatting applied here.
                                AlkRowItemText(
                                    title = stringResource(R.string.teamorg_hotel_length_of_service),
                                    subtitle = it.lengthOfService
                                )
                            }
                        )
                    },
                    onClick = {
                        showCardDialog.value = true
                        selectedUser.value = user

                    }
                )
            },
            verticalPadding = 0.dp
        )
    }

}
