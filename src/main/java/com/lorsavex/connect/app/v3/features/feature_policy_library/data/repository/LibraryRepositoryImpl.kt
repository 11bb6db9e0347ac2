/*
 * Backs the policy library with GraphQL: two methods wrap paging data sources in Pagers and expose
 * their flows, and one runs a single file query and maps it into a Resource. The only shared state
 * is the injected API wrapper, from which a client is fetched per call or per new paging source.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.GetFileQuery
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_policy_library.data.datasource.FilesPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_policy_library.data.datasource.FilesQueryParams
import com.lorsavex.connect.app.v3.features.feature_policy_library.data.datasource.LibraryPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_policy_library.data.datasource.LibraryQueryParams
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.model.PolicyFileModel
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.model.PolicyFolderModel
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow

class LibraryRepositoryImpl(
    private val graphqlApi: LorsavexGraphqlApi,
    ): LibraryRepository {

    /**
     * Reports GraphQL errors and caught exceptions alike as Resource.Error, recording each in
     * Crashlytics first.
     */
    override suspend fun getFile(id: String): Resource<File> {
        try {
            // Unlike the paging methods, which call the no-argument getApolloClient, this lookup
            // passes two string arguments to obtain its client.
            val apolloCall = graphqlApi
                .getApolloClient("logbooks", "suppliers")
                .query(GetFileQuery(id))
            val response = apolloCall.await()
            // Only the first GraphQL error message is kept; if the list is empty or that message
            // is missing, the Error carries null.
            return if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query error getFile: ${response.errors?.firstOrNull()?.message}")
                )
                Resource.Error(response.errors?.firstOrNull()?.message)
            } else {
                // A null anywhere in this chain leaves latest null, which still yields Success
                // with a File of null fields and all four type flags false.
                val latest = response.data?.lorsavex()?.library()?.file()?.latest()
                Resource.Success(
                    File(
                        id = latest?.id(),
                        preview = latest?.preview(),
                        url = latest?.url(),
                        isVideo = latest?.isVideo() ?: false,
                        isImage = latest?.isImage() ?: false,
                        isAudio = latest?.isAudio() ?: false,
                        isDocument = latest?.isDocument() ?: false,
                        name = latest?.name()
                    )
                )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch getFile: ${e.localizedMessage}")
            )
            return Resource.Error(e.localizedMessage)
        }
    }

    override fun getLibraryFilesPagingData(
        filter: FilesQueryParams
    ): Flow<PagingData<PolicyFileModel>> {
        // The factory builds a new FilesPagingDataSource whenever Paging asks, such as after
        // invalidation, copying folderId, keyword, createdBy and tags from the filter; pages hold
        // 10 items.
        return Pager(
            config = PagingConfig(10),
            pagingSourceFactory = {
                FilesPagingDataSource(
                    apolloClient = graphqlApi.getApolloClient(),
                    query = FilesQueryParams(
                        folderId = filter.folderId,
                        keyword = filter.keyword,
                        createdBy = filter.createdBy,
                        tags = filter.tags
                    )
                )
            }
        ).flow
    }

    override fun getLibraryPagingData(
        filter: LibraryQueryParams
    ): Flow<PagingData<PolicyFolderModel>> {
        // Same pattern as the files pager: a new LibraryPagingDataSource per factory call, copying
        // keyword, createdBy, publicOnly and sites, with pages of 10.
        return Pager(
            config = PagingConfig(10),
            pagingSourceFactory = {
                LibraryPagingDataSource(
                    apolloClient = graphqlApi.getApolloClient(),
                    query = LibraryQueryParams(
                        keyword = filter.keyword,
                        createdBy = filter.createdBy,
                        publicOnly = filter.publicOnly,
                        sites = filter.sites
                    )
                )
            }
        ).flow
    }
}
