/*
 * One requested leave day with its status and optional HR notes.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

import java.io.Serializable
import java.util.Date

class LeaveNodes(
    var status: String,
    var requestDay: Date,
    var notesFromHr: NotesFromHR? = null
) : Serializable
