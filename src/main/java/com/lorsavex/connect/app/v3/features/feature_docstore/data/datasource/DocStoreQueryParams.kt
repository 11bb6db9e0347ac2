/*
 * Keyword and document-type filters passed to the documents query on every page load.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.data.datasource

import com.lorsavex.connect.app.graphql.type.DocumentTypeEnum

data class DocStoreQueryParams(
    val keyword: String?,
    val docType: DocumentTypeEnum?
)
