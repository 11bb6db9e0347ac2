/*
 * Shows a searchable, paginated list of users to pick from, fed by UserPickerViewModel. It
 * collects the view model's colleagues state and asks the view model to mark users already in the
 * caller's selected list. It then draws a top bar, a search field and the list, with selected
 * users sorted first. Reaching the end of the list asks the view model for the next page, and taps
 * on a user go straight to onUsersSelected.
 */
package com.lorsavex.connect.app.ui.legacy.compose.UserPicker

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.ui.legacy.compose.AlkSearch
import com.lorsavex.connect.app.ui.legacy.compose.FilterModalTopBar
import com.lorsavex.connect.app.ui.legacy.compose.UserPicker.viewmodel.UserPickerViewModel
import kotlinx.coroutines.Job

/**
 * The composable only reads selectedUsersObject and passes it to markSelectedOnNewList; changes to
 * the selection are left to the caller through onUsersSelected.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun UserPicker(
    selectedUsersObject: MutableList<User>,
    filterSelf: Boolean = false,
    viewModel: UserPickerViewModel,
    onUsersSelected: (User) -> Unit,
    closeSheet: () -> Job
) {
    // collectAsState recomposes this function on each emission of colleaguesState, so the checks
    // below run again with every new state.
    val state = viewModel.colleaguesState.collectAsState()

    var searchText by remember { mutableStateOf("") }

    // Marking is requested only while no refresh is running and the list is non-empty; being in
    // the composition body, it repeats on every recomposition that meets both conditions.
    if (!state.value.refresh) {
        if (state.value.newModelUserList.isNotEmpty()) {
            viewModel.markSelectedOnNewList(selectedUsersObject)
        }
    }

    Column(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        FilterModalTopBar(stringResource(id = R.string.assignees), closeSheet)

        AlkSearch(
            searchText = searchText,
            onSeachChanged = {
                searchText = it
                viewModel.search(it)
            }) {
            // The clear action empties the field and reruns the search with an empty query, so the
            // list goes back to unfiltered results.
            searchText = ""
            viewModel.search("")
        }

            Box(modifier = Modifier.weight(1f)) {
                // Selected users first; optionally hide the current user
                val newList = if (filterSelf) {
                    // sortedBy on !selected puts false before true and keeps the order among
                    // equals, so [A, B selected, C] becomes [B, A, C].
                    state.value.newModelUserList.filter { it.id != UserSession.currentUser.id }
                        .sortedBy { !it.selected }
                } else {
                    state.value.newModelUserList.sortedBy { !it.selected }
                }
                AlkPaginatedList(
                    items = newList,
                    itemContent = { user -> UserItem(user = user, refresh = state.value.refresh,) },
                    hasNextPage = viewModel.hasMoreResults,
                    isLoadingFromState = state.value.refresh,
                    onReachEndOfList = {
                        var loadingMore: Boolean =
                            if (!state.value.refresh && viewModel.hasMoreResults.value && !state.value.firstTime) {
                                // A page is loaded only when no refresh runs, more results remain
                                // and firstTime is false; the current search text keeps the new
                                // page in step with the query.
                                viewModel.loadUsersNewList(
                                    query = searchText,
                                    isLoadMore = true
                                )
                                // The flag records whether a page was requested and is handed to
                                // changeFirstTime below.
                                true
                            } else {
                                false
                            }
                        viewModel.changeFirstTime(loadingMore)
                    },
                    onItemTap = onUsersSelected,
                    onRefresh = {
                        viewModel.search(searchText)
                    }
                )
            }
        Spacer(Modifier.height(8.dp))
    }

}
