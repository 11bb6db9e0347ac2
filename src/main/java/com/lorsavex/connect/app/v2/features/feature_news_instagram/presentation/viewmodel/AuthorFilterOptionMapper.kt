/*
 * Turns a User into a FilterOption as a suspend function value, usable with PagingData.map; a
 * missing id becomes empty, and absent name parts appear as the text "null".
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal class AuthorFilterOptionMapper : suspend (User) -> FilterOption {

    override suspend fun invoke(user: User): FilterOption {
        return FilterOption(
            id = user.id ?: "",
            name = user.profile?.firstName + " " + user.profile?.lastName,
            avatar = user.profile?.avatar?.thumb
        )
    }
}
