/*
 * Renders a paged list screen for checkins, surveys or HR requests, chosen by the view model's
 * fragment type. The composable collects UI state and fragment type from the view model, picks the
 * matching paged flow, and draws a search input, a row of filter chips and a paginated list.
 * Search keystrokes and chip actions go back to the view model, which drives the paged data. Each
 * row casts its item to CheckinItem or DynamicForm by fragment type, so the chosen flow and that
 * type must agree.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.LorsavexUserManager
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkSearchInput
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.CheckinItem
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.DynamicForm
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view.legacy.PackListFragmentType
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListUIState
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Builds the whole screen; openSheet is handed to every filter chip, and lorsavexUserManager is
 * only used when a form row is clicked.
 */
@Preview
@Composable
fun PacksListView(
    model: PacksListViewModel = hiltViewModel(),
    openSheet: () -> Job,
    closeSheet: () -> Job,
    lorsavexUserManager: LorsavexUserManager
) {
    // Captured here because the row click handlers run outside composition and cannot read
    // LocalContext themselves.
    val context = LocalContext.current

    // Lifecycle-aware collection: the State updates only while the screen is at least started, and
    // reading .value below makes the composable recompose on each change.
    val uiPackState = model.packsListUIState.collectAsStateWithLifecycle()
    val fragmentType = model.fragmentType.collectAsStateWithLifecycle()

    // Select the appropriate Paging-backed Flow based on fragment type
    @Suppress("UNCHECKED_CAST")
    val pagedFlow: Flow<PagingData<Any>> =
        (if (fragmentType.value == PackListFragmentType.CHECKINS) {
            // The unchecked cast only relabels the flow's type, so a wrong pairing of flow and
            // fragment type shows up later as a ClassCastException in the row cast, not here.
            model.checkinsPagedListFlow
        } else {
            model.packsPagedListFlow
        }) as Flow<PagingData<Any>>

    // Collect paging items from the chosen flow
    val items = pagedFlow.collectAsLazyPagingItems()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.v3_list_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // Search text holder lives at the View layer
        var searchText by rememberSaveable { mutableStateOf("") }
        // The text is held locally with rememberSaveable so it survives recreation, while every
        // change is also pushed to the model to refilter the paged data.
        AlkSearchInput(searchText, onSearchTextChanged = { newValue ->
            searchText = newValue
            model.onPackListKeywordChanged(newValue)
        })
        Spacer(modifier = Modifier.height(8.dp))
        // Chips scroll horizontally, so they need not fit the screen width.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Chips run left to right: HR category filter (HR requests only), then the primary filters,
            // then the checkin feedback and date filters (checkins only), and the clear button last.
            if (fragmentType.value == PackListFragmentType.HR_REQUESTS) {
                item { HrRequestsCategoryFilter(uiPackState, model, openSheet) }
            }
            // Exactly one primary chip group is shown: the packs one for surveys and HR requests,
            // the checkin one otherwise.
            if (fragmentType.value != PackListFragmentType.CHECKINS) {
                item { PacksPrimaryItems(uiPackState, model, openSheet) }
            } else {
                item { CheckinPrimaryItems(uiPackState, model, openSheet) }
            }
            if (fragmentType.value == PackListFragmentType.CHECKINS) {
                item { CheckinsFeedbackFilter(uiPackState, model, openSheet) }
            }
            if (fragmentType.value == PackListFragmentType.CHECKINS) {
                item { CheckinsDateFilter(uiPackState, model, openSheet) }
            }
            // Tests the four non-date filters; a date range set on its own does not show the
            // button, unlike anyFilterApplied below.
            if (
                uiPackState.value.filterPackStatus != null ||
                uiPackState.value.filterPackCategory != null ||
                uiPackState.value.filterPackFeedback != null ||
                uiPackState.value.filterPackCheckinStatus != null
            ) {
                item { ClearFiltersButton(model) }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Rows come from the paging items collected above; the empty-state lambda picks its image
        // and text from the current filters and fragment type.
        AlkSimplePaginableList(
            items = items,
            emptyStateComposable = {
                AlkEmptyView(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    image = when {
                        // Any active filter, including only one end of a date range, switches to
                        // the filtered-empty image.
                        anyFilterApplied(uiPackState.value) -> R.drawable.empty_filter
                        else -> R.drawable.empty_packs
                    },
                    text = when (fragmentType.value) {
                        // As a when expression over the enum, it must cover each
                        // PackListFragmentType, so a new type needs its own branch here.
                        PackListFragmentType.CHECKINS -> if (anyFilterApplied(uiPackState.value)) R.string.checkins_empty_state_filtered else R.string.checkins_empty_state
                        PackListFragmentType.SURVEYS -> if (anyFilterApplied(uiPackState.value)) R.string.surveys_empty_state_filtered else R.string.surveys_empty_state
                        PackListFragmentType.HR_REQUESTS -> if (anyFilterApplied(uiPackState.value)) R.string.hr_requests_empty_state_filtered else R.string.hr_requests_empty_state
                    }
                )
            },
            rowItemComposable = { item, _ ->
                // Define header, items list and onClick together to keep types consistent
                val isCheckins = fragmentType.value == PackListFragmentType.CHECKINS
                val headerComposable: @Composable () -> Unit
                val itemsList: List<@Composable () -> Unit>
                val title: String
                val onClick: () -> Unit

                if (isCheckins) {
                    // Valid only because the checkins flow was chosen above for this fragment
                    // type.
                    val checkin = item as CheckinItem
                    // A null feedbackSubmitted is treated as not submitted.
                    val submitted = checkin.feedbackSubmitted == true
                    val feedbackText = if (submitted) stringResource(R.string.packs_item_submitted) else stringResource(R.string.packs_item_not_submitted)
                    val feedbackImage = if (submitted) R.drawable.approvals_approved else R.drawable.approvals_declined
                    val feedbackColor = if (submitted) R.color.v3_success else R.color.v3_error

                    // A null title is shown as an empty string rather than failing.
                    title = checkin.title ?: ""
                    headerComposable = { CheckinHeader(checkin) }
                    itemsList = listOfNotNull(
                        { CheckinAppraiser(checkin) },
                        { CheckinSentDate(checkin) },
                        { CheckinFeedback(feedbackText, feedbackImage, feedbackColor) }
                    )
                    // The lambda defers the click work until the row is tapped, capturing this
                    // checkin and the context.
                    onClick = { CheckinClick(checkin, context) }
                } else {
                    // Reached for both SURVEYS and HR_REQUESTS, whose flow is the packs flow.
                    val form = item as DynamicForm
                    val isSurvey = fragmentType.value == PackListFragmentType.SURVEYS
                    // Title comes from the nested pack name; a missing pack or name gives an empty
                    // title.
                    title = form.pack?.name ?: ""
                    headerComposable = { FormHeader(form) }
                    // Surveys get one subitem (sent date); HR requests get three in order:
                    // category, sent date, approval status.
                    itemsList = buildList {
                        if (isSurvey) {
                            add { SurveyFormSentDate(form) }
                        } else {
                            add { HrFormCategory(form) }
                            // A form counts as approved whenever approvedBy is set, whatever its
                            // value.
                            val isApproved = form.approvedBy != null
                            // stringResource runs during composition while the list is built, so
                            // only the resolved text is captured by the subitem lambda.
                            val approvalText = if (isApproved) stringResource(R.string.packs_item_hr) else stringResource(R.string.packs_item_not_yet)
                            val approvalImage = if (isApproved) R.drawable.approvals_approved else R.drawable.approvals_declined
                            val approvalTint = if (isApproved) R.color.v3_success else R.color.v3_error
                            add { HrFormSentDate(form) }
                            add { FormApprovalStatus(approvalText, approvalImage, approvalTint) }
                        }
                    }
                    // Passes the user manager and context captured from the enclosing composable.
                    onClick = { FormClick(form, lorsavexUserManager, context) }
                }

                AlkRowItem(
                    title = title,
                    topRightComposable = headerComposable,
                    subitemsList = itemsList,
                    onClick = onClick
                )
            },
            verticalPadding = 0.dp
        )
    }
}

/**
 * True if any single filter is set; for example a date range with only a start and no end still
 * returns true.
 */
private fun anyFilterApplied(uiPackState: PacksListUIState): Boolean {
    return uiPackState.filterPackStatus != null ||
           uiPackState.filterPackCategory != null ||
           uiPackState.filterPackFeedback != null ||
           uiPackState.filterPackCheckinStatus != null ||
           uiPackState.filterPackDate.first != null ||
           uiPackState.filterPackDate.second != null
}

/**
 * Formats a date as two-digit day, month and year separated by slashes, or an empty string when
 * the date is null.
 */
internal fun formatDate(date: java.util.Date?): String {
    return try {
        // A new formatter is created on each call with the device's default locale.
        val sdf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        if (date != null) sdf.format(date) else ""
    } catch (e: Exception) {
        ""
    }
}
