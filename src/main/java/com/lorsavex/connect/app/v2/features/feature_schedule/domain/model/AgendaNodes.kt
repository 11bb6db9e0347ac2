/*
 * Wraps a nullable list of Agenda items under nodes, defaulting to null.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

import java.io.Serializable

data class AgendaNodes(
    var nodes: List<Agenda>? = null
) : Serializable
