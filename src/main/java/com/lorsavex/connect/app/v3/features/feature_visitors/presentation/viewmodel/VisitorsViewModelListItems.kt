/*
 * Builds the paged visitor list for the view model. Each source emission and each
 * baseFilterListState value starts a fresh query through getVisitorsListUseCase. Rows whose ids
 * appear in deletedList are left out of every page.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter

import com.lorsavex.connect.app.v3.features.feature_visitors.domain.model.VisitorModel

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

// Every emission of the source restarts loading of the filtered visitor list
@OptIn(ExperimentalCoroutinesApi::class)
internal fun VisitorsViewModel.buildListItems(source: Flow<Int>): Flow<PagingData<VisitorModel>> {
  return source.flatMapLatest {
    baseFilterListState.flatMapLatest { state ->
      flow {
        // coroutineScope ties the page cache and stateIn to this flow's collection, so when
        // flatMapLatest cancels it for a new filter, the old cache is dropped too.
        coroutineScope {
          emitAll(getVisitorsListUseCase.execute(state)
            .cachedIn(this)
            .combine(deletedList) { data, list ->
              data.filter { it.id !in list }
            }
            .stateIn(this))
        }
      }
    }
  }
}
