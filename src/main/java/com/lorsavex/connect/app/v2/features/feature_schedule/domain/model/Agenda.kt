/*
 * Holds a nullable id, title and completion flag, and is Serializable.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

import java.io.Serializable

data class Agenda(
    var id: String? = "",
    var title: String? = "",
    var completed: Boolean? = false
) : Serializable
