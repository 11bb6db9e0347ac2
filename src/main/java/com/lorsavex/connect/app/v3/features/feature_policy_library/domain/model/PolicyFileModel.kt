/*
 * One library file entry: only id is required; name and creator default to null, tags to empty,
 * type flags to false.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.domain.model

import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.core.session.app.domain.model.User

data class PolicyFileModel(
    val id: String,
    val name: String? = null,
    val createdBy: User? = null,
    val tag: List<Tag> = listOf(),
    val isImage: Boolean = false,
    val isDocument: Boolean = false,
)
