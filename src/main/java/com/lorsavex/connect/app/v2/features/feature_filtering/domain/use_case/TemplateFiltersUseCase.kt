/*
 * Wraps the repository's shift note template lookup in a FilterSource, binding the keyword when
 * invoked so that later calls supply only the key.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_filtering.domain.repository.FilteringRepository
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate
import javax.inject.Inject

class TemplateFiltersUseCase @Inject constructor(val repository: FilteringRepository) {
    /**
     * A null keyword is passed through to the repository unchanged.
     */
    operator fun invoke(keyword: String?): FilterSource<ShiftNoteTemplate> {
        return FilterSource { key -> repository.getShiftNotesTemplates(key, keyword) }
    }
}
