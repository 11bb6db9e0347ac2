/*
 * Serves supplier data by converting between the feature's domain models and a GraphQL API reached
 * through LorsavexGraphqlApi. List screens get Paging 3 flows, each backed by a paging source
 * built from an Apollo client and the caller's filter. Reading one supplier and the create, update
 * and delete mutations are suspend calls that await a single response. These suspend calls all
 * handle results the same way: a GraphQL error list becomes Resource.Error with the first error's
 * message, a thrown exception becomes Resource.Error with the exception message, and anything else
 * becomes Resource.Success. Create and update build the same InputSupplier from a SupplierModel,
 * and getSupplier maps the query result back into that model.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Address
import com.lorsavex.connect.app.core.model.Avatar
import com.lorsavex.connect.app.core.model.BasicModel
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.MobileNumber
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.utils.parseToDate
import com.lorsavex.connect.app.graphql.CreateSupplierMutation
import com.lorsavex.connect.app.graphql.DeleteSupplierMutation
import com.lorsavex.connect.app.graphql.GetSupplierQuery
import com.lorsavex.connect.app.graphql.UpdateSupplierMutation
import com.lorsavex.connect.app.graphql.type.InputAddress
import com.lorsavex.connect.app.graphql.type.InputPhoneNumber
import com.lorsavex.connect.app.graphql.type.InputPreparedAttachment
import com.lorsavex.connect.app.graphql.type.InputSupplier
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.datasource.CountryPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.datasource.CountyPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.datasource.CountyQueryParams
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.datasource.SupplierCategoryPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.datasource.SuppliersPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_suppliers.data.datasource.SuppliersQueryParams
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.CountryModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.SupplierModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.filter.CountyListFilter
import com.apollographql.apollo.coroutines.await

import kotlinx.coroutines.flow.Flow

/**
 * The API wrapper is the only state, so every call fetches its Apollo client again. The paging
 * methods ask for the client with no arguments, while the single-supplier calls pass "logbooks"
 * and "suppliers".
 */
