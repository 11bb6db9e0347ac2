/*
 * Converts a Tag into a FilterOption, keeping its name and color.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

/**
 * A null tag id becomes an empty string.
 */
internal suspend fun tagToFilterOption(tag: Tag) = FilterOption(
    id = tag.id.orEmpty(),
    name = tag.name,
    color = tag.color
)
