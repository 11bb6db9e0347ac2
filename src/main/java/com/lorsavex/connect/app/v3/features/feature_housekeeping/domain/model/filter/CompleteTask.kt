/*
 * Input to completeTask: the target room and whether its task is done, defaulting to no room and
 * not done.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter

data class CompleteTask(
    val roomId: String? = null,
    val completed: Boolean = false
)
