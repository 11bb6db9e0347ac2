/*
 * Holds optional search criteria, and each field defaults to null, so an empty constructor call
 * leaves all three unset.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.domain.model.filter

import com.lorsavex.connect.app.graphql.type.DocumentTypeEnum

data class DocusListFilter(
    val keyword: String? = null,
    val docType: DocumentTypeEnum? = null,
    val searchType: String? = null,
)
