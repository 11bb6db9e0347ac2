/*
 * Shows maintenance issues as Compose content inside a fragment, split into pending and done tabs,
 * with filter chips that open a bottom sheet, swipe options to delete or mark an issue done, and a
 * request for more issues when the list end is reached. The view model's state flow is collected
 * once in onCreateView and drives the tabs, rows, sheet and dialog. User actions go back either as
 * direct view model calls or through small action objects built with this fragment. The sheet
 * opens only when a chip has set a filter in the view model and local state asks for it, so a chip
 * sets the filter first. Deleting takes two steps: a swipe option stores the issue and raises the
 * dialog, and the dialog's primary button deletes it.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.SingleEventEffect
import com.lorsavex.connect.app.ui.compose.swipeable_items.SwipeableItem
import com.lorsavex.connect.app.ui.compose.swipeable_items.SwipeableSingleOption
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.testTag
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.compose.IssueItem
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.IssuesFilter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this fragment through the Hilt_ superclass named in the extends clause, which
 * the annotation's Fragment argument stands for.
 */
@AndroidEntryPoint(Fragment::class)
class MaintenanceIssueListV2Fragment : Hilt_MaintenanceIssueListV2Fragment() {
    companion object {
        /**
         * The class's simple name; nothing in the code shown here reads it.
         */
        val TAG: String? = MaintenanceIssueListV2Fragment::class.java.simpleName
    }

    /**
     * Scoped to the host activity, so the instance outlives this fragment's view and is the same
     * one any fragment of that activity gets through activityViewModels.
     */
    val viewModel: MaintenanceIssuesViewModel by activityViewModels()

    /**
     * Both ids may be null and are passed unchanged to the detail fragment's factory.
     */
    fun goToDetails(id: String? = null, siteId: String? = null) {
        val fragment =
            MaintenanceIssueDetailV2Fragment.newInstance(issueId = id, siteId = siteId)
        // add rather than replace keeps this list under the detail screen, and the back stack
        // entry makes Back remove only the detail fragment.
        parentFragmentManager.beginTransaction()
            .add(R.id.main_content, fragment, MaintenanceIssueDetailV2Fragment.TAG)
            .setReorderingAllowed(true)
            .addToBackStack(MaintenanceIssueDetailV2Fragment.TAG).commit()
    }

    /**
     * Returns null for null input. For "IN_PROGRESS" it uppercases "I" and lowercases the rest to
     * "In_progress", then the underscore swap gives "In progress". Nothing in this class calls it.
     */
    fun capitalizeFirstLetter(input: String?) =
        input?.let {
            // substring(0, 1) would throw on an empty string, so "" is returned as is.
            if (it.isEmpty()) {
                input
            } else {
                it.substring(0, 1).uppercase() + it.substring(1).lowercase()
            }
        }?.replace("_", " ")

