/*
 * Wraps an HR decline message, which defaults to an empty string.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

import java.io.Serializable

data class NotesFromHR(
    var declineMsg: String = ""
) : Serializable
