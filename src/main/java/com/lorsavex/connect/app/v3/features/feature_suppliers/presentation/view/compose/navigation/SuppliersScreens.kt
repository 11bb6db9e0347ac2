/*
 * Gives each suppliers screen one fixed route string, reached through its object instead of a
 * repeated literal.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.navigation

/**
 * Sealed, so a when over these four objects can be exhaustive.
 */
sealed class SuppliersScreens(val route: String){
    object SuppliersMainScreen : SuppliersScreens("suppliers_main_screen")
    object SupplierEditScreen : SuppliersScreens("supplier_edit_screen")
    object SupplierCreateScreen : SuppliersScreens("supplier_create_screen")
    object SupplierDetailsScreen : SuppliersScreens("supplier_details_screen")
}
