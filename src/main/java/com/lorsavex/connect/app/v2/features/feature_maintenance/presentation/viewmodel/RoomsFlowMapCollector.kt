/*
 * Forwards each PagingData from the source flow to the downstream collector after mapping every
 * room through copyRoomChecklist. Each emit suspends until the downstream collector accepts the
 * mapped value.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist

import kotlinx.coroutines.flow.FlowCollector

internal class RoomsFlowMapCollector(
    private val collector: FlowCollector<PagingData<RoomChecklist>>
) : FlowCollector<PagingData<RoomChecklist>> {
    override suspend fun emit(value: PagingData<RoomChecklist>) {
        collector.emit(value.map(::copyRoomChecklist))
    }
}
