/*
 * Renders a paged, filterable list of suppliers, with swipe actions for editing and deleting and a
 * confirmation dialog for deletion. Three streams from SuppliersViewModel drive it: dialog state,
 * filter state and the paged items. A delete starts with the row's swipe action, which opens the
 * dialog and stores the target id in the view model. Confirming closes the dialog and hands that
 * stored id to onDeleteItem. View and edit go straight to their callbacks with the supplier id.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterListHeader
import com.lorsavex.connect.app.ui.compose.swipeable_items.SwipeableItem
import com.lorsavex.connect.app.ui.compose.swipeable_items.SwipeableMultipleOptions
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.LorsavexChip
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.SupplierModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SuppliersViewModel

/**
 * Both dialog visibility and the pending delete id live in the view model, so the dialog survives
 * recomposition. Navigation and deletion are left to the caller's callbacks.
 */
@Composable
fun SuppliersList(
    modifier: Modifier = Modifier,
    onViewItem: (supplierId: String) -> Unit,
    onEditClicked: (supplierId: String) -> Unit,
    onDeleteItem: (supplierId: String) -> Unit,
    viewModel: SuppliersViewModel
) {
    // Nullable UI state. The dialog appears only when showDeleteDialog is exactly true, so a null
    // state hides it.
    val state by viewModel.detailsUiState.collectAsStateWithLifecycle()
    // Read here only to choose the empty-state artwork and message.
    val baseFilterListState by viewModel.baseFilterListState.collectAsStateWithLifecycle()
    // Paged items go straight to the list; their load states are handled inside
    // AlkSimplePaginableList.
    val items = viewModel.listItems.collectAsLazyPagingItems()

    // Delete alert dialog
    if (state?.showDeleteDialog == true) {
        // The id is read from state when the button is pressed, not when the dialog opens. If
        // toDeleteId is null, onDeleteItem receives an empty string, so the caller must handle
        // that. Both buttons and dismissal route through updateDeleteDialog to keep visibility in
        // one place.
        AlkAlertDialog(
            title = stringResource(id = R.string.delete_supplier),
            subtitle = stringResource(id = R.string.you_sure_delete_supplier),
            primaryButtonText = stringResource(id = R.string.yes_delete),
            primaryButtonColor = R.color.v3_error_04,
            secondaryButtonText = stringResource(id = R.string.no_cancel),
            primaryButtonAction = {
                viewModel.updateDeleteDialog(show = false)
                onDeleteItem(state?.toDeleteId ?: "")
            },
            secondaryButtonAction = {
                viewModel.updateDeleteDialog(show = false)
            },
            setShowDialog = {
                viewModel.updateDeleteDialog(show = it)
            }
        )
    }

    // The filter header is supplied as a slot of the list. The filter options are collected inside
    // that slot, so filter changes are observed only there.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ------------------- LISTA PAGINABLE -------------------
        AlkSimplePaginableList(
            filterList = {
                val filters by viewModel.filters.collectAsStateWithLifecycle()
                FilterListHeader(
                    list = filters,
                    filterState = viewModel.baseFilterListState,
                    onResetFilters = viewModel::onResetFilters,
                    onFilterApplied = viewModel::onFilterApplied
                )
            },
            items = items,
            emptyStateComposable = {
                AlkEmptyView(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    image = if (baseFilterListState.supplierCategoryFilter.isEmpty() && !baseFilterListState.showDeletedFilter)
                        R.drawable.empty_suppliers
                    else R.drawable.empty_filter,
                    text = if (baseFilterListState.supplierCategoryFilter.isEmpty() && !baseFilterListState.showDeletedFilter)
                        R.string.supplier_empty_list
                    else R.string.supplier_empty_list_filter
                )
            },
            rowItemComposable = { supplierModel, _ ->
                SwipeableItem(
                        leftAction = false,
                        item = {
                            AlkRowItem(
                                title = supplierModel.name ?: "",
                                topRightComposable = {
                                    supplierModel.category?.let {
                                        // The chip appears only when the supplier has a category.
                                        // A category with a null name still shows a chip, but with
                                        // empty text.
                                        LorsavexChip(
                                            text = it.name?.beautifulPrint() ?: "",
                                            backgroundColor = colorResource(id = R.color.v3_blue_02),
                                            contentColor = colorResource(id = R.color.v3_blue_09),
                                        )
                                    }
                                },
                                subitemsList = listOf({
                                    // The email row is always added, even when emailAddress is
                                    // null. The mobile entry below is added as a slot too, but its
                                    // lambda draws nothing when mobileNumber is null.
                                    AlkRowItemText(
                                        title = stringResource(id = R.string.mail),
                                        subtitle = supplierModel.emailAddress
                                    )
                                }, {supplierModel.mobileNumber?.let {
                                    // The subtitle needs both parts of the number. A dial code of
                                    // 44 and a phone number of 5550100 give "44 5550100", while a
                                    // missing phone number gives a null subtitle under the Mobile
                                    // title.
                                    AlkRowItemText(
                                        title = stringResource(id = R.string.mobile),
                                        subtitle = if (it.dialCode != null && it.phoneNumber != null) "${it.dialCode} ${it.phoneNumber}" else null
                                    )
                                }}),
                                onClick = {
                                    supplierModel.id?.let { onViewItem(it) }
                                }
                            )
                        },
                        rightView = { onChildClicked ->
                            SwipeableMultipleOptions(
                                modifier = Modifier.fillMaxHeight(),
                                onLeftIconClick = {
                                    onChildClicked()
                                    supplierModel.id?.let { onEditClicked(it) }
                                },
                                onRightIconClick = {
                                    onChildClicked()
                                    viewModel.updateDeleteDialog(show = true)
                                    viewModel.updateToDeleteId(id = supplierModel.id ?: "")
                                },
                                leftIcon = R.drawable.v3_edit_2,
                                rightIcon = R.drawable.v3_delete,
                                leftIconColor = R.color.v3_lorsavex_blue,
                                rightIconColor = R.color.v3_chip_text_urgent
                            )
                        }
                    )
            }
        )
    }
}
