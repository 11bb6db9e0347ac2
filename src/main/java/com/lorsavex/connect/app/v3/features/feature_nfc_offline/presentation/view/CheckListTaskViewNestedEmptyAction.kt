/*
 * Supplies a second, separate shared action whose invoke does nothing.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.view

object CheckListTaskViewNestedEmptyAction : () -> Unit {
    override fun invoke() {}
}
