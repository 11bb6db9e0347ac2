/*
 * Re-exposes a flow of paged users as a flow of paged filter options by delegating every Flow call
 * to the mapped source, so each emitted page of users arrives as a page of FilterOption.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A missing id becomes an empty string, and a null profile yields the name "null null", because
 * nullable strings concatenate as the text "null".
 */
class AuthorFilterFlow(

    private val source: Flow<PagingData<User>>

) : Flow<PagingData<FilterOption>> by source.map({ authorsPagingData ->

    val _filterOptions = authorsPagingData.map { user ->
        FilterOption(
            id = user.id ?: "",
            name = user.profile?.firstName + " " + user.profile?.lastName,
            avatar = user.profile?.avatar?.thumb
        )
    }

    _filterOptions

})
