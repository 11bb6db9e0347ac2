/*
 * Holds the colleague picker's loading flags, the loaded users and the selected user ids;
 * getUpdatedColleagues copies that selection onto each loaded user.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.viewmodel

import androidx.compose.runtime.mutableStateListOf
import com.lorsavex.connect.app.core.session.app.domain.model.User

data class ColleaguesState(
    val loading: Boolean = false,
    val newLoading: Boolean = false,
    val firstTime: Boolean = true,
    val refresh: Boolean = false,
    val users: MutableList<User> = mutableStateListOf(),
    val selectedUsers: MutableList<String> = mutableListOf(),
    val newModelUserList: MutableList<User> = mutableListOf()
) {
    /**
     * Skips any user whose id is already loaded, so loading the same page twice adds no
     * duplicates.
     */
    fun addUsers(newUsers: List<User>) {
        for (newUser in newUsers) {
            if (users.none { it.id == newUser.id }) users.add(newUser)
        }
    }

    /**
     * Null ids are ignored, and an id is stored at most once.
     */
    fun addSelectedUser(id: String?) {
        if(id==null) return
        if(!selectedUsers.contains(id)) selectedUsers.add(id)
    }

    fun removeSelectedUser(id: String?) {
        if(id==null) return
        if(selectedUsers.contains(id)) selectedUsers.remove(id)
    }

    /**
     * Sets the flag on the stored User objects themselves and returns them in load order.
     */
    fun getUpdatedColleagues(): List<User> {
        return users.map { user ->
            user.selected = selectedUsers.contains(user.id)
            user
        }
    }
}
