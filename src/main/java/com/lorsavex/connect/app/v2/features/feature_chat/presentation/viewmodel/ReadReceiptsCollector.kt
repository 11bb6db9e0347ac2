/*
 * Pushes each emitted page of read receipts straight into the chat view model's read-receipt
 * state.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import androidx.paging.PagingData
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.ReadReceipt
import kotlinx.coroutines.flow.FlowCollector

private class ReadReceiptsCollector(private val viewModel: ChatViewModel) : FlowCollector<PagingData<ReadReceipt>> {
    override suspend fun emit(value: PagingData<ReadReceipt>) {
        // Each emission replaces the previous value; nothing is merged.
        viewModel._readReceipts.value = value
    }
}
