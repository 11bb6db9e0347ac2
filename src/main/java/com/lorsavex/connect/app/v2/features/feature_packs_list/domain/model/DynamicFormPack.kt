/*
 * Describes a form pack by name, anonymity flag and optional configuration, all nullable.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model

data class DynamicFormPack(
    val id: String? = null,
    val name: String? = null,
    val isAnonymous: Boolean? = null,
    val packConfig: DynamicFormPackConfig? = null
)
