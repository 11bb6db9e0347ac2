/*
 * Shows one supplier's details and lets the user confirm deleting it. On entry it asks the
 * SupplierDetailsViewModel to load the supplier by the given id. The screen then renders from two
 * of that view model's flows: detailsUiState chooses between the spinner and the content, and
 * selectedSupplier supplies the fields. The SuppliersViewModel comes from the caller and holds the
 * delete-dialog flag and the list state. Confirming the dialog starts the delete, and the screen
 * pops itself once that state reaches SUCCESS_DELETING.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.compose.list.item.AlkPhotoPagerViewer
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress
import com.lorsavex.connect.app.ui.legacy.compose.CreatedAt
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.ListState
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SupplierDetailsViewModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SuppliersViewModel

@Composable
fun SupplierDetailsScreen(
    supplierSelected: String,
    navHostController: NavController,
    uiViewModel: SuppliersViewModel,
    model: SupplierDetailsViewModel = hiltViewModel()
) {
    // Keyed on Unit, so the load starts once each time the screen enters composition, not on every
    // recomposition. A new supplierSelected passed while the screen stays composed would not
    // trigger a new load.
    LaunchedEffect(Unit) { model.getSupplier(supplierSelected) }

    // The dialog flag and the delete result are read from the caller's view model, while the
    // supplier data comes from the Hilt-provided model. Both are collected only while the
    // lifecycle is at least STARTED.
    val uiState = uiViewModel.detailsUiState.collectAsStateWithLifecycle()
    val detailsState = model.detailsUiState.collectAsStateWithLifecycle()
    val selectedSupplierState = model.selectedSupplier.collectAsStateWithLifecycle()

    // uiState can hold null; in that case no dialog is composed.
    uiState.value?.let {
        if (it.showDeleteDialog) {
            // On confirm the dialog is hidden before the delete is requested, so it does not stay
            // on screen while the delete runs. Dismissing the dialog in any other way goes through
            // setShowDialog into the same flag.
            AlkAlertDialog(
                title = stringResource(id = R.string.delete_supplier),
                subtitle = stringResource(id = R.string.you_sure_delete_supplier),
                primaryButtonText = stringResource(id = R.string.yes_delete),
                primaryButtonAction = {
                    uiViewModel.updateDeleteDialog(false)
                    uiViewModel.onDeleteSupplier(supplierSelected)
                },
                secondaryButtonText = stringResource(id = R.string.no_cancel),
                secondaryButtonAction = {
                    uiViewModel.updateDeleteDialog(false)
                },
                setShowDialog = { uiViewModel.updateDeleteDialog(it) }
            )
        }
    }

    // Leaves the screen once the shared view model reports that the delete succeeded. The effect
    // pops once, however often the screen recomposes while the state stays at success (the list
    // below resets it).
    if (uiState.value?.listState == ListState.SUCCESS_DELETING) {
        LaunchedEffect(Unit) { navHostController.popBackStack() }
    }

    // While loading, the spinner replaces the whole column. Only the loading flag decides this, so
    // the column shows whatever selectedSupplier holds at the moment loading ends.
    if (detailsState.value.isLoading) {
        AlkCircularProgress()
    } else {
        // verticalScroll makes the whole column, photos included, scroll as one unit.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.v3_list_background))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Photo Row
            AlkPhotoPagerViewer(selectedSupplierState.value.attachments)
            // Space
            Spacer(modifier = Modifier.height(16.dp))
            // Supplier Row
            AlkRowItem(
                title = selectedSupplierState.value.name ?: "-",
                subitemsList = listOf(
                    {
                        // The category name is passed as it is and may be null, for example when
                        // the supplier has no category.
                        AlkRowItemText(
                            title = stringResource(id = R.string.category),
                            subtitle = selectedSupplierState.value.category?.name
                        )
                    },
                    {
                        // The email address is passed through unchanged, null included.
                        AlkRowItemText(
                            title = stringResource(id = R.string.email),
                            subtitle = selectedSupplierState.value.emailAddress
                        )
                    },
                    {
                        // Dial code and number are joined with a single space; with either one
                        // null (as in the empty model left by a failed load, which has no phone
                        // number) the subtitle is null, which the row shows as a dash.
                        AlkRowItemText(
                            title = stringResource(id = R.string.mobile),
                            subtitle = selectedSupplierState.value.mobileNumber
                                ?.takeIf { it.dialCode != null && it.phoneNumber != null }
                                ?.let { "${it.dialCode} ${it.phoneNumber}" }
                        )
                    },
                )
            )
            // Space
            Spacer(modifier = Modifier.height(16.dp))
            // Supplier Address Row
            AlkRowItem(
                title = stringResource(id = R.string.address),
                subitemsList = listOf(
                    {
                        // Each address line composes a row only when that line is non-null. With
                        // no address at all, all five are skipped and only the country and notes
                        // rows remain. The lambdas still count as entries in subitemsList.
                        selectedSupplierState.value.address?.line1?.let {
                            AlkRowItemText(
                                title = stringResource(id = R.string.address),
                                subtitle = it
                            )
                        }
                    },
                    {
                        // Same rule as line1: the row appears only when line2 is set.
                        selectedSupplierState.value.address?.line2?.let {
                            AlkRowItemText(
                                title = stringResource(id = R.string.address),
                                subtitle = it
                            )
                        }
                    },
                    {
                        // Same rule as line1: the row appears only when line3 is set.
                        selectedSupplierState.value.address?.line3?.let {
                            AlkRowItemText(
                                title = stringResource(id = R.string.address),
                                subtitle = it
                            )
                        }
                    },
                    {
                        // Same rule as line1: the row appears only when line4 is set.
                        selectedSupplierState.value.address?.line4?.let {
                            AlkRowItemText(
                                title = stringResource(id = R.string.address),
                                subtitle = it
                            )
                        }
                    },
                    {
                        // Same rule as line1: the row appears only when line5 is set.
                        selectedSupplierState.value.address?.line5?.let {
                            AlkRowItemText(
                                title = stringResource(id = R.string.address),
                                subtitle = it
                            )
                        }
                    },
                    {
                        val count = selectedSupplierState.value.address?.county?.name
                        val country = selectedSupplierState.value.address?.country?.name
                        // The county is put in front only when it is non-empty. For example,
                        // county "Cork" and country "Ireland" give "Cork, Ireland", while an empty
                        // or null county gives just "Ireland".
                        val address = if (!count.isNullOrEmpty()) "$count, $country" else country

                        // Unlike the address lines, this row is always composed, even when both
                        // names are null.
                        AlkRowItemText(
                            title = stringResource(id = R.string.country),
                            subtitle = address
                        )
                    },
                    {
                        // The notes row is always composed and takes the notes as they are, null
                        // included.
                        AlkRowItemText(
                            title = stringResource(id = R.string.notes),
                            subtitle = selectedSupplierState.value.notes
                        )
                    },
                )
            )
            // Space
            Spacer(modifier = Modifier.height(16.dp))
            // Created by row
            CreatedAt(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                selectedSupplierState.value.createdBy ?: User(),
                selectedSupplierState.value.createdAt,
                R.string.created_this_supplier
            )
            // Space
            Spacer(modifier = Modifier.height(16.dp))
            // Bottom Divider
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                colorResource(id = R.color.v3_grey_02)
            )
        }
    }
}
