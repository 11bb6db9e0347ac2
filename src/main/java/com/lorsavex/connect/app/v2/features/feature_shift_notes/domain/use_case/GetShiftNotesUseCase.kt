/*
 * Creates a new ShiftNoteSource bound to the repository and the given filters on each call; unlike
 * the templates use case, it returns the bare source rather than a Pager.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNotesQueryParams
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.repository.ShiftNotesRepository
import javax.inject.Inject

class GetShiftNotesUseCase @Inject constructor(
    val repository: ShiftNotesRepository
) {
    operator fun invoke(
        filters: ShiftNotesQueryParams
    ) : ShiftNoteSource {
        return ShiftNoteSource(repository, filters)
    }
}
