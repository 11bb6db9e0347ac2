/*
 * Keeps the notifications screen state in one StateFlow and changes it only through update calls
 * that copy the current state. setList replaces the page, and addMoreNotifications appends a later
 * page and takes its cursor and hasMore. The two toggle methods change a timestamp on the matching
 * item and republish the list.
 */
package com.lorsavex.connect.app.v2.views.feature_notifications_tab.viewmodel

import androidx.lifecycle.ViewModel
import com.lorsavex.connect.app.core.model.UserNotification
import com.lorsavex.connect.app.v2.views.feature_notifications_tab.model.PaginatedNotifications
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class NotificationsViewModel @Inject constructor(
): ViewModel() {

    private val _notiftate = MutableStateFlow(NotificationState())
    val notifState: StateFlow<NotificationState> = _notiftate

    /**
     * Replaces items, cursor and hasMore together, so any previously appended pages are dropped.
     */
    fun setList(notifications: List<UserNotification>, cursor: String?, hasMore: Boolean) {
        _notiftate.update { state ->
            state.copy(
                paginatedNotifications = PaginatedNotifications(notifications, cursor, hasMore)
            )
        }
    }

    fun addMoreNotifications(notifications: List<UserNotification>, cursor: String?, hasMore: Boolean) {
        _notiftate.update { state ->
            state.copy(
                paginatedNotifications = state.paginatedNotifications.copy(
                    notifications = state.paginatedNotifications.notifications?.plus(notifications),
                    cursor = cursor,
                    hasMore = hasMore
                )
            )
        }
    }

    fun setIsLoading(state: Boolean) {
        _notiftate.update {
            it.copy(isLoading = state)
        }
    }

    fun updateArchived(id: String) {
        // The found item is the same object held in the list, so the toggle below changes it in
        // place.
        val itemToBeReplaced = notifState.value.paginatedNotifications.notifications?.find { it.id == id }
        // Toggle the archived timestamp
        itemToBeReplaced?.archivedAt?.let {
            itemToBeReplaced.archivedAt = null
        } ?: run {
            // Stores the time as Date.toString text; if no item has the id, nothing is changed.
            itemToBeReplaced?.archivedAt = Date().toString()
        }
        // The mutated item makes the new list equal the old one, so flipping screenRefresh keeps
        // StateFlow from skipping the equal value.
        _notiftate.update { state ->
            state.copy(
                paginatedNotifications = state.paginatedNotifications.copy(
                    notifications = state.paginatedNotifications.notifications?.map {
                        if(it.id == id) {
                            // This branch runs only for an item with this id, which find has
                            // already returned, so the value is non-null.
                            itemToBeReplaced!!
                        } else it
                    }?.toMutableList()
                ), screenRefresh = !notifState.value.screenRefresh
            )
        }
    }

    /**
     * Same toggle as updateArchived but on seenAt: a set value becomes null, and null becomes the
     * current time text.
     */
    fun updateSeenAt(id: String) {
        val itemToBeReplaced = notifState.value.paginatedNotifications.notifications?.find { it.id == id }
        // Toggle the seen timestamp
        if(itemToBeReplaced?.seenAt != null) {
            itemToBeReplaced.seenAt = null
        } else {
            itemToBeReplaced?.seenAt = Date().toString()
        }
        _notiftate.update { state ->
            state.copy(
                paginatedNotifications = state.paginatedNotifications.copy(
                    notifications = state.paginatedNotifications.notifications?.map {
                        if(it.id == id) {
                            itemToBeReplaced!!
                        } else it
                    }?.toMutableList()
                ), screenRefresh = !notifState.value.screenRefresh
            )
        }
    }
}
