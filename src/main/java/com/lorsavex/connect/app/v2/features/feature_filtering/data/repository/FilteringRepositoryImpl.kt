/*
 * Implements FilteringRepository by running one Apollo GraphQL query per filter list, each time
 * through the client returned by webService.getApolloClient("logbooks", "shift_notes"). Every
 * method follows the same path: build the query with its keyword, page size and `after` value
 * wrapped in Input.optional, and suspend on await(). It then either returns the first error
 * message or maps one branch of the response data into a PaginatedQueryResult through a
 * to...FilterQueryResult mapper. The class holds no state of its own beyond the injected
 * webService, so no call depends on an earlier one.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Category
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Group
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.GetDepartmentsQuery
import com.lorsavex.connect.app.graphql.GetGroupsQuery
import com.lorsavex.connect.app.graphql.GetHotelsQuery
import com.lorsavex.connect.app.graphql.GetPropertyRoomsQuery
import com.lorsavex.connect.app.graphql.GetShiftNoteCategoriesQuery
import com.lorsavex.connect.app.graphql.GetStaffQuery
import com.lorsavex.connect.app.graphql.GetTagsQuery
import com.lorsavex.connect.app.graphql.RetrieveTemplatesQuery
import com.lorsavex.connect.app.graphql.type.TemplateOwnerType
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_filtering.data.toCategoriesFilterQueryResult
import com.lorsavex.connect.app.v2.features.feature_filtering.data.toDepartmentsFilterQueryResult
import com.lorsavex.connect.app.v2.features.feature_filtering.data.toGroupsFilterQueryResult
import com.lorsavex.connect.app.v2.features.feature_filtering.data.toHotelsFilterQueryResult
import com.lorsavex.connect.app.v2.features.feature_filtering.data.toTagsFilterQueryResult
import com.lorsavex.connect.app.v2.features.feature_filtering.data.toTemplateFilterQueryResult
import com.lorsavex.connect.app.v2.features.feature_filtering.data.toUserFilterQueryResult
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.repository.FilteringRepository
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.PageInfo
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.PaginatedQueryResult
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import kotlinx.coroutines.CancellationException
import javax.inject.Inject

/**
 * Loads the option lists for the shift-note filter pickers. No method here throws, apart from cancelling: GraphQL errors
 * and thrown exceptions both become Resource.Error, and a response without data becomes an empty
 * page.
 */
class FilteringRepositoryImpl @Inject constructor(private val webService: LorsavexGraphqlApi): FilteringRepository {

