/*
 * Dismiss callback that always sets the shared isSiteMenuOpen flag to false, closing the site
 * menu.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.MutableState

private class SiteMenuDismiss(
    private val isSiteMenuOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isSiteMenuOpen.value = false
    }
}
