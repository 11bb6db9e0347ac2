/*
 * Wraps an upstream flow so each collection passes only Poll values to the collector, through
 * PollFilterCollector.
 */
package com.lorsavex.connect.app.v2.features.feature_news.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PollFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PollFilterCollector<Any?>(collector))
    }
}
