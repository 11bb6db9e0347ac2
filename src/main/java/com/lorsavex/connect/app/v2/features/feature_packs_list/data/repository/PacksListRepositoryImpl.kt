/*
 * Supplies the packs-list screens with paged streams of dynamic forms and check-ins, and with the
 * option lists their filters show. Two methods wrap a paging source in a Pager with a page size of
 * 10, and each new source gets an Apollo client chosen by an app and module name. Four suspend
 * methods each run one enum-values GraphQL query, report any GraphQL error or caught exception to
 * Crashlytics, and turn the outcome into a Resource instead of throwing. The methods share no
 * state beyond the injected API and can be called in any order.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.graphql.GetEnumValuesQuery
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_moments.data.converToCustomEnumClass
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.datasource.CheckinsListPagingDataSource
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.datasource.PacksListPagingDataSource
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.CheckinItem
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.DynamicForm
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.Flow

/**
 * Holds only graphqlApi, so every call builds its own client and query and nothing is cached
 * between calls.
 */
class PacksListRepositoryImpl(
    private val graphqlApi: LorsavexGraphqlApi
) : PacksListRepository {


    /**
     * The factory lambda runs each time the Pager needs a new paging source, such as after
     * invalidation, so each source gets a fresh client for the fixed "my_lorsavex" and "checkins"
     * pair. The filter is captured once, so a changed filter needs a new call and a new flow.
     */
    override fun getCheckinsPagingDataInMemoryCache(packsListFilter: PacksListFilter): Flow<PagingData<CheckinItem>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                val apolloClient =
                    graphqlApi.getApolloClient(
                        "my_lorsavex",
                        "checkins"
                    )
                return@Pager CheckinsListPagingDataSource(
                    apolloClient,
                    packsListFilter
                )
            }
        ).flow
    }

    /**
     * Fetches the "PackConfigCategory" enum values and maps them through converToCustomEnumClass.
     * A response with no data, or a null result from the converter, yields Resource.Success with
     * an empty list rather than an error.
     */
    override suspend fun getFilterCategories(): Resource<List<CommonStructure>> {

        try {
            val response = graphqlApi.getApolloClient().query(
                GetEnumValuesQuery("PackConfigCategory"))
                .await()

            // Errors are checked before data, so any partial data that arrives with errors is
            // dropped. Only the first error's message is kept, and it may be null.
            if(response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getFilterCategories(): ${response.errors?.firstOrNull()?.message}"))
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            val categories = converToCustomEnumClass(response.data?.enumValues()?: listOf())

            return Resource.Success(categories?: listOf())

        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch getFilterCategories(): ${e.localizedMessage}"))
            return Resource.Error(
                e.localizedMessage
            )
        }
    }

    /**
     * Follows the same steps as getFilterCategories, including error reporting and the empty-list
     * fallback, but for the "CheckInStatus" enum.
     */
    override suspend fun getFilterCheckinStatuses(): Resource<List<CommonStructure>> {
        try {
            val response = graphqlApi.getApolloClient().query(
                GetEnumValuesQuery("CheckInStatus")
            ).await()

            if(response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getFilterCheckinStatuses(): ${response.errors?.firstOrNull()?.message}"))
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            val categories = converToCustomEnumClass(response.data?.enumValues()?: listOf())

            return Resource.Success(categories?: listOf())

        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch getFilterCheckinStatuses(): ${e.localizedMessage}"))
            return Resource.Error(
                e.localizedMessage
            )
        }
    }

    /**
     * Follows the same steps as getFilterCategories, but for the "CheckInFeedbackEnum" enum.
     */
    override suspend fun getFilterFeedback(): Resource<List<CommonStructure>> {
        try {
            val response = graphqlApi.getApolloClient().query(
                GetEnumValuesQuery("CheckInFeedbackEnum")
            ).await()

            if(response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getFilterFeedback(): ${response.errors?.firstOrNull()?.message}"))
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            val categories = converToCustomEnumClass(response.data?.enumValues()?: listOf())

            return Resource.Success(categories?: listOf())

        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch getFilterFeedback(): ${e.localizedMessage}"))
            return Resource.Error(
                e.localizedMessage
            )
        }
    }

    /**
     * Follows the same steps as getFilterCategories, but for the "PackUserStatus" enum.
     */
    override suspend fun getFilterStatuses(): Resource<List<CommonStructure>> {
        try {
            val response = graphqlApi.getApolloClient().query(
                GetEnumValuesQuery("PackUserStatus")
            ).await()

            if(response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getFilterStatuses(): ${response.errors?.firstOrNull()?.message}"))
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            val categories = converToCustomEnumClass(response.data?.enumValues()?: listOf())

            return Resource.Success(categories?: listOf())

        }catch (e: Exception){
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("Error Catch getFilterStatuses(): ${e.localizedMessage}"))
            return Resource.Error(
                e.localizedMessage
            )
        }
    }

    /**
     * Unlike the check-ins pager, this one picks its client from packsListFilter.app and
     * packsListFilter.module. Those fields are read each time a new paging source is created.
     */
    override fun getPagingDataInMemoryCache(packsListFilter: PacksListFilter): Flow<PagingData<DynamicForm>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                val apolloClient =
                    graphqlApi.getApolloClient(
                        packsListFilter.app,
                        packsListFilter.module
                    )
                return@Pager PacksListPagingDataSource(
                    apolloClient,
                    packsListFilter
                )
            }
        ).flow
    }
}
