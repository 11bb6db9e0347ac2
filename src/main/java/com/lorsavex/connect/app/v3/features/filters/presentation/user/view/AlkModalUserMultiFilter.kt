/*
 * Shows a paginated, searchable multi-select list of users in a modal. Selections come in through
 * selectedUsers, and on apply they go to the view model and then back to the caller.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.user.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedMultiOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.core.ui.compose.filter.paginable.ModalItemType
import com.lorsavex.connect.app.v3.features.filters.presentation.user.viewmodel.AlkModalUserMultiFilterViewModel

@Composable
fun AlkModalUserMultiFilter(
    label: String? = stringResource(R.string.user),
    selectedUsers: List<FilterOption> = emptyList(),
    onFilterApplied: (List<FilterOption>) -> Unit,
    closeSheet: () -> Unit,
    viewModel: AlkModalUserMultiFilterViewModel = hiltViewModel()
) {
    // Keyed on Unit, this seeds the view model only when the composable first enters composition,
    // so later changes to selectedUsers do not re-seed it.
    LaunchedEffect(Unit) {
        viewModel.setInitialSelectedList(selectedUsers)
    }

    // Duplicate options collapse here, so the modal sees each selected user once.
    val selectedUserFilters = selectedUsers.toSet()
    val userDataFlow = viewModel.userFlow.collectAsLazyPagingItems()

    AlkModalPaginatedMultiOptionFilter(
        currentSelectedItems = selectedUserFilters,
        items = userDataFlow,
        itemType = ModalItemType.USER,
        filterTitle = label.orEmpty(),
        onFilterApplied = {
            viewModel.updateUserListFilterState(it)
            onFilterApplied(it)
        },
        onSearchKeywordChanged = {
            viewModel.updateUserFilterKeyword(it)
        },
        closeSheet = { closeSheet() }
    )
}
