/*
 * Contract for receiving the filter option a user picks in a tag sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

interface BottomSheetTagListener {
    fun onTagSelected(tag: FilterOption)
}
