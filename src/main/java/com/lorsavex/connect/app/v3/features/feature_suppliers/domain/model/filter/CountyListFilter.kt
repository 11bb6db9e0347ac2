/*
 * Holds an optional keyword and an optional country for narrowing a county list; both default to
 * null.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.filter

data class CountyListFilter(
    val keyword: String? = null,
    val country: String? = null
)
