/*
 * Wraps screen content in a filter header, a modal bottom sheet and a date picker dialog so the
 * user can edit a list of filters. FilterLayout passes the incoming filters to a Hilt view model
 * once, shows the header above the caller's content, and sends a tapped filter either to the date
 * picker (date filters) or to the sheet. It remembers the class of the filter being edited.
 * FilterSheetLayout picks the sheet for that filter's subtype and returns a copy of the filter
 * holding the new selection. After every date change, sheet selection or clear, the view model's
 * whole filter list goes to onFilterUpdates, not just the changed filter.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.legacy.compose.getDatePickerCompose
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel.FilterLayoutViewModel
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.reflect.KClass

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun FilterLayout(
    filters: List<Filter<*>>,
    onFilterUpdates: (List<Filter<*>>) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit
) {
    val viewModel: FilterLayoutViewModel = hiltViewModel()

    // Keyed on Unit, so the filters are pushed into the view model only on first composition; a
    // later, different filters argument is not re-applied while this composable stays composed.
    LaunchedEffect(key1 = Unit) {
        viewModel.setFilters(filters)
    }

    // The dialog opens on the currently selected date, or on the current date when the view model
    // has none.
    val datePickerDialog = getDatePickerCompose(viewModel.getSelectedDate()
        ?: Date()) {
        viewModel.changeDate(it)
        // This reads viewModel.filters after changeDate, so the reported list already contains the
        // new date; swapping the two calls would report the old list.
        onFilterUpdates.invoke(viewModel.filters)
    }

    // show() and hide() are suspend functions, which is why closeSheet and openSheet below wrap
    // them in scope.launch.
    val modalBottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()

    val closeSheet = {
        scope.launch {
            modalBottomSheetState.hide()
        }
    }
    val openSheet = {
        scope.launch {
            modalBottomSheetState.show()
        }
    }

    // Holds the filter's class, not the instance, so the sheet looks up the current instance
    // through viewModel.getFilter on each composition. Null means no filter is being edited, and
    // the sheet then shows only a 1dp placeholder.
    val selectedFilterType: MutableState<KClass<out Filter<*>>?> = remember {
        mutableStateOf(null)
    }

    Scaffold(
        modifier = modifier
    ) { paddingValues ->
        ModalBottomSheetLayout(
            sheetContent = {
                FilterSheetLayout(
                    viewModel.getFilter(selectedFilterType.value),
                    viewModel.getSelectedDepartment(),
                    viewModel.getSelectedHotel()
                ) {
                    // The selection is stored first, then the updated list is reported, then the
                    // sheet closes; reporting before updateSelected would send the previous
                    // selection.
                    viewModel.updateSelected(it)
                    onFilterUpdates.invoke(viewModel.filters)
                    closeSheet.invoke()
                }
            },
            sheetState = modalBottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            sheetBackgroundColor = Color.White,
            scrimColor = Color.Black.copy(alpha = 0.7f)
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Any open sheet is closed first. A date filter clears the selected class and
                // shows the picker, so openSheet runs only for filters of other types.
                FilterHeader(viewModel.filters, Modifier.fillMaxWidth(), onFilterSelected = {
                    closeSheet.invoke()
                    // The date filter uses the date picker dialog instead of a bottom sheet
                    if (it is Filter.Date) {
                        selectedFilterType.value = null
                        datePickerDialog.show()
                    } else {
                        selectedFilterType.value = it::class
                    }
                    if (selectedFilterType.value != null) {
                        openSheet.invoke()
                    }
                }, onClearClicked = {
                    viewModel.clearFilter(it)
                    onFilterUpdates.invoke(viewModel.filters)
                })

                // The Scaffold padding goes to the caller's content, which sits below the header
                // in this column.
                content(paddingValues)
            }
        }
    }
}

@Composable
fun FilterSheetLayout(
    filter: Filter<*>?,
    selectedDepartment: Department?,
    selectedHotel: Hotel?,
    onSelectionChanged: (Filter<*>) -> Unit
) {
    // Each branch passes the existing filter as prevSelected and wraps the result with copy, so
    // the filter keeps its subtype and only its selection changes.
    when (filter) {
        is Filter.Room -> {
            // When no hotel filter is selected, the room sheet falls back to the signed-in user's
            // hotel.
            RoomFilterModalBottomSheet(
                hotel = selectedHotel ?: UserSession.currentUser.hotel,
                prevSelected = filter
            ) {
                onSelectionChanged.invoke(filter.copy(it))
            }
        }
        is Filter.Creator -> {
            CreatorFilterModalBottomSheet(prevSelected = filter) {
                onSelectionChanged.invoke(filter.copy(it))
            }
        }
        is Filter.Tag -> {
            TagFilterModalBottomSheet(prevSelected = filter) {
                onSelectionChanged.invoke(filter.copy(it))
            }
        }
        is Filter.Department -> {
            DepartmentFilterModalBottomSheet(prevSelected = filter, hotelSelected = selectedHotel) {
                // Null entries are dropped from the department selection before it is copied into
                // the filter.
                onSelectionChanged.invoke(filter.copy(it.filterNotNull()))
            }
        }
        is Filter.Hotel -> {
            HotelFilterModalBottomSheet(prevSelected = filter) {
                onSelectionChanged.invoke(filter.copy(it))
            }
        }
        is Filter.Category -> {
            // The category sheet receives both the department and the hotel selections, either of
            // which may be null.
            CategoryFilterModalBottomSheet(department = selectedDepartment, hotel = selectedHotel, prevSelected = filter) {
                onSelectionChanged.invoke(filter.copy(it))
            }
        }
        is Filter.Template -> {
            TemplateFilterModalBottomSheet(prevSelected = filter) {
                onSelectionChanged.invoke(filter.copy(it))
            }
        }
        is Filter.User -> {
            UserFilterModalBottomSheet(prevSelected = filter) {
                onSelectionChanged.invoke(filter.copy(it))
            }
        }
        is Filter.Group -> {
            GroupFilterModalBottomSheet(prevSelected = filter) {
                onSelectionChanged.invoke(filter.copy(it))
            }
        }
        is Filter.Site -> {
            SiteFilterModalBottomSheet(prevSelected = filter) {
                onSelectionChanged.invoke(filter.copy(it))
            }
        }
        else -> {
            // Reached for a null filter and for any subtype not listed above, such as Filter.Date;
            // the sheet then gets a 1dp box as minimal content.
            Box(modifier = Modifier.height(1.dp))
        }
    }
}

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
private fun FilteredContentScreenPreview() {
    // The preview renders only the theme, with no layout inside it.
    LorsavexTheme {

    }
}
