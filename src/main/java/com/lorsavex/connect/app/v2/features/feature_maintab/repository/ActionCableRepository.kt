/*
 * Declares a stream of live clock-status updates for callers, leaving the source to
 * implementations.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.repository

import com.lorsavex.connect.app.v2.sockets.MyClockStatus

import kotlinx.coroutines.flow.Flow

interface ActionCableRepository {
    val liveClockStatus: Flow<MyClockStatus>
}
