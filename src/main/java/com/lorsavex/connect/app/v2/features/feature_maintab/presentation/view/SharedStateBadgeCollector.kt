/*
 * Forwards the unread room count of each emitted shared state to the activity's chat badge,
 * keeping the badge in step with the collected flow.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import com.lorsavex.connect.app.core.application.SharedState
import kotlinx.coroutines.flow.FlowCollector

internal class SharedStateBadgeCollector(private val activity: MainTabActivity) : FlowCollector<SharedState> {
    override suspend fun emit(state: SharedState) {
      activity.setChatBadge(state.unreadRoomCount)
    }
}
