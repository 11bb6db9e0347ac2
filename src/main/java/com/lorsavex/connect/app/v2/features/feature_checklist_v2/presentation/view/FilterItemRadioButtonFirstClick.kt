package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

/** Forwards a click on the first filter radio button to the given handler. */
class FilterItemRadioButtonFirstClick(private val onClick: () -> Unit) : () -> Unit {
    /**
     * Calls the handler on every click and keeps no state of its own.
     */
    override fun invoke() {
        onClick()
    }
}
