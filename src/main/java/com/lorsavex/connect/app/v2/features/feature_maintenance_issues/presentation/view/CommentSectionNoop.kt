/*
 * Callback for comment section actions that should do nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

internal object CommentSectionNoop : () -> Unit {
    override fun invoke() {}
}
