/*
 * Holds optional supplier filters, each sent as an optional query input.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.data.datasource

data class SuppliersQueryParams(
    val keyword: String?,
    val category: String?,
    val deleted: Boolean?,
)
