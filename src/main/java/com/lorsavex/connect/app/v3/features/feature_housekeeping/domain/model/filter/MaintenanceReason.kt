/*
 * Holds one maintenance reason, whose description may be null.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter

data class MaintenanceReason(
    val description: String?
)
