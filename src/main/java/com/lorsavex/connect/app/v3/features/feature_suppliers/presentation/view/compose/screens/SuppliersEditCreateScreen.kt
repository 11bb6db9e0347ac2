/*
 * Shows a supplier form for creating or editing a supplier, wrapped in a modal bottom sheet that
 * hosts one picker at a time: category, country, county or phone country code. On first
 * composition it loads the supplier when an id is given and then sets up the form. The form body
 * gets the shared selectedFilterState and the openSheet lambda, so the filter it sets decides
 * which picker the sheet shows, and each picker reports its choice to SupplierDetailsViewModel and
 * closes the sheet through closeSheet. When a back request arrives through showDialog, the screen
 * asks for confirmation if enableButton is true and otherwise pops straight away.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.MobileNumber
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkModalSingleOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedSingleOptionFilter
import com.lorsavex.connect.app.ui.compose.modal.filters.supplier_type.AlkSupplierTypeModalFilter
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SupplierDetailsViewModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.model.SupplierDetailFilterType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SuppliersMainDetailsScreen(
    supplierSelected: String? = null,
    navHostController: NavController,
    showDialog: Boolean = false,
    onDialogAction: (Boolean) -> Unit,
    viewModel: SupplierDetailsViewModel = hiltViewModel(),
    cameraViewModel: CameraSharedViewModel
) {
    val coroutineScope = rememberCoroutineScope()
    // skipHalfExpanded makes the sheet move only between hidden and fully expanded, with no
    // half-open stop.
    val modalSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

    // hide() and show() are suspend functions, so both lambdas launch them in the
    // composition-scoped coroutine scope and return the launched Job.
    val closeSheet: () -> Job = {
        coroutineScope.launch { modalSheetState.hide() }
    }
    val openSheet: () -> Job = {
        coroutineScope.launch { modalSheetState.show() }
    }

    // The MutableState object itself is kept so it can be handed to the form body, which writes
    // it. The delegated selectedFilter below reads the same state, so the sheet recomposes when
    // the body changes it.
    val selectedFilterState = remember { mutableStateOf<SupplierDetailFilterType?>(null) }
    var selectedFilter by selectedFilterState
    val context = LocalContext.current
    // Keyed on Unit, this runs once per entry into composition. getSupplier is called before
    // initForm, and initForm is told whether the screen is in edit mode (an id was given) or
    // create mode (null).
    LaunchedEffect(Unit) {
        if (supplierSelected != null) {
            viewModel.getSupplier(supplierSelected)
        }
        viewModel.initForm(supplierSelected != null)
    }

    // The State wrapper is kept alongside the delegated value because the form body takes the
    // State, not a snapshot.
    val uiStateValue = viewModel.detailsUiState.collectAsStateWithLifecycle()
    val uiState by uiStateValue
    // enableButton serves as the marker for unsaved changes. Only when it is true does a back
    // request show the confirm dialog. Confirming clears the flag and pops, while cancelling or
    // dismissing only clears it.
    if (showDialog && uiState?.enableButton == true) {
        AlkAlertDialog(
            title = stringResource(R.string.you_sure_exit),
            subtitle = stringResource(R.string.form_not_saved),
            primaryButtonText = stringResource(R.string.yes),
            primaryButtonAction = {
                onDialogAction(false)
                navHostController.popBackStack()
            },
            secondaryButtonText = stringResource(R.string.cancel),
            secondaryButtonAction = { onDialogAction(false) },
            setShowDialog = { onDialogAction(it) }
        )
    } else if (showDialog && uiState?.enableButton == false) {
        // The back navigation was requested but there are no unsaved changes, so the screen pops
        // straight away without showing the dialog. This runs once in an effect.
        LaunchedEffect(Unit) {
            onDialogAction(false)
            navHostController.popBackStack()
        }
    }

    BackHandler(enabled = false) {
        if (uiState?.enableButton == true) {
            onDialogAction(true)
        } else {
            navHostController.popBackStack()
        }
    }

    // When selectedFilter is null, the sheet falls through to the empty branch. The minimum height
    // of 1.dp keeps the sheet content from having zero height.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier.defaultMinSize(minHeight = 1.dp)
            ) {
                when (selectedFilter) {
                    SupplierDetailFilterType.Category -> {
                        AlkSupplierTypeModalFilter(
                            onFilterApplied = { supplierType ->
                                viewModel.updateSupplierCategory(supplierType as? FilterOption)
                            },
                            closeSheet = { closeSheet() }
                        )
                    }

                    SupplierDetailFilterType.Country -> {
                        // Because the effect sits inside this branch, it runs each time the
                        // country picker enters composition. This clears earlier search keywords
                        // before the paged list is collected.
                        LaunchedEffect(Unit) { viewModel.cleanKeywords() }
                        val countryList =
                            viewModel
                                .countryListFlow
                                .collectAsLazyPagingItems()
                        AlkModalPaginatedSingleOptionFilter(
                            items = countryList,
                            filterTitle = stringResource(R.string.country),
                            onItemSelected = { viewModel.onCountrySelected(it) },
                            onSearchKeywordChanged = { viewModel.onSearchCountryKeywordChanged(it) },
                            closeSheet = { closeSheet() },
                            emptyComposable = {}
                        )
                    }

                    SupplierDetailFilterType.County -> {
                        // Same reset as for the country picker, run each time the county picker
                        // appears.
                        LaunchedEffect(Unit) { viewModel.cleanKeywords() }
                        val countyList =
                            viewModel
                                .countyListFlow
                                .collectAsLazyPagingItems()
                        AlkModalPaginatedSingleOptionFilter(
                            items = countyList,
                            filterTitle = stringResource(R.string.county),
                            onItemSelected = { viewModel.onCountySelected(it) },
                            onSearchKeywordChanged = { viewModel.onSearchCountyKeywordChanged(it) },
                            closeSheet = { closeSheet() },
                            emptyComposable = {}
                        )
                    }

                    SupplierDetailFilterType.CountryCode -> {
                        // The resource array is read once per entry of this branch. The map below
                        // is rebuilt on every recomposition, so it always follows the current
                        // countryCodeSearch.
                        val countryCodes =
                            remember { context.resources.getStringArray(R.array.CountryCodes) }
                        // Each array entry must hold at least two comma-separated fields,
                        // otherwise code[1] throws. The first field is matched against the search
                        // text and also becomes the displayed value.
                        val hashMap = HashMap<MobileNumber, String>()
                        countryCodes
                            .filter { countryCode ->
                                val country =
                                    countryCode.split(",")[0]
                                // A leading "+" typed by the user is removed before matching, and
                                // the match is case-insensitive. With no search text, orEmpty()
                                // gives "", which every entry contains, so all entries are listed.
                                // For example, a search of "+4" keeps every entry whose first
                                // field contains "4".
                                country.contains(
                                    uiState?.countryCodeSearch?.replace("+", "").orEmpty(),
                                    ignoreCase = true
                                )
                            }.forEach { countryCode ->
                                val code = countryCode.split(",")
                                // For an entry "A,B" the key is MobileNumber("B", "+A") and the
                                // shown value is "+A". The selected key is what
                                // updateMobileCountryCode receives.
                                hashMap[MobileNumber("${code[1]}", "+${code[0]}")] =
                                    "+${code[0]}"
                            }

                        AlkModalSingleOptionFilter(
                            filterOptions = hashMap,
                            filterTitle = stringResource(R.string.country_code),
                            onFilterApplied = { viewModel.updateMobileCountryCode(it) },
                            onSearchKeywordChanged = { viewModel.updateCountryCodeSearchText(it) },
                            closeSheet = { closeSheet() }
                        )
                    }

                    else -> Unit
                }
            }
        },
        sheetState = modalSheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        sheetBackgroundColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.7f)
    ) {
        LorsavexTheme {
            // The body gets state holders and openSheet rather than plain values. Changes it makes
            // to the filter choice switch the picker in the sheet above, and its reads of uiState
            // follow the view model.
            SuppliersMainDetailsContent(
                uiState = uiStateValue,
                navHostController = navHostController,
                context = context,
                viewModel = viewModel,
                selectedFilter = selectedFilterState,
                openSheet = openSheet,
                cameraViewModel = cameraViewModel
            ).Content()
        }
    }
}