class SuppliersRepositoryImpl(
    private val graphqlApi: LorsavexGraphqlApi
) : SuppliersRepository {
    /**
     * Emits pages of ten suppliers. The factory lambda builds a new SuppliersPagingDataSource
     * whenever the pager needs one, such as after invalidation, and reuses the same filters each
     * time. A null filters value is passed through unchanged.
     */
    override fun getSuppliersPagingData(filters: SuppliersQueryParams?): Flow<PagingData<SupplierModel>> =
        Pager(
            config = PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = {
                SuppliersPagingDataSource(
                    graphqlApi.getApolloClient(),
                    filters
                )
            }
        ).flow


    override suspend fun getSupplier(supplierId: String): Resource<SupplierModel> {
        return try {
            val response = graphqlApi
                .getApolloClient("logbooks", "suppliers")
                .query(GetSupplierQuery(supplierId))
                .await()
            // Reported errors take priority over any partial data, so a reply that has both still
            // yields Resource.Error.
            if (response.hasErrors()) {
                // Only the first error's message is kept; if the error list is null or empty, the
                // message is null.
                Resource.Error(message = response.errors?.firstOrNull()?.message)
            } else {
                // A missing supplier still yields a model filled with empty defaults
                val model = response.data?.lorsavex()?.logbooks()?.suppliers()?.supplier().let {
                    // Each field falls back when missing: strings become "", attachments become an
                    // empty list and attachment flags become false, while category stays null.
                    // Address and createdBy are built even when the reply has neither, so their
                    // nested ids and names fall back to "" and the address lines stay null. An
                    // absent createdAt reaches parseToDate as "".
                    SupplierModel(
                        id = it?.id() ?: "",
                        name = it?.name() ?: "",
                        category = it?.category()?.let { category ->
                            BasicModel(
                                category.id(),
                                category.name()
                            )
                        },
                        emailAddress = it?.emailAddress() ?: "",
                        mobileNumber = it?.mobileNumber().let { mobileNumber ->
                            val dialCode = if (mobileNumber?.phoneNumber().isNullOrEmpty()) "" else
                                mobileNumber?.dialCode() ?: ""
                            val phoneNumber = mobileNumber?.phoneNumber() ?: ""
                            val countryCode = if (mobileNumber?.phoneNumber().isNullOrEmpty()) "" else
                                mobileNumber?.countryCode() ?: ""
                            // Dial and country codes are kept only with a non-empty phone number.
                            // A reply with phoneNumber "" and dialCode "+44" yields
                            // MobileNumber("", "", ""), and a null mobileNumber also gives three
                            // empty strings.
                            MobileNumber(countryCode, dialCode, phoneNumber)
                        },
                        notes = it?.notes() ?: "",
                        attachments = it?.attachments()?.map { attachment ->
                            File(
                                id = attachment.id(),
                                preview = attachment.preview(),
                                thumb = attachment.thumb(),
                                url = attachment.url(),
                                isVideo = attachment.isVideo() ?: false,
                                isImage = attachment.isImage() ?: false,
                            )
                        } ?: emptyList(),
                        address = it?.address().let { address ->
                            Address(
                                line1 = address?.line1(),
                                line2 = address?.line2(),
                                line3 = address?.line3(),
                                line4 = address?.line4(),
                                line5 = address?.line5(),
                                postcode = address?.postcode(),
                                country = BasicModel(
                                    address?.country()?.id() ?: "",
                                    address?.country()?.name() ?: ""
                                ),
                                county = BasicModel(
                                    address?.county()?.id() ?: "",
                                    address?.county()?.name() ?: ""
                                )
                            )
                        },
                        createdAt = (it?.createdAt()?.toString() ?: "").parseToDate(),
                        createdBy = it?.createdBy().let { createdBy ->
                            User(
                                id = createdBy?.id() ?: "",
                                profile = Profile().apply {
                                    fullName = createdBy?.profile()?.fullName() ?: ""
                                    // A new Avatar is assigned first because the next line writes
                                    // through a safe call, which would skip setting the thumb if
                                    // avatar were still null.
                                    avatar = Avatar()
                                    avatar?.thumb = createdBy?.profile()?.avatar()?.thumb() ?: ""
                                }
                            )
                        }
                    )
                }
                // The result is Success whether or not the reply held a supplier, so a caller
                // looking for a missing supplier has to check the model's empty id.
                Resource.Success(model)
            }
        } catch (e: Exception) {
            // Any exception thrown while getting the client, sending the query or mapping the data
            // ends up here. Its message, which may be null, becomes the error message.
            Resource.Error(message = e.message)
        }
    }

    /**
     * Maps the model to an InputSupplier and sends the create mutation. The result carries no
     * data, only success or the first error message.
     */
    override suspend fun createSupplier(supplier: SupplierModel): Resource<Unit> {
        return try {
            // Name, category id and phone number are sent as "" when null. Email, dial code,
            // country code, address parts and notes are passed as they are and may be null.
            val input = InputSupplier.builder()
                .name(supplier.name ?: "")
                .category(supplier.category?.id ?: "")
                .emailAddress(supplier.emailAddress)
                .mobileNumber(
                    InputPhoneNumber.builder()
                        .dialCode(supplier.mobileNumber?.dialCode)
                        .phoneNumber(supplier.mobileNumber?.phoneNumber ?: "")
                        .countryCode(supplier.mobileNumber?.countryCode)
                        .build()
                )
                .attachments(supplier.attachments.map {
                    // Only each attachment's id goes into the input; the preview, thumb, url and
                    // type flags held in File are not sent.
                    InputPreparedAttachment.builder()
                        .id(it.id)
                        .build()
                })
                .address(
                    InputAddress.builder()
                        .line1(supplier.address?.line1)
                        .line2(supplier.address?.line2)
                        .line3(supplier.address?.line3)
                        .line4(supplier.address?.line4)
                        .line5(supplier.address?.line5)
                        .postcode(supplier.address?.postcode)
                        .country(supplier.address?.country?.id)
                        .county(supplier.address?.county?.id)
                        .build()
                )
                .notes(supplier.notes)
                .build()
            // Uses the client scoped with the same two arguments as the supplier query, unlike the
            // paging sources, which call getApolloClient with no arguments.
            val response = graphqlApi
                .getApolloClient("logbooks", "suppliers")
                .mutate(CreateSupplierMutation(input))
                .await()
            if (response.hasErrors()) {
                Resource.Error(message = response.errors?.firstOrNull()?.message)
            } else {
                Resource.Success(Unit)
            }
        } catch (e: Exception) {
            Resource.Error(message = e.message)
        }
    }

    /**
     * Produces pages of ten counties, typed as CountryModel. A null filter gives the paging source
     * null params; otherwise the keyword and country are copied into fresh CountyQueryParams each
     * time the factory runs.
     */
    override fun getCountiesPagingData(filter: CountyListFilter?): Flow<PagingData<CountryModel>> =
        Pager(
            config = PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = {
                CountyPagingDataSource(
                    graphqlApi.getApolloClient(),
                    filter?.let {
                        // Inside let, the outer filter is read directly; it is known to be
                        // non-null here, so the result matches reading it through the lambda
                        // parameter.
                        CountyQueryParams(
                            filter.keyword,
                            filter.country
                        )
                    }
                )
            }
        ).flow

    /**
     * Produces pages of ten countries, and the search string, possibly null, goes straight to the
     * paging source.
     */
    override fun getCountriesPagingData(search: String?): Flow<PagingData<CountryModel>> =
        Pager(
            config = PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = {
                CountryPagingDataSource(
                    graphqlApi.getApolloClient(),
                    search
                )
            }
        ).flow

    /**
     * Produces pages of ten supplier categories as id-and-name pairs, narrowed by the keyword
     * handed to the source.
     */
    override fun getSupplierCategoryPagingData(keyword: String?): Flow<PagingData<BasicModel>> =
        Pager(
            config = PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = {
                SupplierCategoryPagingDataSource(
                    graphqlApi.getApolloClient(),
                    keyword
                )
            }
        ).flow

    /**
     * Builds the same InputSupplier as createSupplier, so changing one mapping needs the matching
     * change here for create and update to send the same fields.
     */
    override suspend fun updateSupplier(supplier: SupplierModel): Resource<Unit> {
        return try {

            val input = InputSupplier.builder()
                .name(supplier.name ?: "")
                .category(supplier.category?.id ?: "")
                .emailAddress(supplier.emailAddress)
                .mobileNumber(
                    InputPhoneNumber.builder()
                        .dialCode(supplier.mobileNumber?.dialCode)
                        .phoneNumber(supplier.mobileNumber?.phoneNumber ?: "")
                        .countryCode(supplier.mobileNumber?.countryCode)
                        .build()
                )
                .attachments(supplier.attachments.map {
                    InputPreparedAttachment.builder()
                        .id(it.id)
                        .build()
                })
                .address(
                    InputAddress.builder()
                        .line1(supplier.address?.line1)
                        .line2(supplier.address?.line2)
                        .line3(supplier.address?.line3)
                        .line4(supplier.address?.line4)
                        .line5(supplier.address?.line5)
                        .postcode(supplier.address?.postcode)
                        .country(supplier.address?.country?.id)
                        .county(supplier.address?.county?.id)
                        .build()
                )
                .notes(supplier.notes)
                .build()
            // A null supplier id is sent as "" instead of ending the call here, so the outcome
            // depends on the server's response.
            val response = graphqlApi
                .getApolloClient("logbooks", "suppliers")
                .mutate(UpdateSupplierMutation(supplier.id ?: "", input))
                .await()
            if (response.hasErrors()) {
                Resource.Error(message = response.errors?.firstOrNull()?.message)
            } else {
                Resource.Success(Unit)
            }
        } catch (e: Exception) {
            Resource.Error(message = e.message)
        }
    }

    /**
     * Deletes by id using the scoped client. Success(Unit) only means the response listed no
     * errors; no deleted record is returned.
     */
    override suspend fun deleteSupplier(supplierId: String): Resource<Unit> {
        return try {
            val response = graphqlApi
                .getApolloClient("logbooks", "suppliers")
                .mutate(DeleteSupplierMutation(supplierId))
                .await()
            if (response.hasErrors()) {
                Resource.Error(message = response.errors?.firstOrNull()?.message)
            } else {
                Resource.Success(Unit)
            }
        } catch (e: Exception) {
            Resource.Error(message = e.message)
        }
    }
}
