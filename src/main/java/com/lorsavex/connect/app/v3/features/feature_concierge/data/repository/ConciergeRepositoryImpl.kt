/*
 * Implements the concierge repository on the GraphQL client that graphqlApi returns, fetching a
 * fresh client reference on every call. The detail query maps the nested response into
 * ConciergePackageModel. The create and update mutations build the same InputConciergePackage from
 * a model. Paging hands a data source to the Paging library. Each suspend method catches
 * exceptions and returns them as Resource.Error with the exception's message, so callers branch on
 * Resource instead of using try/catch.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.ConciergePackageCreateMutation
import com.lorsavex.connect.app.graphql.ConciergePackageQuery
import com.lorsavex.connect.app.graphql.ConciergePackageUpdateMutation
import com.lorsavex.connect.app.graphql.type.InputConciergePackage
import com.lorsavex.connect.app.graphql.type.InputPreparedAttachment
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_concierge.data.datasource.ConciergePackagesPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_concierge.data.datasource.ConciergePackagesQueryParams
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.ConciergePackageModel
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.GuestLocationModel
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.HotelModel
import com.apollographql.apollo.coroutines.await
import kotlinx.coroutines.flow.Flow
import java.util.Date

class ConciergeRepositoryImpl(
    private val graphqlApi: LorsavexGraphqlApi
) : ConciergeRepository {

    /**
     * Awaits the package query and maps its nested result. A missing concierge node gives
     * Error("No data found"), and a thrown exception gives Error with its message, which may be
     * null.
     */
    override suspend fun getConciergePackageDetails(packageIdentifier: String): Resource<ConciergePackageModel> =
        try {
            val result = graphqlApi.getApolloClient().query(
                ConciergePackageQuery(packageIdentifier)
            ).await()

            // The safe-call chain turns a null at any level (data, lorsavex, logbooks or
            // concierge) into null, which routes to the error branch.
            val concierge = result.data?.lorsavex()?.logbooks()?.concierge()
            if (concierge != null) {
                val pkg = concierge.package_()
                // Fallbacks apply to three fields only. An arrivedAt that is not a Date, including
                // null, becomes the current time. A null deliveredBy becomes "". A null
                // numberOfPackages becomes 1, so a package with no count shows as one package.
                val data = ConciergePackageModel(
                    id = pkg.id(),
                    guestName = pkg.guestName(),
                    status = pkg.status(),
                    trackingUrl = pkg.trackingUrl(),
                    trackingNumber = pkg.trackingNumber(),
                    arrivedAt = (pkg.arrivedAt() as? Date) ?: Date(),
                    packageType = pkg.packageType(),
                    deliveredBy = pkg.deliveredBy() ?: "",
                    guestLocation = GuestLocationModel(
                        id = pkg.guestLocation().id(),
                        name = pkg.guestLocation().name()
                    ),
                    numberOfPackages = pkg.numberOfPackages() ?: 1,
                    notes = pkg.notes(),
                    hotel = HotelModel(
                        id = pkg.hotel().id(),
                        name = pkg.hotel().name()
                    ),
                    attachments = pkg.attachments().map {
                        // Each attachment keeps its id, preview and url, and the list order
                        // matches the response.
                        File(
                            id = it.id(),
                            preview = it.preview(),
                            url = it.url()
                        )
                    }
                )

                Resource.Success(data)
            } else
                Resource.Error("No data found")

        } catch (error: Exception) {
            Resource.Error(error.message)
        }

    /**
     * Page size 10. The factory builds a new data source each time Paging asks for one, which
     * happens again after invalidation, because a PagingSource instance cannot be reused. The five
     * filter fields are copied into a new params object each time.
     */
    override fun getPackagesPagingData(filter: ConciergePackagesQueryParams): Flow<PagingData<ConciergePackageModel>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                ConciergePackagesPagingDataSource(
                    graphqlApi.getApolloClient(),
                    ConciergePackagesQueryParams(
                        sites = filter.sites,
                        keyword = filter.keyword,
                        locations = filter.locations,
                        status = filter.status,
                        arrivalDate = filter.arrivalDate
                    )
                )
            }
        ).flow

    /**
     * Sends the create mutation. A null guestName, hotel id or guestLocation id is sent as an
     * empty string, and the other fields are passed through unchanged.
     */
    override suspend fun saveConciergePackage(conciergePackageModel: ConciergePackageModel): Resource<Unit> =
        try {
            val result = graphqlApi.getApolloClient().mutate(
                ConciergePackageCreateMutation(
                    InputConciergePackage
                        .builder()
                        .guestName(conciergePackageModel.guestName ?: "")
                        .hotel(conciergePackageModel.hotel?.id ?: "")
                        .guestLocation(conciergePackageModel.guestLocation?.id ?: "")
                        .arrivedAt(conciergePackageModel.arrivedAt)
                        .status(conciergePackageModel.status)
                        .packageType(conciergePackageModel.packageType)
                        .numberOfPackages(conciergePackageModel.numberOfPackages)
                        .deliveredBy(conciergePackageModel.deliveredBy)
                        .trackingNumber(conciergePackageModel.trackingNumber)
                        .trackingUrl(conciergePackageModel.trackingUrl)
                        .notes(conciergePackageModel.notes)
                        .attachments(conciergePackageModel.attachments.map {
                            // Attachments are referenced by id only; preview and url are not sent.
                            InputPreparedAttachment.builder().id(it.id).build()
                        }).build()
                )
            ).await()

            // GraphQL errors come back in the response rather than as exceptions. Only the first
            // error's message is returned, and it is null if the error list is empty or missing.
            if (result.hasErrors()) {
                Resource.Error(result.errors?.firstOrNull()?.message)
            } else {
                Resource.Success(Unit)
            }
        } catch (error: Exception) {
            // Network and parsing failures thrown by await end up here.
            Resource.Error(error.message)
        }

    /**
     * Sends the update mutation with the same input built as in saveConciergePackage, keyed by the
     * model's id; a null id is sent as an empty string.
     */
    override suspend fun updateConciergePackage(conciergePackageModel: ConciergePackageModel): Resource<Unit> =
        try {
            val result = graphqlApi.getApolloClient().mutate(
                ConciergePackageUpdateMutation(
                    conciergePackageModel.id ?: "",
                    InputConciergePackage
                        .builder()
                        .guestName(conciergePackageModel.guestName ?: "")
                        .hotel(conciergePackageModel.hotel?.id ?: "")
                        .guestLocation(conciergePackageModel.guestLocation?.id ?: "")
                        .arrivedAt(conciergePackageModel.arrivedAt)
                        .status(conciergePackageModel.status)
                        .packageType(conciergePackageModel.packageType)
                        .numberOfPackages(conciergePackageModel.numberOfPackages)
                        .deliveredBy(conciergePackageModel.deliveredBy)
                        .trackingNumber(conciergePackageModel.trackingNumber)
                        .trackingUrl(conciergePackageModel.trackingUrl)
                        .notes(conciergePackageModel.notes)
                        .attachments(conciergePackageModel.attachments.map {
                            InputPreparedAttachment.builder().id(it.id).build()
                        }).build()
                )
            ).await()

            // Response errors are handled the same way as on create: the first message becomes the
            // Error, and a clean response gives Success(Unit).
            if (result.hasErrors()) {
                Resource.Error(result.errors?.firstOrNull()?.message)
            } else {
                Resource.Success(Unit)
            }
        } catch (error: Exception) {
            Resource.Error(error.message)
        }
}
