/*
 * Carries the optional keyword used to narrow a list of reasons.
 */
package com.lorsavex.connect.app.v2.feature_maintenance_issues.presentation.viewmodel

data class ReasonListFilter(
	val keyword: String? = null
)
