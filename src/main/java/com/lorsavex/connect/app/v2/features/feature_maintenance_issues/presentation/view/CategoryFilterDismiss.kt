package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.MutableState

// Closes the category menu when the category filter is dismissed
internal class CategoryFilterDismiss(
    private val isCategoryMenuOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Dismissing only closes the menu; the view model is not touched.
        isCategoryMenuOpen.value = false
    }

}
