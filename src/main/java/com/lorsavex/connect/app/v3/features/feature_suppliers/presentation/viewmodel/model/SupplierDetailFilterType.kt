/*
 * Sealed set of four singleton filter kinds, so a when over them can cover every case without an
 * else branch.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.model

sealed class SupplierDetailFilterType() {
    object Category: SupplierDetailFilterType()
    object CountryCode: SupplierDetailFilterType()
    object Country: SupplierDetailFilterType()
    object County: SupplierDetailFilterType()
}