    /**
     * Material3 opt-in covers the bottom sheet, and foundation opt-in covers stickyHeader.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass's view is discarded, and the returned ComposeView becomes the fragment's
        // whole view.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                // Both the delegated value and the State object are kept, because LoadMoreIssues
                // and FilterModalContent are given the State itself.
                val issuesState = viewModel.maintenanceIssuesState.collectAsState()
                val maintenanceIssuesState by issuesState
                // Side effects are handled as one-off events, not state, so a result message is
                // shown once per emitted event rather than on every recomposition.
                SingleEventEffect(
                    sideEffectFlow = viewModel.sideEffectFlow,
                    collector = SideEffectHandler(this@MaintenanceIssueListV2Fragment)
                )
                // skipPartiallyExpanded makes the sheet open fully expanded rather than stopping
                // halfway.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                // The sheet's maximum height is 90% of the screen height in dp, for example 720 dp
                // on an 800 dp screen.
                val modalHeight = LocalConfiguration.current.screenHeightDp * 0.90f
                // One scroll state per filter modal, kept across recompositions
                val scrollStates = remember { mutableStateOf<Map<String, LazyListState>>(emptyMap()) }
                // The key is the filter's string form, so each IssuesFilter value gets its own
                // entry.
                val tabKey = maintenanceIssuesState.filterModal.toString()
                // The first time a filter is shown, a new LazyListState is made and stored below,
                // and later compositions reuse it, so reopening that filter's sheet keeps its
                // scroll position.
                val scrollState = scrollStates.value[tabKey] ?: LazyListState()
                if (!scrollStates.value.containsKey(tabKey)) {
                    scrollStates.value = scrollStates.value + (tabKey to scrollState)
                }

                // The sheet shows only while the view model names a filter and this flag is true.
                // Dismissing clears only the flag and leaves filterModal as it was.
                val showBottomSheet = remember { mutableStateOf(false) }
                if (maintenanceIssuesState.filterModal != IssuesFilter.NONE) {
                    if (showBottomSheet.value) {
                        ModalBottomSheet(
                            containerColor = Color.White,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .heightIn(max = modalHeight.dp),
                            sheetState = sheetState,
                            windowInsets = WindowInsets(0, 0, 0, 0),
                            onDismissRequest = {
                                showBottomSheet.value = false
                            },
                            content = {
                                Column(modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.White)) {
                                    // The filter named by filterModal draws its own list, which
                                    // scrolls with scrollState.
                                    FilterModalContent(showBottomSheet, scrollState, this@MaintenanceIssueListV2Fragment, issuesState)
                                }

                            }
                        )
                    }
                }
                // The sheet above is drawn outside this theme, which is why it sets its colours
                // explicitly.
                LorsavexTheme {
                    // Asked to delete through a row's swipe option; confirming deletes the
                    // selected issue.
                    if (viewModel.showDialog.value) {
                        // The dialog stays on screen while viewModel.showDialog is true, and the
                        // three action objects change that flag or act on viewModel.selectedIssue.
                        AlkAlertDialog(
                            title = stringResource(R.string.you_sure_delete_issue),
                            subtitle = stringResource(R.string.this_action_cannot_be_undone),
                            primaryButtonText = stringResource(R.string.delete),
                            primaryButtonAction = DeleteSelectedIssue(this@MaintenanceIssueListV2Fragment),
                            primaryButtonColor = R.color.v3_error_04,
                            secondaryButtonText = stringResource(R.string.cancel),
                            secondaryButtonAction = HideDialog(this@MaintenanceIssueListV2Fragment),
                            setShowDialog = ShowDialogChanged(this@MaintenanceIssueListV2Fragment)
                        )
                    }
                    // The bottom padding and the trailing 150 dp spacer leave empty room below the
                    // last issue.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag(getString(R.string.maintenance_issue_list_tag)),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        contentPadding = PaddingValues(bottom = 100.dp)
                    ) {
                        // The header holds the tabs and filter chips and sticks to the top while
                        // rows scroll. Its background colour keeps rows from showing through.
                        stickyHeader {
                            Column(
                                modifier = Modifier .background(colorResource(R.color.background_color))
                            ) {
                                // Pending and done issues are the two tabs; a tab applies the status filter.
                                TabRow(
                                    selectedTabIndex = if (maintenanceIssuesState.selectedCompleted) 1 else 0,
                                    containerColor = colorResource(R.color.background_color)
                                ) {
                                    // A tab's index maps to the completed flag: index 0 is pending
                                    // (false) and index 1 is done (true). The same comparison
                                    // picks selectedTabIndex, so the tab row and the list filter
                                    // agree.
                                    listOf(R.string.pending, R.string.done).forEachIndexed { index, label ->
                                        Tab(
                                            selected = maintenanceIssuesState.selectedCompleted == (index == 1),
                                            onClick = { StatusFilterApplied(this@MaintenanceIssueListV2Fragment)(index == 1) },
                                            text = { Text(stringResource(label)) }
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.height(16.dp))
                                // The callback only raises the local sheet flag. Each chip sets
                                // the filter in the view model before calling it.
                                scrollableFilters(maintenanceIssuesState, viewModel, openModalFilter = {
                                    showBottomSheet.value = true
                                })
                                Spacer(modifier = Modifier.height(12.dp))
                            }
                        }

                        // Spacing between the sticky header and the first row, added on top of the
                        // column's 16 dp gap.
                        item { Spacer(modifier = Modifier.height(6.dp)) }

                        // Only issues whose status matches the selected tab are shown.
                        val currentList = maintenanceIssuesState.allIssues?.filter {
                            // A null allIssues gives an empty list, and the tab then shows no
                            // rows.
                            it.completed == maintenanceIssuesState.selectedCompleted
                        } ?: emptyList()
                        // Lazy list keys must be unique within the list. Compose throws on
                        // duplicates; an issue without an id is keyed by its hash.
                        items(
                            items = currentList,
                            key = { issue: RoomIssue -> issue.id ?: issue.hashCode() }
                        ) { maintenanceIssue ->
                            swipeableIssue(maintenanceIssue)
                        }
                        // The last item is composed only once it scrolls into view, or at once
                        // when the list is short or empty. Keying the effect on the list size
                        // fires one request each time the size changes, for example when a page
                        // grows the list from 20 to 40. It does not repeat while the size stays
                        // the same.
                        item {
                            // Reaching the end asks for the next page.
                            LaunchedEffect(currentList.size) { LoadMoreIssues(this@MaintenanceIssueListV2Fragment, issuesState)() }
                            Spacer(modifier = Modifier.height(150.dp))
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the horizontal row of filter chips, with a 16 dp spacer at each end, a site chip and
     * an authors chip.
     */
    @Composable
    fun scrollableFilters(
        state: MaintenanceIssuesState,
        viewModel: MaintenanceIssuesViewModel,
        openModalFilter: () -> Unit
    ) {
        // The authors selection is collected only while the lifecycle is at least started, and the
        // chip shows as active when that selection is non-empty.
        val authorsState = viewModel.authorsFilterState.collectAsStateWithLifecycle()
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {
            item {
                Spacer(modifier = Modifier.width(16.dp))
            }
            // Without a site filter the chip reads the "site" label.
            item {
                // The lambda sets the site filter and then opens the sheet. The object built here
                // is called with this LazyItemScope to draw the chip.
                ScrollableFilterHotelItem(this@MaintenanceIssueListV2Fragment, state, viewModel) {
                    viewModel.onFilterChanged(IssuesFilter.HOTEL)
                    openModalFilter()
                }(this)
            }
            // Each chip names the filter the sheet shows before opening it.
            item {
                // When the fragment is not attached, context is null and the label falls back to
                // an empty string.
                AlkFilterButton(
                    labelText = context?.getString(R.string.authors) ?: "",
                    hasSelectedValue = authorsState.value.isNotEmpty(),
                    onFilterClicked = {
                        viewModel.onFilterChanged(IssuesFilter.ASSIGNEES)
                        openModalFilter()
                    }
                )
            }
            // Trailing spacer so the last chip does not sit against the screen edge.
            item {
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }

    /**
     * Wraps one issue row in a swipeable container. The right option deletes and the left option
     * marks the issue done.
     */
    @Composable
    fun swipeableIssue(issue: RoomIssue) {
        // rightAction follows issue.canBeDeleted, which controls whether the delete option on the
        // right is available for this row.
        SwipeableItem(
            rightAction = issue.canBeDeleted,
            item = {
                Box(modifier = Modifier.clickable {
                    // The site id is read from the flow's current value at click time and is null
                    // when no site filter is selected.
                    goToDetails(issue.id, viewModel.maintenanceIssuesState.value.filterHotelSelected?.id)
                }) { IssueItem(issue) }
            },
            rightView = { onDismiss ->
                SwipeableSingleOption(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(colorResource(R.color.lorsavex_red)),
                    onClick = {
                        onDismiss()
                        // The confirm dialog deletes the issue kept as selected.
                        if (issue.id != null) {
                            // An issue without an id only closes the swipe and does not raise the
                            // dialog. Otherwise the stored issue is what the dialog's delete
                            // action works on.
                            viewModel.selectedIssue = issue
                            viewModel.showDialog.value = true
                        }
                    },
                    icon = R.drawable.delete_outline,
                    iconColor = R.color.white,
                    text = stringResource(R.string.delete)
                )
            },
            leftView = { onChildClick ->
                SwipeableSingleOption(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(bottom = 28.dp)
                        .background(colorResource(R.color.v3_swipeable_done_background)),
                    onClick = MarkCompletedClick(this, issue, onChildClick),
                    icon = R.drawable.success_outline,
                    iconColor = R.color.v3_swipeable_done_text,
                    text = stringResource(R.string.done)
                )
            }
        )
    }
}
