/*
 * Serializable value pairing a reason's id with its description.
 */
package com.lorsavex.connect.app.v2.feature_maintenance_issues.domain.model

import java.io.Serializable

data class Reason (
	var id: String = "",
	var description: String = ""
): Serializable
