/*
 * Wraps the paging data source in a Pager and exposes its flow of pages. The keyword and type are
 * captured once per call. To change the filters, call again and collect the new flow.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lorsavex.connect.app.graphql.type.DocumentTypeEnum
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_docstore.data.datasource.DocStorePagingDataSource
import com.lorsavex.connect.app.v3.features.feature_docstore.data.datasource.DocStoreQueryParams
import com.lorsavex.connect.app.v3.features.feature_docstore.domain.model.DocModel
import kotlinx.coroutines.flow.Flow

class DocStoreRepositoryImpl(
    private val graphqlApi: LorsavexGraphqlApi
) : DocStoreRepository {

    override fun getDocsPagingData(
        keyword: String?,
        docType: DocumentTypeEnum?
    ): Flow<PagingData<DocModel>> {
        // The factory builds a fresh data source each time Paging asks for one, as on refresh,
        // because a PagingSource cannot be reused once invalidated. Each new source gets its
        // client from graphqlApi.
        return Pager(
            config = PagingConfig(
                pageSize = DocStorePagingDataSource.PAGE_SIZE,
            ),
            pagingSourceFactory = { DocStorePagingDataSource(
                apolloClient = graphqlApi.getApolloClient(),
                query = DocStoreQueryParams(
                    keyword = keyword,
                    docType = docType,
                )
            ) }
        ).flow
    }
}
