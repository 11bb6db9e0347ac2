/*
 * A Boolean callback that discards its value, for slots that need one.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

@Suppress("unused")
internal object IgnoredBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
