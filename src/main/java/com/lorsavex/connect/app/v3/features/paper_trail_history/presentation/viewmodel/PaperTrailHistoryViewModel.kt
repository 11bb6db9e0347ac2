/*
 * Holds the record type in a state flow that starts as null. items drops the null, switches to the
 * use case's paging flow for each type that is set, and caches the pages in viewModelScope. A
 * collector that returns after recomposition or a configuration change reuses the loaded pages
 * instead of fetching again.
 */
package com.lorsavex.connect.app.v3.features.paper_trail_history.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model.PaperTrailHistoryModelType
import com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model.PapertrailHistoryModel
import com.lorsavex.connect.app.v3.features.paper_trail_history.domain.usecase.GetPaperTrailHistoryUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Pages the change history of the record that AlkPaperTrailHistoryView names; nothing is fetched
 * until a record type is set.
 */
@HiltViewModel
class PaperTrailHistoryViewModel @Inject constructor(
    private val getPaperTrailHistoryUseCase: GetPaperTrailHistoryUseCase
) : ViewModel() {

    /**
     * MutableStateFlow ignores a value equal to the current one. Setting the same type again
     * therefore does not restart paging.
     */
    private val paperTrailHistoryModelType = MutableStateFlow<PaperTrailHistoryModelType?>(null)

    /**
     * flatMapLatest cancels the previous type's paging when a new type arrives, so pages from two
     * records never interleave.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val items: Flow<PagingData<PapertrailHistoryModel>> = paperTrailHistoryModelType
        .filterNotNull()
        .flatMapLatest { getPaperTrailHistoryUseCase.execute(it) }
        .cachedIn(viewModelScope)

    /**
     * This can be called before or after items is collected. A collector simply waits until the
     * first type is set.
     */
    fun setPaperTrailHistoryModelType(type: PaperTrailHistoryModelType) {
        paperTrailHistoryModelType.value = type
    }
}
