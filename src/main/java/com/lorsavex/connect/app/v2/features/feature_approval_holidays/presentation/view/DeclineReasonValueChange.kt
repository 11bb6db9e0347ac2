/*
 * Writes each new text into the held MutableState, so composables reading that state recompose
 * with the latest value.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.runtime.MutableState

class DeclineReasonValueChange(
    private val textValueDelegate: MutableState<String>
) {
    operator fun invoke(it: String) {
        textValueDelegate.value = it
    }
}
