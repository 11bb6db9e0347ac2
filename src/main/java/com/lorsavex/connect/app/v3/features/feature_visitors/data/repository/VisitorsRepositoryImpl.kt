/*
 * Connects the visitor logbook screens to the GraphQL backend through a paged list flow and
 * create, read, update and delete calls. Writes copy fields from a VisitorModel into an
 * InputVisitor builder and send it as a mutation. Reads map the nested query result back into a
 * VisitorModel. Each suspend method catches thrown exceptions and checks GraphQL errors, then
 * returns either Resource.Success or Resource.Error with a single message. The only state held is
 * graphqlApi, and the methods need no call order.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Avatar
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.utils.parseToDate
import com.lorsavex.connect.app.graphql.CreateVisitorMutation
import com.lorsavex.connect.app.graphql.DeleteVisitorMutation
import com.lorsavex.connect.app.graphql.GetVisitorQuery
import com.lorsavex.connect.app.graphql.UpdateVisitorMutation
import com.lorsavex.connect.app.graphql.type.InputPreparedAttachment
import com.lorsavex.connect.app.graphql.type.InputVisitor
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterState
import com.lorsavex.connect.app.v3.features.feature_visitors.data.datasource.VisitorsPagingDataSource
import com.lorsavex.connect.app.v3.features.feature_visitors.data.datasource.VisitorsQueryParams
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.model.VisitorModel
import com.apollographql.apollo.coroutines.await
import kotlinx.coroutines.flow.Flow

class VisitorsRepositoryImpl(
  private val graphqlApi: LorsavexGraphqlApi,
) : VisitorsRepository {

  /**
   * Return a list given the required pagination option
   */
  override fun getVisitorsPagingData(
    filters: BaseListFilterState?,
  ): Flow<PagingData<VisitorModel>> {
    // Pager calls this lambda each time it needs a new paging source, such as after invalidation,
    // so every source receives the same filter values captured here. Each page holds 10 items.
    return Pager(
      config = PagingConfig(pageSize = 10)
    ) {
      // Only the first entry of each filter list is used. If rangeDate holds two ranges, only the
      // first range's start and end reach the query. Null filters give a null params object.
      VisitorsPagingDataSource(
        graphqlApi.getApolloClient(),
        filters?.let { filtersValue ->
          VisitorsQueryParams(
            filtersValue.keywordFilter,
            filtersValue.rangeDate.firstOrNull()?.dateRange?.first,
            filtersValue.rangeDate.firstOrNull()?.dateRange?.second,
            filtersValue.authorisedByFilter.firstOrNull()?.id,
            filtersValue.givenByFilter.firstOrNull()?.id,
            filtersValue.returnedToFilter.firstOrNull()?.id
          )
        }
      )
    }.flow
  }

  /**
   * Create a visitor
   *
   * @param visitor Create a visitor from scratch
   *
   * @return Return nothing if creation was successful
   */
  override suspend fun createVisitor(visitor: VisitorModel): Resource<Unit> {
    // Exceptions thrown while building the request or awaiting the response become Resource.Error
    // carrying the exception message, which may itself be null.
    return try {
      // The client is fetched with these two arguments here and in every single-visitor call,
      // while the paging source gets a client fetched with none.
      graphqlApi.getApolloClient("logbooks", "visitors").mutate(
        CreateVisitorMutation(
          InputVisitor.builder()
            .name(visitor.name.orEmpty())
            .company(visitor.company.orEmpty())
            .hotWorkPermit(visitor.hotWorkPermit)
            .attachments(visitor.attachments.map {
              // Only the attachment id is sent. The File's url, thumb and media flags are not part
              // of the input.
              InputPreparedAttachment.builder()
                .id(it.id)
                .build()
            })
            .returnedBy(visitor.returnedBy?.id.orEmpty())
            .returnedAt(visitor.returnedAt)
            .givenBy(visitor.givenBy?.id.orEmpty())
            .givenAt(visitor.givenAt)
            .reason(visitor.reason.orEmpty())
            .validDate(visitor.validFromDate ?: "")
            .validUntil(visitor.validToDate ?: "")
            .build()
        )
      ).await().run {
        // A response with errors is treated as a failure even if it also carries data. Only the
        // first error's message is kept and the rest are dropped.
        if (hasErrors()) {
          Resource.Error(errors?.firstOrNull()?.message)
        } else {
          Resource.Success(Unit)
        }
      }
    } catch (e: Exception) {
      Resource.Error(e.message)
    }
  }

  /**
   * Delete a visitor
   *
   * @param visitorId The id of the visitor to be deleted
   *
   * @return Return nothing if deletion was successful
   */
  override suspend fun deleteVisitor(visitorId: String): Resource<Unit> {
    // Deletion needs only the id. The same error handling as createVisitor applies.
    return try {
      graphqlApi.getApolloClient("logbooks", "visitors").mutate(
        DeleteVisitorMutation(visitorId)
      ).await().run {
        if (hasErrors()) {
          Resource.Error(errors?.firstOrNull()?.message)
        } else {
          Resource.Success(Unit)
        }
      }
    } catch (e: Exception) {
      Resource.Error(e.message)
    }
  }

  /**
   * Get a visitor
   *
   * @param id The id of the visitor
   *
   * @return Visitor or an error
   */
  override suspend fun getVisitor(id: String): Resource<VisitorModel> {
    // Like the mutations, a GraphQL error or a thrown exception yields Resource.Error instead of a
    // model.
    return try {
      graphqlApi.getApolloClient("logbooks", "visitors").query(
        GetVisitorQuery(id)
      ).await().run {
        if (hasErrors()) {
          Resource.Error(errors?.firstOrNull()?.message)
        } else {
          // If any level of this nullable chain is missing, visitor is null. Success is still
          // returned, with every field at its fallback, such as false for hotWorkPermit and an
          // empty attachment list.
          val visitor = data?.lorsavex()?.logbooks()?.visitor()?.visitor()

          Resource.Success(
            VisitorModel(
              id = visitor?.id().orEmpty(),
              name = visitor?.name().orEmpty(),
              company = visitor?.company().orEmpty(),
              hotWorkPermit = visitor?.hotWorkPermit() ?: false,
              attachments = visitor?.attachments()?.map {
                // Null isImage or isVideo flags default to false. A null attachment list becomes
                // an empty list.
                File(
                  id = it.id(),
                  thumb = it.thumb(),
                  url = it.url(),
                  preview = it.preview(),
                  isImage = it.isImage() ?: false,
                  isVideo = it.isVideo() ?: false
                )
              } ?: listOf(),
              returnedBy = visitor?.returnedBy()?.let {
                // Built only when returnedBy is present. The id is passed through unchanged, while
                // givenBy below applies orEmpty to its id.
                User(
                  id = it.id(),
                  profile = Profile().apply {
                    // Reads returnedBy again from visitor rather than through it. Both refer to
                    // the same object.
                    fullName = visitor.returnedBy()?.profile()?.fullName().orEmpty()
                  }
                )
              },
              returnedAt = visitor?.returnedAt()?.toString().orEmpty().parseToDate(),
              givenBy = visitor?.givenBy()?.let {
                // Same mapping as returnedBy, but a null id becomes an empty string.
                User(
                  id = it.id().orEmpty(),
                  profile = Profile().apply {
                    fullName = visitor.givenBy()?.profile()?.fullName().orEmpty()
                  }
                )
              },
              givenAt = visitor?.givenAt()?.toString().orEmpty().parseToDate(),
              reason = visitor?.reason().orEmpty(),
              validFromDate = visitor?.validDate()?.toString().orEmpty().parseToDate(),
              validToDate = visitor?.validUntil()?.toString().orEmpty().parseToDate(),
              user = User(
                profile = Profile().apply {
                  // The creating user gets no id here, only a full name and an avatar thumb.
                  fullName = visitor?.user()?.profile()?.fullName().orEmpty()
                  // Temporal fields are turned into strings with toString before parseToDate. A
                  // missing value is passed on as an empty string.
                  avatar = Avatar().apply {
                    thumb = visitor?.user()?.profile()?.avatar()?.thumb().orEmpty()
                  }
                }
              ),
              createdAt = visitor?.createdAt()?.toString().orEmpty().parseToDate()
            )
          )
        }
      }
    } catch (e: Exception) {
      // Exceptions from the mapping above land here too, not only network failures.
      Resource.Error(e.message)
    }
  }

  /**
   * Update an existing visitor
   *
   * @param visitor The visitor with the updated values
   *
   * @return Return nothing if update was successful
   */
  override suspend fun updateVisitor(visitor: VisitorModel): Resource<Unit> {
    // Follows the same path as createVisitor, except that the id travels as a separate mutation
    // argument next to the input.
    return try {
      // A null visitor id is sent as an empty string. The request is not blocked.
      graphqlApi.getApolloClient("logbooks", "visitors").mutate(
        UpdateVisitorMutation(
          visitor.id.orEmpty(),
          InputVisitor.builder()
            .name(visitor.name.orEmpty())
            .company(visitor.company.orEmpty())
            .hotWorkPermit(visitor.hotWorkPermit)
            .attachments(visitor.attachments.map {
              // As in createVisitor, only attachment ids are sent.
              InputPreparedAttachment.builder()
                .id(it.id)
                .build()
            })
            .returnedBy(visitor.returnedBy?.id.orEmpty())
            .returnedAt(visitor.returnedAt)
            .givenBy(visitor.givenBy?.id.orEmpty())
            .givenAt(visitor.givenAt)
            .reason(visitor.reason.orEmpty())
            .validDate(visitor.validFromDate ?: "")
            .validUntil(visitor.validToDate ?: "")
            .build()
        )
      ).await().run {
        // Only the first error message is returned. A clean response gives Success(Unit) without
        // reading any returned data.
        if (hasErrors()) {
          Resource.Error(errors?.firstOrNull()?.message)
        } else {
          Resource.Success(Unit)
        }
      }
    } catch (e: Exception) {
      Resource.Error(e.message)
    }
  }
}
