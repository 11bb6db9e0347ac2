/*
 * Declares the suspending shift-notes operations that the use cases delegate to. Every method
 * wraps its outcome in Resource, and the two list reads return PaginatedQueryResult pages.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.PaginatedQueryResult
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNotesQueryParams

interface ShiftNotesRepository {
    /**
     * All filters travel in one ShiftNotesQueryParams, which GetShiftNotesUseCase hands to
     * ShiftNoteSource along with this repository.
     */
    suspend fun getShiftNotes(shiftNotesParams: ShiftNotesQueryParams): Resource<PaginatedQueryResult<ShiftNote>>
    suspend fun getShiftNoteById(shiftNoteId: String): Resource<ShiftNote>
    suspend fun createShiftNote(shiftNote: ShiftNote): Resource<Unit>
    suspend fun updateShiftNote(shiftNote: ShiftNote): Resource<Unit>
    /**
     * Deletes by id alone; DeleteShiftNoteUseCase pulls that id from a full ShiftNote.
     */
    suspend fun deleteShiftNote(id: String): Resource<Unit>
    suspend fun getShiftNotesTemplates(after: String?): Resource<PaginatedQueryResult<ShiftNoteTemplate>>
}
