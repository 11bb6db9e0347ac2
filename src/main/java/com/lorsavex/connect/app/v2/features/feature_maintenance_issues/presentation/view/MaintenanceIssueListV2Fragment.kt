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
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MaintenanceIssueListV2Fragment : Hilt_MaintenanceIssueListV2Fragment() {
    companion object {
        val TAG: String? = MaintenanceIssueListV2Fragment::class.java.simpleName
    }

    /**
     * Scoped to the activity, so the same view model instance outlives this fragment and is shared
     * with other fragments of the same activity.
     */
    val viewModel: MaintenanceIssuesViewModel by activityViewModels()

    fun goToDetails(id: String? = null, siteId: String? = null) {
        val fragment =
            MaintenanceIssueDetailV2Fragment.newInstance(maintenanceIssueId = id, selectedRoomId = siteId)
        // add, not replace: the list stays under the detail screen with its view and state intact.
        // Back pops the detail entry named by its TAG.
        parentFragmentManager.beginTransaction()
            .add(R.id.main_content, fragment, MaintenanceIssueDetailV2Fragment.TAG)
            .setReorderingAllowed(true)
            .addToBackStack(MaintenanceIssueDetailV2Fragment.TAG).commit()
    }

    /**
     * Upper-cases the first character, lower-cases the rest, then turns underscores into spaces,
     * e.g. "IN_PROGRESS" becomes "In progress". Null stays null, and an empty string is returned
     * unchanged.
     */
    fun capitalizeFirstLetter(input: String?) =
        input?.let {
            if (it.isEmpty()) {
                input
            } else {
                it.substring(0, 1).uppercase() + it.substring(1).lowercase()
            }
        }?.replace("_", " ")

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                val maintenanceIssuesState by viewModel.maintenanceIssuesState.collectAsState()
                // Side effects are handled as one-off events, not state, so a detail screen is
                // opened once per emitted event rather than on every recomposition.
                SingleEventEffect(
                    sideEffectFlow = viewModel.sideEffectFlow,
                    onSideEffect = { sideEffect ->
                        when (sideEffect) {
                            is MaintenanceIssuesSideEffect.GoToMaintenanceIssueDetailSideEffect -> goToDetails(
                                id = sideEffect.maintenanceIssueId,
                                siteId = sideEffect.selectedRoomId
                            )
                        }
                    }
                )
                // Skipping the partial state makes the sheet open straight to its full (capped)
                // height.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                // Caps the sheet at 90% of the screen height in dp, e.g. an 800dp-tall screen
                // gives a 720dp maximum.
                val modalHeight = LocalConfiguration.current.screenHeightDp * 0.90f
                // One scroll state per filter modal, kept across recompositions
                val scrollStates = remember { mutableStateOf<Map<String, LazyListState>>(emptyMap()) }
                // Keys the scroll map by the modal's toString(), so no open modal shares the
                // "null" key. Two modals with equal toString() would share one scroll position.
                val tabKey = maintenanceIssuesState.filterModal.toString()
                // A fresh LazyListState is built on every pass but kept only the first time its
                // key is seen. Later passes reuse the stored one, so the list position survives
                // switching between filter modals. Entries are never removed here.
                val scrollState = scrollStates.value[tabKey] ?: LazyListState()
                if (!scrollStates.value.containsKey(tabKey)) {
                    scrollStates.value = scrollStates.value + (tabKey to scrollState)
                }

                val showBottomSheet = remember { mutableStateOf(false) }
                // The sheet needs both a modal in state and the local flag. Dismissing clears only
                // the flag, so filterModal stays set until the view model changes it.
                if (maintenanceIssuesState.filterModal != null) {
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
                                    LazyColumn(
                                        state = scrollState,
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.Center,
                                        modifier = Modifier
                                            .background(Color.White)
                                            .fillMaxWidth(),
                                        contentPadding = PaddingValues(bottom = 20.dp)
                                    ) {
                                        // The modal emits its own items into this LazyColumn
                                        // scope, so its content scrolls with scrollState.
                                        maintenanceIssuesState.filterModal?.composable()
                                    }
                                }

                            }
                        )
                    }
                }
                LorsavexTheme {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .rvTestTag(R.string.maintenance_issue_list_tag),
                        verticalArrangement = Arrangement.spacedBy(DesignV3.size.distanceXL),
                        contentPadding = PaddingValues(bottom = 100.dp)
                    ) {
                        // Pinned header: tabs and filter chips stay visible while issues scroll.
                        // The background colour hides rows passing beneath.
                        stickyHeader {
                            Column(
                                modifier = Modifier .background(colorResource(R.color.background_color))
                            ) {
                                TabNavigation(
                                    font = Inter,
                                    labels = maintenanceIssuesState.tabs.map { context.getString(it.label) },
                                    items = buildList {
                                        add { maintenanceIssuesState.tabs.forEachIndexed { index, state -> if (state != maintenanceIssuesState.tabSelected) null else index } }
                                        addAll(maintenanceIssuesState.tabs.map { { it } })
                                    },
                                    hints = buildList {
                                        add {
                                            maintenanceIssuesState.tabs.map {
                                                if (it == MaintenanceIssuesTab.Done) {
                                                    maintenanceIssuesState.doneIssues.isNotEmpty()
                                                } else {
                                                    false
                                                }
                                            }
                                        }
                                        // A tab is hinted only when it is Done and there are done
                                        // issues. Every other tab gets false.
                                        addAll(maintenanceIssuesState.tabs.map { { it == MaintenanceIssuesTab.Done && maintenanceIssuesState.doneIssues.isNotEmpty() } })
                                    },
                                    onTabSelected = viewModel::onTabSelected,
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                                scrollableFilters(maintenanceIssuesState, viewModel, openModalFilter = {
                                    showBottomSheet.value = true
                                })
                                Spacer(modifier = Modifier.height(DesignV3.size.distanceL))
                            }
                        }

                        item { Spacer(modifier = Modifier.height(dp6)) }

                        // Any tab other than Open or Done shows no issues.
                        val currentList = when (maintenanceIssuesState.tabSelected) {
                            MaintenanceIssuesTab.Open -> maintenanceIssuesState.openIssues
                            MaintenanceIssuesTab.Done -> maintenanceIssuesState.doneIssues
                            else -> emptyList()
                        }
                        // Lazy list keys must be unique within the list. Compose throws on
                        // duplicates, so the fallback from id to createdDate to type must still
                        // yield distinct values.
                        items(
                            items = currentList,
                            key = { issue: RoomIssue -> issue.id ?: issue.createdDate ?: issue.type }
                        ) { maintenanceIssue ->
                            swipeableIssue(maintenanceIssue)
                        }
                        // With the 100dp content padding, the last issue can scroll 250dp clear of
                        // the bottom edge.
                        item {
                            Spacer(modifier = Modifier.height(150.dp))
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun scrollableFilters(
        state: MaintenanceIssuesState,
        viewModel: MaintenanceIssuesViewModel,
        openModalFilter: () -> Unit
    ) {
        // Collected with lifecycle awareness, so author updates stop being collected while the
        // fragment is below STARTED.
        val authorsState = viewModel.authorsFilterState.collectAsStateWithLifecycle()
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {
            item {
                Spacer(modifier = Modifier.width(16.dp))
            }
            // Without a site filter the chip reads the "all sites" label. If the fragment has no
            // context, it shows an empty string.
            item {
                Badge(
                    text = state.siteNameFilter
                        ?: context?.getString(R.string.all_sites_tag_label) ?: "",
                    textColor = colorResource(R.color.v2_card_title_text_color),
                    backgroundColor = colorResource(R.color.v3_chip_background),
                    icon = painterResource(R.drawable.sites_icon),
                    contentDescription = "Filter By Site",
                    iconTintColor = colorResource(R.color.v3_dark_blue),
                    onClick = { openModalFilter() },
                    borderColor = colorResource(R.color.v3_chip_stroke)
                )
            }
            // Both chips open the same sheet. Which filter it shows depends only on filterModal in
            // state, not on the chip tapped.
            item {
                Badge(
                    text = context?.getString(R.string.authors) ?: "",
                    textColor = colorResource(R.color.v2_card_title_text_color),
                    backgroundColor = colorResource(R.color.v3_chip_background),
                    icon = painterResource(R.drawable.person_chip_icon),
                    contentDescription = "Filter By Authors",
                    iconTintColor = Color.Unspecified,
                    onClick = { openModalFilter() },
                    borderColor = colorResource(R.color.v3_chip_stroke)
                )
            }
            item {
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }

    @Composable
    fun swipeableIssue(issue: RoomIssue) {
        // Long-click delete is offered only for issues that can be deleted. The confirm dialog is
        // requested only when the issue has an id, after the option is dismissed.
        SwipeableItem(
            isLongClickEnabled = issue.canBeDeleted,
            foregroundContent = {
                MaintenanceIssueItem(
                    MaintenanceIssueContentUI(
                        issue.id,
                        issue.participant?.participantFullName.getInitials(),
                        issue.participant?.participantFullName,
                        issue.roomTitle ?: roomTypes.find { it.key == issue.roomType }?.title
                        ?: "",
                        issue.description,
                        issue.images,
                        issue.createdDate,
                        stringResource(R.string.fixed_count, issue.fixes?.size ?: 0),
                    ), context,
                )
            },
            longClickContent = { onDismiss ->
                SwipeableSingleOption(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(colorResource(R.color.lorsavex_red)),
                    onClick = {
                        onDismiss()
                        issue.id?.let { viewModel.showConfirmDeleteDialog(it) }
                    },
                    iconId = R.drawable.delete_outline,
                    iconTintColorId = R.color.white,
                    label = stringResource(R.string.delete)
                )
            },
            backgroundContent = { onChildClick ->
                SwipeableSingleOption(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(bottom = 28.dp)
                        .background(colorResource(R.color.v3_swipeable_done_background)),
                    onClick = {
                        onChildClick()
                        viewModel.updateMaintenanceIssueToDone(issue)
                    },
                    iconId = R.drawable.success_outline,
                    iconTintColorId = R.color.v3_swipeable_done_text,
                    label = stringResource(R.string.done)
                )
            }
        )
    }
}
