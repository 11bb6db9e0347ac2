/*
 * Follows the same path as the categories mapper, but for reasons: it fetches pages by keyword,
 * maps them, caches them in viewModelScope and emits them all into the caller's collector.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ReasonsFlatMapper(private val viewModel: HousekeepingViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, keyword: String) {
        val data = viewModel.getReasonsUseCase.execute(keyword)
            .reasonsMappedFlow()
            .cachedIn(viewModel.viewModelScope)
        collector.emitAll(data)
    }
}
