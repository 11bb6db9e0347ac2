/*
 * Builds a Paging 3 Pager for shift-note templates that requests 20 items per page.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.repository.ShiftNotesRepository
import javax.inject.Inject

class GetShiftNotesTemplatesUseCase @Inject constructor(
    val repository: ShiftNotesRepository
) {
    operator fun invoke() : Pager<Int, ShiftNoteTemplate> {
        return Pager(
            config = PagingConfig(pageSize = 20)
        ) {
            // Paging needs a fresh source on every invalidation, so the factory builds a new
            // TemplatesSource each time over the same repository.
            TemplatesSource(repository)
        }
    }
}
