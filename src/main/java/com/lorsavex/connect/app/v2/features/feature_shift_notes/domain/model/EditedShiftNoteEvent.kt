/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model

class EditedShiftNoteEvent
