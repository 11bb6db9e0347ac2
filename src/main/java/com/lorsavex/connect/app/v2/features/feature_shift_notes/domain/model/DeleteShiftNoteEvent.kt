package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model

/**
 * Stateless marker class with no fields; its type is its only information.
 */
class DeleteShiftNoteEvent
