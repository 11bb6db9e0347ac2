/*
 * Serializable item with a fixed id and an editable name, both defaulting to empty strings.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model

import java.io.Serializable

data class Inventory (
    val id: String = "",
    var name: String = "",
):Serializable
