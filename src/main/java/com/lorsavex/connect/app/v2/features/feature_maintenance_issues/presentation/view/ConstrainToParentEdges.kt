/*
 * Pins a ConstraintLayout child's start, end and bottom to the parent, centring it horizontally
 * along the bottom edge.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainToParentEdges : (ConstrainScope) -> Unit {
	override fun invoke(leftImage: ConstrainScope) {
		with(leftImage) {
			start.linkTo(parent.start)
			end.linkTo(parent.end)
			bottom.linkTo(parent.bottom)
		}
	}
}
