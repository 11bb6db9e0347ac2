/*
 * Carries an optional decline message, null unless set.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model

data class NotesFromHr (
    var declineMsg: String? = null
)
