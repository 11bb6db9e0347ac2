/*
 * Collects pages of users and forwards each page downstream after mapping every user to a
 * FilterOption through AuthorFilterOptionMapper, so it can sit between a user-page flow and a
 * filter-option collector.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import kotlinx.coroutines.flow.FlowCollector

@Suppress("LocalVariableName")
private class AuthorFilterMappingCollector(
    private val downstream: FlowCollector<PagingData<FilterOption>>
) : FlowCollector<PagingData<User>> {

    override suspend fun emit(authorsPagingData: PagingData<User>) {
        // A new mapper is created for each emitted page; the mapper keeps no state between calls.
        val _filterOptions = authorsPagingData.map(AuthorFilterOptionMapper())
        downstream.emit(_filterOptions)
    }
}
