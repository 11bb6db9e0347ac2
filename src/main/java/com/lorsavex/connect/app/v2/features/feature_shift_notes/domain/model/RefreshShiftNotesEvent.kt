/*
 * Carries no data, so only its type distinguishes it.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model

class RefreshShiftNotesEvent
