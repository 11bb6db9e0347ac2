/*
 * Fetches the next page of notifications using the fragment's current filters and the state's
 * cursor.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.views.feature_notifications_tab.viewmodel.NotificationState

class NotificationsPaginationAction(
    private val fragment: NotificationsFragment,
    private val state: State<NotificationState>
): () -> Unit {

    override fun invoke() {
        // firstTime works as a one-shot guard. A request sets it, so the next call falls to the
        // else branch and clears it. Calls therefore alternate between requesting and resetting.
        if(state.value.paginatedNotifications.hasMore &&
            !state.value.isLoading && !fragment.firstTime){
            fragment.firstTime = true
            fragment.presenter!!.getMoreNotifications(
                fragment.getBooleanReadStatusFilter(),
                fragment.getBooleanArchiveStatusFilter(),
                fragment.searchText.value,
                fragment.typeStatus.value,
                state.value.paginatedNotifications.cursor
            )
        }else{
            fragment.firstTime = false
        }
    }
}
