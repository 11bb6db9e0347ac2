/*
 * A callback with no parameters whose invoke does nothing, matching the () -> Unit type.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

internal object CommentComponentNoOp : () -> Unit {
    override fun invoke() {}
}
