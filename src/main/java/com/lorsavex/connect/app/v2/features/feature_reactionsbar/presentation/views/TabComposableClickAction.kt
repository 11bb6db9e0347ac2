/*
 * Click handler for a single tab, passable wherever a () -> Unit is expected. Invoking it sets the
 * shared filter to its bound selection and then restarts the fragment's counters.
 */
package com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views

import androidx.compose.runtime.MutableState

internal class TabComposableClickAction(
    private val selection: ReactionListBottomDialogFragment.TabSelected,
    private val fragment: ReactionListBottomDialogFragment,
    private val filter: MutableState<ReactionListBottomDialogFragment.TabSelected>
) : () -> Unit {
    override fun invoke() {
        filter.value = selection
        fragment.restartCounters()
    }
}
