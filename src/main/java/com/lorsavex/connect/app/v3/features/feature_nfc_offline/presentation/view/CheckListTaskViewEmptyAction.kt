/*
 * Provides one shared click action whose invoke does nothing.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.view

object CheckListTaskViewEmptyAction : () -> Unit {
    override fun invoke() {}
}
