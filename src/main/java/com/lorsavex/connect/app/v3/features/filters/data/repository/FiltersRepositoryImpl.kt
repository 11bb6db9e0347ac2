/*
 * Builds each paged lookup by wrapping a GraphQL-backed PagingSource in a Paging 3 Pager and
 * returning that Pager's flow. Every method has the same shape: a PagingConfig of 10 items per
 * page and a factory lambda that creates a fresh source. The lambda gets the Apollo client from
 * graphqlApi and passes the caller's filter values through unchanged. Newer lookups wrap their
 * arguments in a QueryParams object, while older ones pass the filter and flags directly. Nothing
 * is kept between calls, so each call yields an independent Pager.
 */
package com.lorsavex.connect.app.v3.features.filters.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.data.datasource.FilterHotelsPagingDataSource
import com.lorsavex.connect.app.v3.features.filters.data.datasource.FilterHotelsQueryParams
import com.lorsavex.connect.app.v3.features.filters.data.datasource.FilterHousekeepingAreasPagingDataSource
import com.lorsavex.connect.app.v3.features.filters.data.datasource.FilterHousekeepingAreasQueryParams
import com.lorsavex.connect.app.v3.features.filters.data.datasource.FilterHousekeepingStatusesPagingDataSource
import com.lorsavex.connect.app.v3.features.filters.data.datasource.FilterHousekeepingStatusesQueryParams
import com.lorsavex.connect.app.v3.features.filters.data.datasource.FilterLocationsPagingDataSource
import com.lorsavex.connect.app.v3.features.filters.data.datasource.FilterLocationsQueryParams
import com.lorsavex.connect.app.v3.features.filters.data.datasource.HotelsPagingDataSource
import com.lorsavex.connect.app.v3.features.filters.data.datasource.MaintenanceIssueCategoryPagingDataSource
import com.lorsavex.connect.app.v3.features.filters.data.datasource.TagsPagingDataSource
import com.lorsavex.connect.app.v3.features.filters.data.datasource.UsersPagingDataSource
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterHousekeepingAreaModel
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterHousekeepingStatusModel
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.InputHotels
import kotlinx.coroutines.flow.Flow

/**
 * Holds only the API wrapper. The Apollo client is requested inside each factory lambda, so a
 * source built after a refresh uses whatever client getApolloClient returns at that moment.
 */
class FiltersRepositoryImpl(
    private val graphqlApi: LorsavexGraphqlApi,
) : FiltersRepository {

    /**
     * With pageSize 10 and the other PagingConfig defaults, the first load asks for 30 items, or
     * three pages. Later pages of 10 are fetched when the visible list comes within 10 items of a
     * loaded edge. The keyword and product input come from InputHotels.
     */
    override fun getHotels(input: InputHotels): Flow<PagingData<Hotel>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                HotelsPagingDataSource(
                    apolloClient = graphqlApi.getApolloClient(),
                    filter = input.keyword,
                    withProduct = input.products,
                )
            },
        ).flow

    /**
     * The factory runs again whenever Paging needs a new source, such as after invalidation, so
     * every new source gets the keyword captured when this method was called.
     */
    override fun getMaintenanceIssueCategories(keyword: String?): Flow<PagingData<FilterOption>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                MaintenanceIssueCategoryPagingDataSource(
                    apolloClient = graphqlApi.getApolloClient(),
                    filter = keyword,
                )
            },
        ).flow

    /**
     * Calling this again, for example with a new keyword, creates a separate Pager whose flow
     * shares no loaded pages with the earlier one.
     */
    override fun getTags(keyword: String?): Flow<PagingData<Tag>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                TagsPagingDataSource(
                    apolloClient = graphqlApi.getApolloClient(),
                    filter = keyword,
                )
            },
        ).flow

    /**
     * Users follow the same keyword-only pattern, and a null keyword is handed to the source as it
     * is.
     */
    override fun getUsers(keyword: String?): Flow<PagingData<User>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                UsersPagingDataSource(
                    apolloClient = graphqlApi.getApolloClient(),
                    filter = keyword,
                )
            },
        ).flow

    /**
     * hotelId and keyword are bundled into FilterLocationsQueryParams, so both stay fixed for
     * every source this Pager creates; a different hotel needs a new call.
     */
    override fun getLocationsPagingData(
        hotelId: String,
        keyword: String?,
    ): Flow<PagingData<FilterOption>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            FilterLocationsPagingDataSource(
                apolloClient = graphqlApi.getApolloClient(),
                query = FilterLocationsQueryParams(
                    hotelId = hotelId,
                    keyword = keyword,
                ),
            )
        },
    ).flow

    /**
     * Emits FilterHousekeepingStatusModel items, which carry an optional colour along with the id
     * and name.
     */
    override fun getHousekeepingStatusesPagingData(keyword: String?): Flow<PagingData<FilterHousekeepingStatusModel>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            FilterHousekeepingStatusesPagingDataSource(
                apolloClient = graphqlApi.getApolloClient(),
                query = FilterHousekeepingStatusesQueryParams(
                    keyword = keyword,
                ),
            )
        },
    ).flow

    /**
     * Same shape as the statuses lookup, built on the housekeeping areas source and its query
     * params.
     */
    override fun getHousekeepingAreasPagingData(keyword: String?): Flow<PagingData<FilterHousekeepingAreaModel>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            FilterHousekeepingAreasPagingDataSource(
                apolloClient = graphqlApi.getApolloClient(),
                query = FilterHousekeepingAreasQueryParams(
                    keyword = keyword,
                ),
            )
        },
    ).flow

    /**
     * Sites come from FilterHotelsPagingDataSource, with FilterHotelsQueryParams holding only the
     * keyword. getHotels instead uses HotelsPagingDataSource with a product input.
     */
    override fun getSitesPagingData(keyword: String?): Flow<PagingData<FilterOption>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            FilterHotelsPagingDataSource(
                apolloClient = graphqlApi.getApolloClient(),
                query = FilterHotelsQueryParams(
                    keyword = keyword,
                ),
            )
        },
    ).flow
}
