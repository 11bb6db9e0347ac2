/*
 * Serializable category holding only an editable name that defaults to an empty string.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model

import java.io.Serializable

data class RoomCategory (
    var name:String=""
): Serializable
