/*
 * Gives the shared filtering base its paging source of shift note templates, filtered only by the
 * inherited search keyword.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel

import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilterSource
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilteringUseCases
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FilteringTemplateViewModel @Inject constructor(
    private val filteringUseCases: FilteringUseCases
): FilteringViewModel<ShiftNoteTemplate>() {

    /**
     * The keyword is read each time this is called, so the source reflects the current search
     * text.
     */
    override fun getPagerSource(): FilterSource<ShiftNoteTemplate> =
        filteringUseCases.templateFilters(keyword)

}
