/*
 * A text-change callback that ignores every value it receives.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

internal object CheckinsNoOpTextCallback: (String) -> Unit{
    override fun invoke(value: String) {
        // Intentionally left empty
    }
}
