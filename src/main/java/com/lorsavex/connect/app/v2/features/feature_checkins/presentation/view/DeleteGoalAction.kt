/*
 * Callback bound to one goal position; invoking it asks the fragment's view model to delete the
 * goal there.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

internal class DeleteGoalAction : Function0<Unit> {
    private val fragment: CheckinsCreateFragment

    /**
     * Fixed at construction, so this callback always targets the same position.
     */
    private val index: Int

    constructor(fragment: CheckinsCreateFragment, index: Int) {
        this.fragment = fragment
        this.index = index
    }

    override fun invoke() {
        fragment.viewModel.deleteGoal(index)
    }
}
