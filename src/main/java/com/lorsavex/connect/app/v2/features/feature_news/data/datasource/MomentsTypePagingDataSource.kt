/*
 * Loads the values of the MomentType enum through a GraphQL enum query and serves them to the
 * paging library as one page of CommonStructure items. The request carries only the enum name, so
 * every load returns the whole list. The null previous and next keys stop any further loading
 * after that page.
 */
package com.lorsavex.connect.app.v2.features.feature_news.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.graphql.GetEnumValuesQuery
import com.lorsavex.connect.app.v2.features.feature_moments.data.toCommonStructure
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.single

class MomentsTypePagingDataSource(
    private val apolloClient: ApolloClient,
    private val filter: String?
) : PagingSource<String, CommonStructure>() {

    companion object {
        const val PAGE_SIZE = 10
    }

    override fun getRefreshKey(state: PagingState<String, CommonStructure>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CommonStructure> {
       return try {
            val cursor = params.key

            val response = apolloClient
                .query(
                    GetEnumValuesQuery("MomentType")
                )
                .toFlow()
                .single()

           // A missing enumValues list becomes an error result, while an empty list gives an empty
           // page.
           val momentsType = response.data?.enumValues()?.map {
               it.toCommonStructure()
           }
                ?: return LoadResult.Error(Exception("No data"))

            LoadResult.Page(
                data = momentsType,
                prevKey = null,
                nextKey = null
            )
        } catch (e: Exception) {

            // The exception is wrapped so that its message names this source in Crashlytics before
            // the error is returned to the pager.
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch MomentsTypePagingDataSource(): ${e.localizedMessage}"))

            LoadResult.Error(e)
        }
    }
}
