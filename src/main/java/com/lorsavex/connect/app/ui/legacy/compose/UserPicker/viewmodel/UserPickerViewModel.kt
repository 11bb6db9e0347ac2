/*
 * Holds a paged, searchable list of colleagues for a user picker and the selected flags on it.
 * Construction loads the first page; search clears the cursor and loads a replacement list, and a
 * load-more call appends the page after the cursor kept from the last success. Each request takes
 * a new requestId, so only the newest response writes state, cursor or hasMoreResults. Selection
 * is applied afterwards by matching users on id.
 */
package com.lorsavex.connect.app.ui.legacy.compose.UserPicker.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.use_case.ColleaguesUseCases
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.viewmodel.ColleaguesState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UserPickerViewModel @Inject constructor(
    private val colleaguesUseCases: ColleaguesUseCases
) : ViewModel() {

    private val _usersState = MutableStateFlow(ColleaguesState())
    val colleaguesState: StateFlow<ColleaguesState> = _usersState
    /**
     * Empty means no page has been fetched yet, so the request starts from the first page; only a
     * successful response or search changes it.
     */
    private var cursor = ""
    private var requestId = 0
    /**
     * Starts true and then mirrors the last successful response's hasMore, which becomes false
     * when the response lacks it.
     */
    var hasMoreResults: MutableState<Boolean> = mutableStateOf(true)

    init {
        loadUsersNewList("", false)
    }

    fun changeFirstTime(value: Boolean) {
        _usersState.value = _usersState.value.copy(
            firstTime = value
        )
    }

    fun loadUsersNewList(query: String = "", isLoadMore: Boolean? = false) {
        // A fresh list sets refresh to true and a load-more sets it to false; either way firstTime
        // is set to true again.
        _usersState.value = _usersState.value.copy(
            refresh = isLoadMore != true,
            firstTime = true
        )

        // For example, if search "a" takes id 1 and search "ab" takes id 2, a late reply to "a"
        // finds 1 ≠ 2 and is dropped.
        val currentRequest = ++requestId
        viewModelScope.launch {
            // The cursor is read when the request starts. An empty cursor goes as none and asks for
            // the first page of results; an empty query goes as none too, for the unfiltered list.
            val result = colleaguesUseCases.getColleagues.invoke(cursor.ifEmpty { null }, PAGE_SIZE, query.ifEmpty { null })
            // Only the most recently started request may update the state.
            if (currentRequest != requestId) return@launch
            when (result) {
                is Resource.Error -> {
                    // On error only the refresh flag is cleared; the list, cursor and
                    // hasMoreResults stay as they were.
                    _usersState.value = _usersState.value.copy(
                        refresh = false
                    )
                }

                is Resource.Success -> {
                    // With 15 users loaded, a load-more page of 15 gives 30; otherwise the page
                    // replaces the list.
                    val users = if (isLoadMore!!) {
                        val mutableList = _usersState.value.newModelUserList.toMutableList()
                        val newUserList = result.data!!.users ?: mutableListOf()
                        mutableList.addAll(newUserList)

                         mutableList
                    } else {
                        result.data!!.users?.toMutableList() ?: mutableListOf()
                    }

                    _usersState.value = _usersState.value.copy(
                        refresh = false,
                        newModelUserList = users
                    )

                    cursor = result.data?.cursor ?: ""
                    hasMoreResults.value = result.data?.hasMore ?: false
                }

                else -> {}
            }
        }
    }

    fun markSelectedOnNewList(usersSelected: List<User>) {
        // The list is a new list, but it holds the same User objects, so the selected flags below
        // change those shared objects in place.
        val mutableList = _usersState.value.newModelUserList.toMutableList()
        // Users that should be deselected
        val teamsToUnselect = mutableList.filter { it.selected }
            .filter { teamA -> usersSelected.none { teamB -> teamB.id == teamA.id } }

        teamsToUnselect.forEach { teamToUnselect ->
            val teamToUpdateIndex =
                mutableList.firstOrNull { it.id == teamToUnselect.id }
            teamToUpdateIndex?.selected = false
        }

        // Users to be selected
        usersSelected.forEach { teamSelected ->
            // Selected users missing from the loaded list are added to it
            if (mutableList.none { it.id == teamSelected.id }) mutableList.add(teamSelected)

            val teamToUpdateIndex =
                mutableList.firstOrNull { it.id == teamSelected.id }
            teamToUpdateIndex?.selected = true
        }

        _usersState.value = _usersState.value.copy(
            newModelUserList = mutableList.toMutableList()
        )
    }

    /**
     * The cursor is cleared first so the query fetches its first page instead of continuing the
     * previous list's paging.
     */
    fun search(query: String = ""){
        cursor = ""
        loadUsersNewList(query, false)
    }

    companion object {
        private const val PAGE_SIZE = 15
    }
}
