/*
 * One library folder entry in which every field, id included, is nullable and defaults to null.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User

data class PolicyFolderModel(
    val id: String? = null,
    val name: String? = null,
    val createdBy: User? = null,
    val filesCount: Int? = null
)
