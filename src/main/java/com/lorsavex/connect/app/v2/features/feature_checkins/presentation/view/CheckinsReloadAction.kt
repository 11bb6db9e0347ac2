/*
 * Identical callback: each invocation calls refreshList on the fragment's view model.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

class CheckinsReloadAction(private val fragment: CheckinsFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.refreshList()
    }
}
