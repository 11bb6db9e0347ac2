/*
 * Holds a pack's optional category, which defaults to null when absent.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model

data class DynamicFormPackConfig(
    val category: String? = null,
)
