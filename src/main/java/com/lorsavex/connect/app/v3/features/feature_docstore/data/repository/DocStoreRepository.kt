/*
 * Contract for a stream of paged documents filtered by keyword and document type, both of which
 * may be null.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.data.repository

import androidx.paging.PagingData
import com.lorsavex.connect.app.graphql.type.DocumentTypeEnum
import com.lorsavex.connect.app.v3.features.feature_docstore.domain.model.DocModel
import kotlinx.coroutines.flow.Flow

interface DocStoreRepository {

    fun getDocsPagingData(
        keyword: String?,
        docType: DocumentTypeEnum?
    ): Flow<PagingData<DocModel>>
}
