/*
 * Wraps a paged rooms flow as a cold flow. Each collect starts collecting the source and sends
 * every emitted PagingData through RoomsFlowMapCollector, which maps the rooms before passing them
 * on.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import androidx.paging.PagingData

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RoomsFlowMap(
    private val rooms: Flow<PagingData<RoomChecklist>>
) : Flow<PagingData<RoomChecklist>> {
    override suspend fun collect(collector: FlowCollector<PagingData<RoomChecklist>>) {
        rooms.collect(RoomsFlowMapCollector(collector))
    }
}
