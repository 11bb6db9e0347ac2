package com.lorsavex.connect.app.v2.features.feature_news.data.datasource

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.graphql.GetTagsQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.single

/**
 * Pages tags with the server's opaque cursors as keys. It only appends forward and never loads
 * earlier pages.
 */
@StabilityInferred(parameters = 0)
class TagsPagingDataSource(
    private val apolloClient: ApolloClient,
    private val filter: String?
) : PagingSource<String, Tag>() {

    companion object {
        /**
         * Sent as the GraphQL page size on every load. params.loadSize is never read.
         */
        const val PAGE_SIZE = 10 // Cantidad de items por página
    }

    override fun getRefreshKey(state: PagingState<String, Tag>): String? {
        // With no key computed, a refresh starts again from the Pager's initial key.
        return null // No implementado para este caso
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Tag> {
        return try {
            // A null key fetches the first page.
            val cursor = params.key // Cursor inicial o null para la primera página

            // Ejecutar la consulta GraphQL con el cursor
            val response = apolloClient
                .query(
                    GetTagsQuery(
                        Input.optional(filter),
                        Input.optional(PAGE_SIZE),
                        Input.optional(cursor)
                    )
                )
                .toFlow()
                .single()

            // Mapear los datos obtenidos a tu modelo local
            val tags = response.data?.lorsavex()?.tagsSearchable()?.nodes()?.map { node ->
                Tag(
                    id = node.id(),
                    name = node.name(),
                    color = node.color()
                )
            } ?: return LoadResult.Error(Exception("No data")) // Manejar error si no hay datos


            // Obtener el siguiente cursor desde pageInfo
            val nextCursor = response.data?.lorsavex()?.tagsSearchable()?.pageInfo()?.let { pageInfo ->
                if (pageInfo.hasNextPage()) pageInfo.endCursor() else null
            }

            // An empty node list still gives an empty page rather than an error. A missing
            // pageInfo or hasNextPage false leaves nextKey null, which ends paging.
            LoadResult.Page(
                data = tags,
                prevKey = null, // No se usa en este caso
                nextKey = nextCursor // Usar el cursor para cargar más datos
            )
        } catch (e: Exception) {
            // Only the message goes into a new exception, so the report lacks the original stack
            // trace. The original exception is still returned.
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch TagsPagingDataSource(): ${e.localizedMessage}"))
            LoadResult.Error(e) // Manejar errores de la consulta
        }
    }
}
