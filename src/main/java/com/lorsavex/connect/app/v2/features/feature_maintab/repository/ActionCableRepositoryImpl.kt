/*
 * Supplies clock-status updates by narrowing the socket client's shared message flow to
 * MyClockStatus values and dropping every other message type.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.repository

import com.lorsavex.connect.app.network.websocket.SocketClient
import com.lorsavex.connect.app.v2.sockets.MyClockStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

class ActionCableRepositoryImpl : ActionCableRepository {
    override val liveClockStatus: Flow<MyClockStatus>
        get() = SocketClient.actionCableMessageFlow.filterIsInstance<MyClockStatus>()
}
