/*
 * Holds the optional criteria for a supplier list; deleted has no default, so every caller must
 * pass it, even if only null.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.filter

import com.lorsavex.connect.app.core.model.BasicModel

data class SuppliersListFilter(
    val keyword: String? = null,
    val category : BasicModel? = null,
    val deleted: Boolean?
)
