/*
 * Pairs a roster id, fixed after construction, with a changeable name.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

import java.io.Serializable

data class Roster(
    val id: String = "",
    var name: String = ""
) : Serializable
