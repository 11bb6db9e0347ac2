/*
 * Int callback that ignores every value it receives.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

private object IgnoreIntChange : (Int) -> Unit {
    override fun invoke(value: Int) {
        Unit
    }
}
