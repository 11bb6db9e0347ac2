/*
 * Maps a CommonStructure to a FilterOption as a suspend mapping function, keeping the raw name as
 * the option id and using its beautifulPrint form as the displayed label.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal class CommonStructureFilterOptionMapper : suspend (CommonStructure) -> FilterOption {

    override suspend fun invoke(commonStructure: CommonStructure): FilterOption {
        return FilterOption(
            id = commonStructure.name,
            name = commonStructure.name.beautifulPrint()
        )
    }
}
