/*
 * Wraps a downstream collector and forwards only values that are Poll instances, silently dropping
 * every other emitted value.
 */
package com.lorsavex.connect.app.v2.features.feature_news.data.repository

import com.lorsavex.connect.app.v2.models.comms.Poll
import kotlinx.coroutines.flow.FlowCollector

class PollFilterCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Poll) {
            downstream.emit(value) // Emite solo los eventos de tipo Poll
        }
    }
}
