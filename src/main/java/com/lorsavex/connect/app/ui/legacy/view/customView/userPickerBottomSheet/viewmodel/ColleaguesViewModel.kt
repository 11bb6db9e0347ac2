/*
 * Loads colleagues page by page through the use case, keeping a cursor and a more-results flag
 * between calls, and appends each page to the list held in the LiveData state. A search resets the
 * cursor, the flag and the list, then loads from the first page. Selection is kept both as a list
 * of user ids in the state and as the selected flag on each User, and loaded pages are marked
 * against those ids.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.viewmodel

import android.os.Handler
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.model.ColleaguesPagedResponse
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.use_case.ColleaguesUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ColleaguesViewModel @Inject constructor(
    private val colleaguesUseCases: ColleaguesUseCases
): ViewModel() {

    /**
     * Only the latest load is kept, so starting a new one cancels the one before it.
     */
    private var getUsersJob : Job? = null

    private val _usersState = MutableLiveData(ColleaguesState())
    val colleaguesState : LiveData<ColleaguesState> = _usersState

    /**
     * Empty means the first page; each successful response moves it forward.
     */
    private var cursor : String = ""
    /**
     * Compose state that turns false once a response reports no more pages, which stops further
     * loads.
     */
    var hasMoreResults: MutableState<Boolean> = mutableStateOf(true)

    companion object {
        private const val PAGE_SIZE = 15
    }

    init {
        loadUsers()
    }

    private fun resetPagination(){
        cursor = ""
        hasMoreResults.value = true
        // Empties the list in place without posting a new state value.
        _usersState.value?.users?.clear()
    }

    fun loadUsers(query : String = ""){
        // After the last page, calls are ignored until resetPagination sets the flag back to true.
        if(!hasMoreResults.value) return

        // Loading is cleared on both Error and Success.
        _usersState.value = colleaguesState.value?.copy(loading = true)

        getUsersJob?.cancel()

        getUsersJob = viewModelScope.launch {

            // An empty cursor or query goes as none: the first page, the unfiltered list.
            when(val colleaguesProcess =  colleaguesUseCases.getColleagues(cursor.ifEmpty { null },PAGE_SIZE,query.ifEmpty { null })){
                is Resource.Error -> _usersState.value = colleaguesState.value?.copy(loading = false)
                is Resource.Success -> {
                    //Check if some user is previously selected on the list
                    _usersState.value?.selectedUsers?.forEach{userId ->
                        colleaguesProcess.data!!.users!!.find { it?.id == userId }?.let{ user ->
                            user.selected = true
                        }
                    }
                    // Appends to the existing list, so earlier pages stay; users were marked
                    // selected just above, before they are added.
                    _usersState.value?.addUsers(colleaguesProcess.data!!.users ?: emptyList())

                    // A null cursor becomes empty, so the next call sends none and asks for the
                    // first page.
                    cursor = colleaguesProcess.data!!.cursor ?: ""
                    hasMoreResults.value = colleaguesProcess.data!!.hasMore
                    _usersState.value = colleaguesState.value?.copy(loading = false)
                }
            }
        }
    }

    fun searchUsers(query: String){
        // Without this reset, a finished earlier query would block the load and old results would
        // stay in the list.
        resetPagination()
        loadUsers(query)
    }

    fun setSelectedColleagues(usersIds : List<String>){
        _usersState.value = _usersState.value?.copy(selectedUsers =  usersIds.toMutableList())
    }

    fun setSelectedIntoList(userList : List<User>? = listOf()){
        // Mutates the given users before appending them.
        userList?.forEach { it.selected = true }
        _usersState.value?.addUsers(userList ?: listOf())
    }

    fun setSelectedUsers(users : List<String>){
        _usersState.value = _usersState.value?.copy(selectedUsers = users.toMutableList())
    }

    fun updateUserSelected(user: User){
        val index = _usersState.value?.users?.indexOf(user)
        if (index != -1) {
            _usersState.value?.users!![index!!].selected = !_usersState.value?.users!![index].selected
        }
    }

    fun updateUserSelection(user: User){

        if (user.selected){
            _usersState.value?.addSelectedUser(user.id)
        }
        else{
            _usersState.value?.removeSelectedUser(user.id)
        }

        val list = _usersState.value?.users?.toList()
        _usersState.value?.users?.clear()

        // Refills the same users in the same order 20 ms later, on the calling thread's looper.
        Handler().postDelayed({
            _usersState.value?.addUsers(list ?: listOf())
        },20)
    }

}
