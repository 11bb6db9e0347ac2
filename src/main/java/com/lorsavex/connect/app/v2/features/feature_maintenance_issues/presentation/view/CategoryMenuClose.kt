/*
 * Sets the shared category-menu flag to false; calling it while already closed changes nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.MutableState

// Closes the category menu
internal class CategoryMenuClose(
    private val isCategoryMenuOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isCategoryMenuOpen.value = false
    }

}