    /**
     * Lists categories for one department, 20 per page. `department` is a required, non-null query
     * argument, while `keyword` and `after` may be null and are passed through as given.
     */
    override suspend fun categoriesFilters(
        department: String,
        after: String?,
        keyword: String?
    ): Resource<PaginatedQueryResult<Category>> {
        // The try covers the getApolloClient call as well as the query, so an exception thrown
        // while obtaining the client also ends as Resource.Error rather than escaping.
        return try {
            val response =
                webService.getApolloClient("logbooks", "shift_notes")
                    .query(
                        GetShiftNoteCategoriesQuery(department, Input.optional(keyword), Input.optional(20), Input.optional(after))
                    )
                    .await()

            // hasErrors() is checked before data is read, so a response that carries both errors
            // and partial data still yields Resource.Error. Only the first error's message is
            // kept; if `errors` is null, the Error carries a null message.
            if (response.hasErrors()) {
                Resource.Error(response.errors?.first()?.message)
            } else {
                // Any null link in this chain yields an empty page instead of a crash, whether it
                // is data, lorsavex, logbooks, shiftnote or categoriesSearchable. For example, a
                // response whose shiftnote() is null gives PaginatedQueryResult(emptyList(),
                // PageInfo()).
                val result = response.data?.lorsavex()?.logbooks()?.shiftnote()?.categoriesSearchable()?.toCategoriesFilterQueryResult()
                    ?: PaginatedQueryResult(emptyList(), PageInfo())
                Resource.Success(result)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the calling coroutine is not reported as
            // Resource.Error. This catch must stay above the Exception catch, because
            // CancellationException is an Exception and would otherwise be swallowed there.
            throw e
        } catch (e: Exception) {
            // e.message can be null, so callers must handle an Error with no text.
            Resource.Error(e.message)
        }
    }

    /**
     * Uses the same GetStaffQuery and user mapper as userFilters. The two differ in the fourth and
     * fifth arguments: here they are a one-entry list holding "Logbooks::read" and null, while
     * userFilters passes null and true. Both request 20 per page and pass false last.
     */
    override suspend fun colleagueFilters(after: String?, keyword: String?): Resource<PaginatedQueryResult<User>> {
        return try {
            val response = webService.getApolloClient("logbooks", "shift_notes").query(
                GetStaffQuery(
                    Input.optional(keyword),
                    Input.optional(20),
                    Input.optional(after),
                    Input.optional(mutableListOf("Logbooks::read")),
                    Input.optional(null),
                    false
                )
            ).await()

            if (response.hasErrors()) {
                Resource.Error(response.errors?.first()?.message)
            } else {
                val result = response.data?.myalkimii()?.system()?.staff()?.toUserFilterQueryResult()
                    ?: PaginatedQueryResult(emptyList(), PageInfo())
                Resource.Success(result)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    /**
     * A null hotel passes Input.optional(null) for the hotel list. A hotel whose id is "h1" passes
     * listOf("h1"), so at most one hotel id can narrow the departments.
     */
    override suspend fun departmentFilters(hotel: Hotel?, after: String?, keyword: String?): Resource<PaginatedQueryResult<Department>> {
        return try {
            // Page size is 20, and the result is read from the myalkimii().system().departments()
            // branch.
            val response =
                webService.getApolloClient("logbooks", "shift_notes")
                    .query(
                        GetDepartmentsQuery(
                            Input.optional(hotel?.let { listOf(it.id) }),
                            Input.optional(keyword),
                            Input.optional(20),
                            Input.optional(after),
                        )
                    )
                    .await()

            if (response.hasErrors()) {
                Resource.Error(response.errors?.first()?.message)
            } else {
                val result = response.data?.myalkimii()?.system()?.departments()?.toDepartmentsFilterQueryResult()
                    ?: PaginatedQueryResult(emptyList(), PageInfo())
                Resource.Success(result)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    /**
     * Requests templates owned by TemplateOwnerType.SHIFT_NOTES, 20 per page, with false as the
     * third argument. The page is read from lorsavex().templates().templates(), a path in which
     * templates() appears twice.
     */
    override suspend fun getShiftNotesTemplates(after: String?, keyword: String?): Resource<PaginatedQueryResult<ShiftNoteTemplate>> {
        return try {
            val response = webService.getApolloClient("logbooks", "shift_notes").query(
                RetrieveTemplatesQuery(
                    TemplateOwnerType.SHIFT_NOTES,
                    Input.optional(keyword),
                    Input.optional(false),
                    Input.optional(20),
                    Input.optional(after)
                )
            ).await()

            if (response.hasErrors()) {
                Resource.Error(response.errors?.first()?.message)
            } else {
                val result = response.data?.lorsavex()?.templates()?.templates()?.toTemplateFilterQueryResult()
                    ?: PaginatedQueryResult(emptyList(), PageInfo())
                Resource.Success(result)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    /**
     * Sends the same one-entry "Logbooks::read" list as colleagueFilters, requests 20 per page,
     * and reads the result from lorsavex().system().groups().
     */
    override suspend fun groupFilters(after: String?, keyword: String?): Resource<PaginatedQueryResult<Group>> {
        return try {
            val response = webService.getApolloClient("logbooks", "shift_notes").query(
                GetGroupsQuery(
                    Input.optional(keyword),
                    Input.optional(20),
                    Input.optional(after),
                    Input.optional(mutableListOf("Logbooks::read"))
                )
            ).await()

            if (response.hasErrors()) {
                Resource.Error(response.errors?.first()?.message)
            } else {
                val result = response.data?.lorsavex()?.system()?.groups()?.toGroupsFilterQueryResult()
                    ?: PaginatedQueryResult(emptyList(), PageInfo())
                Resource.Success(result)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    /**
     * Requests 10 per page, half the size the other paged methods ask for, so paging through
     * hotels takes twice as many calls for the same count. The last three optional arguments are
     * all passed as null.
     */
    override suspend fun hotelFilters(after: String?, keyword: String?): Resource<PaginatedQueryResult<Hotel>> {
        return try {
            val response = webService.getApolloClient("logbooks", "shift_notes").query(
                GetHotelsQuery(
                    Input.optional(keyword),
                    Input.optional(10),
                    Input.optional(after),
                    Input.optional(null),
                    Input.optional(null),
                    Input.optional(null)
                )
            ).await()

            if (response.hasErrors()) {
                Resource.Error(response.errors?.first()?.message)
            } else {
                val result = response.data?.myalkimii()?.system()?.hotels()?.toHotelsFilterQueryResult()
                    ?: PaginatedQueryResult(emptyList(), PageInfo())
                Resource.Success(result)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    /**
     * Takes no `after` value and sends no page size, so each call returns whatever a single
     * response holds, and callers cannot request further pages through this method.
     */
    override suspend fun roomFilters(
        hotelId: String?,
        keyword: String?
    ): Resource<PaginatedQueryResult<Room>> {
        return try {
            // hotelId is wrapped in a one-element list as given, and keyword is passed through
            // unchanged.
            val response = webService.getApolloClient("logbooks", "shift_notes").query(
                GetPropertyRoomsQuery(
                    Input.optional(listOf(hotelId)),
                    Input.optional(keyword)
                )
            ).await()

            if (response.hasErrors()) {
                Resource.Error(response.errors?.first()?.message)
            } else {
                // Rooms are mapped inline to Room(id, name) instead of through a
                // to...FilterQueryResult mapper. PaginatedQueryResult is built from the list
                // alone, so its page info is whatever the one-argument constructor supplies.
                // Missing data at any level gives an empty list.
                val result = PaginatedQueryResult(
                    response.data?.lorsavex()?.propertyRooms()?.map {
                        Room(
                            it.id(),
                            it.name()
                        )
                    } ?: emptyList()
                )
                Resource.Success(result)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    /**
     * Requests 20 per page and reads the result from tagsSearchable() on the lorsavex branch.
     */
    override suspend fun tagFilters(after: String?, keyword: String?): Resource<PaginatedQueryResult<Tag>> {
        return try {
            val response = webService.getApolloClient("logbooks", "shift_notes").query(
                GetTagsQuery(
                    Input.optional(keyword),
                    Input.optional(20),
                    Input.optional(after)
                )
            ).await()

            if (response.hasErrors()) {
                Resource.Error(response.errors?.first()?.message)
            } else {
                // Tags are read from the lorsavex branch of the response, while staff, departments
                // and hotels are read from myalkimii. Each mapper has to match the branch its
                // query returns.
                val result = response.data?.lorsavex()?.tagsSearchable()?.toTagsFilterQueryResult()
                    ?: PaginatedQueryResult(emptyList(), PageInfo())
                Resource.Success(result)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }

    /**
     * Calls the same GetStaffQuery as colleagueFilters but passes null where that method sends the
     * "Logbooks::read" list, and true where it sends null. Both methods request 20 per page and
     * pass false as the last argument.
     */
    override suspend fun userFilters(
        after: String?,
        keyword: String?
    ): Resource<PaginatedQueryResult<User>> {
        return try {
            val response = webService.getApolloClient("logbooks", "shift_notes").query(
                GetStaffQuery(
                    Input.optional(keyword),
                    Input.optional(20),
                    Input.optional(after),
                    Input.optional(null),
                    Input.optional(true),
                    false,
                )
            ).await()

            if (response.hasErrors()) {
                Resource.Error(response.errors?.first()?.message)
            } else {
                // Uses the same staff branch and mapper as colleagueFilters, so both methods
                // return User items of the same shape; only the query arguments differ.
                val result = response.data?.myalkimii()?.system()?.staff()?.toUserFilterQueryResult()
                    ?: PaginatedQueryResult(emptyList(), PageInfo())
                Resource.Success(result)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }
}
