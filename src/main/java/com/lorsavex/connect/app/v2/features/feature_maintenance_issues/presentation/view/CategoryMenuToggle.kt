package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.MutableState

// Opens the category menu when it is closed and closes it when it is open
internal class CategoryMenuToggle(
    private val isCategoryMenuOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Reads the state on every call, so successive taps alternate open and closed.
        isCategoryMenuOpen.value = !isCategoryMenuOpen.value
    }

}
