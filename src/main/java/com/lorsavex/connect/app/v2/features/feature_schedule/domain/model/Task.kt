/*
 * Holds a task's id, name and completion state, all mutable and nullable, with non-null defaults.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

import java.io.Serializable

data class Task(
    var id : String? = "",
    var name : String? = "",
    var completed : Boolean? = false
) : Serializable
