/*
 * Loads people through the use case on a coroutine and turns each one into a FilterOption for a
 * modal filter. The option list and the current pick live together in one StateFlow. fetchUsers
 * fills the list and resolves a selection from an ID, and setSelectedUser later overrides that
 * pick directly. A failed load leaves the state unchanged.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.user.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.GetPeopleUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AlkModalUserFilterViewModel @Inject constructor(
    private val getUsersUseCase: GetPeopleUseCase
) : ViewModel() {

    /**
     * Private mutable source; the UI reads only the read-only view below.
     */
    private val _userFilterState = MutableStateFlow(AlkModalUserFilterState())
    val userFilterState: StateFlow<AlkModalUserFilterState> = _userFilterState

    fun fetchUsers(id: String? = null) {
        viewModelScope.launch {
            // Runs on viewModelScope, so the request is dropped when the ViewModel is cleared.
            when (val result = getUsersUseCase.invoke()) {
                is Resource.Success -> {
                    val usersData = result.data
                    // A null payload gives an empty list, so there are no options and no
                    // selection.
                    val users = usersData ?: emptyList()
                    // Give every user a profile and a hotel so the options can be built
                    val finalUsers: MutableList<User> = users.map { user ->
                        user.profile = user.profile ?: Profile()
                        // The same User objects are changed in place, so the option mapping below,
                        // which reads usersData, also sees the filled-in profile and hotel.
                        user.hotel = user.hotel ?: Hotel("", "")
                        user
                    }.toMutableList()

                    // Two separate updates, so collectors can see the new list before the
                    // selection is set.
                    _userFilterState.update {
                        it.copy(
                            users = usersData?.map { user ->
                                FilterOption(
                                    id = user.id ?: "",
                                    name = user.profile?.firstName ?: "",
                                    lastName = user.profile?.lastName,
                                    subTitle = user.hotel?.name,
                                    avatar = user.profile?.avatar?.thumb
                                )
                            }?: emptyList()
                        )
                    }
                    // Select the user matching the given ID
                    _userFilterState.update {
                        // Matches by exact ID. With id null, the first user whose id is also null
                        // is picked, and no match sets the selection to null.
                        it.copy(
                            selectedUser = finalUsers.find { user ->
                                user.id == id
                            }?.let { user ->
                                FilterOption(
                                    id = user.id ?: "",
                                    name = user.profile?.firstName ?: "",
                                    lastName = user.profile?.lastName,
                                    subTitle = user.hotel?.name,
                                    avatar = user.profile?.avatar?.thumb
                                )
                            }
                        )
                    }
                }

                is Resource.Error -> {
                }

            }
        }
    }

    /**
     * Replaces only the selection and keeps the loaded list; null clears it.
     */
    fun setSelectedUser(user: FilterOption?) {
        _userFilterState.update {
            it.copy(
                selectedUser = user
            )
        }
    }
}
