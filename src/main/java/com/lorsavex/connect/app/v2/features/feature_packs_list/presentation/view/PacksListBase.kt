/*
 * Hosts the packs list inside a modal bottom sheet whose content is a filter picker chosen by the
 * view model's currently selected filter type. The view model's flows are collected as
 * lifecycle-aware state, and each option list is turned into a map from every CommonStructure to a
 * display label. Applying a filter passes the choice to the matching view model handler and then
 * hides the sheet. The list view receives the open and close lambdas, so opening the sheet shows
 * whichever filter type the view model holds at that moment.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.utils.LorsavexUserManager
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkModalDateRangeFilter
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkModalSingleOptionFilter
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view.legacy.PackListFragmentType
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListFilterType
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The model defaults to a Hilt-provided instance scoped to the nearest ViewModelStoreOwner;
 * lorsavexUserManager is not read here and is only forwarded to PacksListView, while fragmentType
 * is pushed into the view model during composition.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@OptIn(ExperimentalMaterialApi::class)
@Composable
@Preview
fun PacksListBaseScreen(
    fragmentType: PackListFragmentType,
    model: PacksListViewModel = hiltViewModel(),
    lorsavexUserManager: LorsavexUserManager
) {
    // BottomSheet Info
    val bottomSheetCoroutine = rememberCoroutineScope()
    // With skipHalfExpanded set, show() moves the sheet straight from hidden to fully expanded,
    // with no half-open resting state.
    val bottomSheetInfoState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // Both lambdas return the launched Job. hide() and show() suspend while the sheet animates, so
    // they need the remembered scope, which is cancelled when this composable leaves the
    // composition.
    val closeSheet: () -> Job = { bottomSheetCoroutine.launch { bottomSheetInfoState.hide() } }
    val openSheet: () -> Job = { bottomSheetCoroutine.launch { bottomSheetInfoState.show() } }

    // Compose watchers
    val composeUIState = model.packsListUIState.collectAsStateWithLifecycle()
    // Each value is collected only while the lifecycle is at least STARTED. Reading .value inside
    // the sheet content makes that content recompose when the selection or an option list changes.
    val composeFilterSelectedType = model.packsListFilterSelected.collectAsStateWithLifecycle()
    val composeStatusesList = model.packsListFilterStatusesList.collectAsStateWithLifecycle()
    val composeCheckinList = model.packsListFilterCheckinStatusesList.collectAsStateWithLifecycle()
    val composeCategoriesList = model.packsListFilterCategoriesList.collectAsStateWithLifecycle()
    val composeFeedbackList = model.packsListFilterFeedbackList.collectAsStateWithLifecycle()

    // This call sits in the composable body, so it runs on the first composition and again on
    // every recomposition of this function, before the sheet and list are emitted.
    model.setFragmentType(fragmentType)

    // The sheet content is composed even while hidden, so the filter for the current selected type
    // is built ahead of opening.
    ModalBottomSheetLayout(
        sheetState = bottomSheetInfoState,
        sheetContent = {
            Column(
                modifier = Modifier.height(IntrinsicSize.Min),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Sheet can take up to 60% of the screen height
                val mcH = (LocalConfiguration.current.screenHeightDp * 0.6f).dp
                // Only the branch for the selected type is emitted; any other value leaves the
                // sheet empty.
                when (composeFilterSelectedType.value) {
                    PacksListFilterType.STATUS -> {
                        // Each status maps to its description, or an empty string when it is null,
                        // passed through beautifulPrint. Entries that are equal as keys collapse
                        // into one, the last label winning. HashMap keeps no insertion order, and
                        // an empty status list yields an empty map.
                        val statusesList = HashMap<CommonStructure, String>()
                        composeStatusesList.value.forEach {
                            statusesList[it] = it.description.orEmpty().beautifulPrint()
                        }

                        // The preselected option comes from the UI state, so reopening the sheet
                        // shows the last applied status. Height is clamped between 10.dp and mcH;
                        // for example, a screen 800dp tall gives a 480.dp cap.
                        AlkModalSingleOptionFilter(
                            filterTitle = stringResource(id = R.string.packs_filter_status),
                            filterOptions = statusesList,
                            onFilterApplied = {
                                model.onPackListStatusChanged(it)
                                closeSheet()
                            },
                            defaultFilterOptionSelected = composeUIState.value.filterPackStatus,
                            modifier = Modifier.heightIn(
                                min = 10.dp,
                                max = mcH
                            ),
                            closeSheet = {
                                closeSheet()
                            }
                        )
                    }
                    // Built the same way as the status branch, but the chosen value goes to
                    // onPackListCheckinStatusChanged and the preselection comes from
                    // filterPackCheckinStatus.
                    PacksListFilterType.CHECKIN_STATUS -> {
                        val checkinsList = HashMap<CommonStructure, String>()
                        composeCheckinList.value.forEach {
                            checkinsList[it] = it.description.orEmpty().beautifulPrint()
                        }

                        AlkModalSingleOptionFilter(
                            filterTitle = stringResource(id = R.string.packs_filter_status),
                            filterOptions = checkinsList,
                            onFilterApplied = {
                                model.onPackListCheckinStatusChanged(it)
                                closeSheet()
                            },
                            defaultFilterOptionSelected = composeUIState.value.filterPackCheckinStatus,
                            modifier = Modifier.heightIn(
                                min = 10.dp,
                                max = mcH
                            ),
                            closeSheet = {
                                closeSheet()
                            }
                        )
                    }
                    // Categories follow the same label mapping, using filterPackCategory as the
                    // preselected option.
                    PacksListFilterType.CATEGORY -> {
                        val categoriesList = HashMap<CommonStructure, String>()
                        composeCategoriesList.value.forEach {
                            categoriesList[it] = it.description.orEmpty().beautifulPrint()
                        }

                        AlkModalSingleOptionFilter(
                            filterTitle = stringResource(id = R.string.packs_filter_category),
                            filterOptions = categoriesList,
                            onFilterApplied = {
                                model.onPackListCategoryChanged(it)
                                closeSheet()
                            },
                            defaultFilterOptionSelected = composeUIState.value.filterPackCategory,
                            modifier = Modifier.heightIn(
                                min = 10.dp,
                                max = mcH
                            ),
                            closeSheet = {
                                closeSheet()
                            }
                        )
                    }
                    // Unlike the other branches, this one gets no height modifier and no option
                    // map. The date range filter receives only the previously applied dates and
                    // the two callbacks.
                    PacksListFilterType.DATES -> {
                        AlkModalDateRangeFilter(
                            onFilterApplied = {
                                model.onPackListDateChanged(it)
                                closeSheet()
                            },
                            defaultDatesSelected = composeUIState.value.filterPackDate,
                            closeSheet = {
                                closeSheet()
                            }
                        )
                    }
                    PacksListFilterType.FEEDBACK -> {
                        val feedbackList = HashMap<CommonStructure, String>()
                        composeFeedbackList.value.forEach {
                            // Feedback labels come from name rather than description, so a
                            // feedback option with a null name shows an empty label.
                            feedbackList[it] = it.name.orEmpty().beautifulPrint()
                        }

                        AlkModalSingleOptionFilter(
                            filterTitle = stringResource(id = R.string.feedback),
                            filterOptions = feedbackList,
                            onFilterApplied = {
                                model.onPackListFeedbackChanged(it)
                                closeSheet()
                            },
                            defaultFilterOptionSelected = composeUIState.value.filterPackFeedback,
                            modifier = Modifier.heightIn(
                                min = 10.dp,
                                max = mcH
                            ),
                            closeSheet = {
                                closeSheet()
                            }
                        )
                    }
                    else -> {}
                }
            }
        },
        sheetBackgroundColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.70f),
    ) {
        // The theme wraps only the main content; the sheet content above is composed outside
        // LorsavexTheme.
        LorsavexTheme {
            // The full-size box lets the list fill all the space behind the sheet's scrim.
            Box(Modifier.fillMaxSize()) {
                PacksListView(
                    openSheet = openSheet,
                    closeSheet = closeSheet,
                    lorsavexUserManager = lorsavexUserManager
                )
            }
        }
    }
}
