/*
 * Callback that calls refreshList on the fragment's view model whenever invoked.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

class CheckinsRefreshListAction (private val fragment: CheckinsFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.refreshList()
    }
}
