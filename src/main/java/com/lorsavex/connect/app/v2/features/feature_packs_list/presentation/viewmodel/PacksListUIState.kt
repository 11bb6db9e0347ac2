/*
 * Holds one immutable snapshot of the packs list screen: the loaded forms, plus the filter
 * selections, which start as null or an empty keyword.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel

import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.DynamicForm
import java.util.Calendar
import java.util.Date

/**
 * The default date range is computed only when an instance is built without that argument, from
 * six months before now to six months after; built on 15 March, it runs from 15 September of last
 * year to 15 September of this year.
 */
data class PacksListUIState(
        val packsList: List<DynamicForm> = emptyList(),
        val filterPackStatus: CommonStructure? = null,
        val filterPackCategory: CommonStructure? = null,
        val filterPackFeedback: CommonStructure? = null,
        val filterPackCheckinStatus: CommonStructure? = null,
        val filterPackKeyword: String = "",
        val filterPackDate: Pair<Date?, Date?> = Pair(Calendar.getInstance().apply { add(Calendar.MONTH, -6) }.time, Calendar.getInstance().apply { add(Calendar.MONTH, 6) }.time)
)
