package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.compose.CheckinItem
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

/**
 * Paginated check-ins list. Each row and the empty action open other screens through the
 * fragment's manager.
 */
class CheckinsListContent(
    private val checkinsStates: State<CheckinsState>,
    private val fragment: CheckinsFragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The checkins list must be non-null before this runs, or the !! throws. While isLoading is
        // set (the first page or a next one loading) the list shows a spinner in place of its rows
        // and calls no end-of-list callback. getMoreCheckins is skipped while isLoadingMore is set,
        // and once no page is left: past the last page the cursor starts again from the first.
        AlkPaginatedList(
            items = checkinsStates.value.checkins.checkins!!,
            itemContent = {
                CheckinItem(
                    checkin = it,
                    checkinFilter = checkinsStates.value.checkinsFilter,
                    model = fragment.viewModel,
                    manager = fragment.fragmentManager,
                    activity = fragment.requireActivity()
                )
            },
            hasNextPage = mutableStateOf(checkinsStates.value.checkins.hasMore),
            isLoadingFromState = checkinsStates.value.isLoading,
            onReachEndOfList = {
                if (!checkinsStates.value.isLoadingMore && checkinsStates.value.checkins.hasMore)
                    fragment.viewModel.getMoreCheckins()
            },
            onItemTap = {
                fragment.viewModel.setSelectedCheckin(it)
                val nextFragment = CheckinsDetailFragment.newInstance()
                val transaction = fragment.fragmentManager?.beginTransaction()
                transaction!!.replace(R.id.main_content, nextFragment, CheckinsDetailFragment.TAG)
                transaction.addToBackStack(null)
                transaction.commit()
            }
        )
    }
}
