/*
 * Shows a modal for picking one user as a filter. It loads users once through its view model and
 * labels each one. It then hands them to a generic single-option filter. A confirmed choice is
 * stored in the view model and passed to the caller as a new FilterOption.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.user.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkModalSingleOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.presentation.user.viewmodel.AlkModalUserFilterViewModel

import java.util.LinkedHashMap

@Composable
fun AlkModalUserFilter(
    selectedUserId: String? = null,
    onFilterApplied: (FilterOption) -> Unit,
    closeSheet: () -> Unit,
    viewModel: AlkModalUserFilterViewModel = hiltViewModel()
) {
    val userState = viewModel.userFilterState.collectAsStateWithLifecycle()
    // The Unit key runs this only on first composition, so users are fetched once per showing,
    // with selectedUserId passed along.
    LaunchedEffect(Unit) {
        viewModel.fetchUsers(selectedUserId)
    }
    // Each user is shown by its full name
    val optionsList = LinkedHashMap<FilterOption, String>()
    // A null users list leaves the map empty, and LinkedHashMap keeps the list order.
    userState.value.users?.forEach { item ->
        optionsList[item] = "${item.name} ${item.lastName}"
    }
    AlkModalSingleOptionFilter(
        filterTitle = stringResource(id = R.string.user),
        filterOptions = optionsList,
        defaultFilterOptionSelected = userState.value.selectedUser,
        onFilterApplied = { item ->
            if (item != null) {
                // A null result applies nothing; otherwise the choice is stored before the caller
                // is told.
                viewModel.setSelectedUser(item)
                // Only id, name, lastName and subTitle are copied into the new object.
                val filterOption = FilterOption(
                    id = item.id,
                    name = item.name,
                    lastName = item.lastName,
                    subTitle = item.subTitle
                )
                onFilterApplied(filterOption)
            }
        },
        closeSheet = {
            closeSheet()
        }
    )
}
