/*
 * Describes one stored document as it appears in the paged list; only id is required, and every
 * other field may be null.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.domain.model

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.DocumentTypeEnum
import java.util.Date

data class DocModel(
    val id: String,
    val name: String?,
    val documentType: DocumentTypeEnum?,
    val createdAt: Date?,
    val approvedBy:User?,
    val attachment: File?
)
