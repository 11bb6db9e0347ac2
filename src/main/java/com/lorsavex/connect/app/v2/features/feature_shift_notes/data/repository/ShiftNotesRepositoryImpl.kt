/*
 * Wraps each shift-note and template operation in one GraphQL call to the "logbooks"/"shift_notes"
 * client and turns the Apollo response into a Resource. Every method follows the same path: build
 * the operation from domain values, await it, report GraphQL errors and thrown exceptions to
 * Crashlytics, then map the data with the feature's converters. No state is kept between calls.
 * Each method can be called alone and in any order. Paging is cursor-based through the `after`
 * argument.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.CreateShiftNoteMutation
import com.lorsavex.connect.app.graphql.DeleteShiftNoteMutation
import com.lorsavex.connect.app.graphql.GetShiftNoteQuery
import com.lorsavex.connect.app.graphql.GetShiftNotesQuery
import com.lorsavex.connect.app.graphql.GetTemplatesQuery
import com.lorsavex.connect.app.graphql.UpdateShiftNoteMutation
import com.lorsavex.connect.app.graphql.type.InputPreparedAttachment
import com.lorsavex.connect.app.graphql.type.InputPreparedTemplatesAnswer
import com.lorsavex.connect.app.graphql.type.TemplateOwnerType
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_shift_notes.data.toShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.data.toShiftNotesListQueryResult
import com.lorsavex.connect.app.v2.features.feature_shift_notes.data.toTemplatesListQueryResult
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.PaginatedQueryResult
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNotesQueryParams
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.repository.ShiftNotesRepository
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Holds only the injected API wrapper. Every method asks it for a fresh client with the same two
 * arguments rather than caching one.
 */
class ShiftNotesRepositoryImpl(
    private val webService: LorsavexGraphqlApi
) : ShiftNotesRepository {
    /**
     * Loads one note. The result is Success only when the server reports no errors and every level
     * of the data path is present.
     */
    override suspend fun getShiftNoteById(shiftNoteId: String): Resource<ShiftNote> {
        return try {
            val response = webService.getApolloClient(
                "logbooks", "shift_notes"
            ).query(GetShiftNoteQuery(shiftNoteId))
                .await()
            // Only the first GraphQL error message is logged and returned. A response with errors
            // is treated as failure even if it also carries data.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("query error getShiftNoteById(): ${response.errors?.firstOrNull()?.message}"))
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            val shiftNote = response.data?.lorsavex()?.logbooks()?.shiftnote()?.let {
                it.toShiftNote()
            }

            // A null at any step of the data path (data, lorsavex, logbooks, shiftnote) gives "Not
            // found", not an empty success.
            if (shiftNote != null) {
                Resource.Success(shiftNote)
            } else Resource.Error("Not found")
        } catch (e: Exception) {
            // Exceptions from building the client, the network or the mapper all end here. The
            // caller gets the exception's localized message, which may be null.
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getShiftNoteById(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Sends a new note and returns Unit on success. No created note or id is read back from the
     * response.
     */
    override suspend fun createShiftNote(shiftNote: ShiftNote): Resource<Unit> {
        return try {
            // Null-to-default rules in this mutation differ by field. A missing department becomes
            // "" rather than being omitted. Tags with null ids are dropped by mapNotNull, while
            // colleague and group null ids become "". For sites, null or an empty list falls back
            // to a one-item list holding the current user's hotel id. For example, sites = []
            // gives listOf(hotelId), or listOf("") when the user has no hotel. The mutation
            // therefore always carries at least one site.
            val response = webService.getApolloClient(
                "logbooks", "shift_notes"
            ).mutate(
                CreateShiftNoteMutation(
                    shiftNote.date,
                    Input.optional(shiftNote.category?.id),
                    shiftNote.department?.id ?: "",
                    Input.optional(shiftNote.note),
                    Input.optional(shiftNote.color),
                    Input.optional(shiftNote.propertyRooms?.map { it.id }),
                    Input.optional(shiftNote.tags?.mapNotNull { it.id }),
                    Input.optional(shiftNote.attachments?.map {
                        // Attachments are referenced only by id. For creation, every attachment on
                        // the note is sent, not only the valid ones.
                        InputPreparedAttachment.builder()
                            .id(it.id)
                            .build()
                    }),
                    // mentions: none are sent
                    Input.optional(null),
                    Input.optional(shiftNote.templateConfig?.id),
                    Input.optional(shiftNote.templateConfig?.questionConfigs?.map {
                        // Each question config becomes one answer input keyed by the config id.
                        // All four value kinds are copied as they are, so unset kinds go through
                        // as nulls.
                        InputPreparedTemplatesAnswer.builder()
                            .questionConfig(it.id)
                            .id(it.answer?.id)
                            .textValue(it.answer?.textValue)
                            .integerValue(it.answer?.integerValue)
                            .booleanValue(it.answer?.booleanValue)
                            .datetimeValue(it.answer?.datetimeValue)
                            .build()
                    }),
                    Input.optional(shiftNote.colleagues?.map { it.id ?: "" }),
                    Input.optional(shiftNote.groups?.map { it.id ?: "" }),
                    Input.optional(shiftNote.sites?.takeIf { it.isNotEmpty() }?.map { it.id ?: "" }
                        ?: listOf(UserSession.currentUser.hotel?.id ?: "")),
                )
            ).await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("query error createShiftNote(): ${response.errors?.firstOrNull()?.message}"))
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            Resource.Success(Unit)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch createShiftNote(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Updates an existing note by id. Compared with creation, this mutation sends no template
     * config id, colleagues, groups or sites. Attachments come from validAttachments instead of
     * attachments.
     */
    override suspend fun updateShiftNote(shiftNote: ShiftNote): Resource<Unit> {
        return try {
            val response = webService.getApolloClient(
                "logbooks", "shift_notes"
            ).mutate(
                UpdateShiftNoteMutation(
                    shiftNote.id,
                    shiftNote.date,
                    Input.optional(shiftNote.category?.id),
                    shiftNote.department?.id ?: "",
                    Input.optional(shiftNote.note),
                    Input.optional(shiftNote.color),
                    Input.optional(shiftNote.propertyRooms?.map { it.id }),
                    Input.optional(shiftNote.tags?.mapNotNull { it.id }),
                    Input.optional(shiftNote.validAttachments.map {
                        // Only validAttachments are sent, so any attachment filtered out of that
                        // list is not included in the update.
                        InputPreparedAttachment.builder()
                            .id(it.id)
                            .build()
                    }),
                    // mentions: none are sent
                    Input.optional(null),
                    Input.optional(shiftNote.templateConfig?.questionConfigs?.map {
                        // The answer list is rebuilt from the current question configs. When
                        // templateConfig is null, the answers argument is null rather than an
                        // empty list.
                        InputPreparedTemplatesAnswer.builder()
                            .questionConfig(it.id)
                            .id(it.answer?.id)
                            .textValue(it.answer?.textValue)
                            .integerValue(it.answer?.integerValue)
                            .booleanValue(it.answer?.booleanValue)
                            .datetimeValue(it.answer?.datetimeValue)
                            .build()
                    }),
                )
            ).await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("query error updateShiftNote(): ${response.errors?.firstOrNull()?.message}"))
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            Resource.Success(Unit)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch updateShiftNote(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Deletes by id. Success means only that the server returned no GraphQL errors; the response
     * data is not inspected.
     */
    override suspend fun deleteShiftNote(id: String): Resource<Unit> {
        return try {
            val response = webService.getApolloClient(
                "logbooks", "shift_notes"
            ).mutate(
                DeleteShiftNoteMutation(id)
            ).await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("query error deleteShiftNote(): ${response.errors?.firstOrNull()?.message}"))
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            Resource.Success(Unit)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch deleteShiftNote(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Fetches one page of notes filtered by the query params, with the page size fixed at 20. The
     * next page is requested by passing the previous result's cursor as shiftNotesParams.after.
     */
    override suspend fun getShiftNotes(shiftNotesParams: ShiftNotesQueryParams): Resource<PaginatedQueryResult<ShiftNote>> {
        return try {
            val response = webService.getApolloClient(
                "logbooks", "shift_notes"
            ).query(
                GetShiftNotesQuery(
                    Input.optional(shiftNotesParams.beforeDate),
                    Input.optional(shiftNotesParams.keyword),
                    Input.optional(shiftNotesParams.staff),
                    Input.optional(shiftNotesParams.tag),
                    Input.optional(shiftNotesParams.hotel),
                    Input.optional(shiftNotesParams.department),
                    Input.optional(shiftNotesParams.propertyRoom),
                    Input.optional(shiftNotesParams.template),
                    Input.optional(20),
                    Input.optional(shiftNotesParams.after),
                )
            ).await()

            // Errors here are reported the same way as in the single-note query, so callers cannot
            // tell a filter problem from a server failure except by the message.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("query error getShiftNotes(): ${response.errors?.firstOrNull()?.message}"))
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            // The raw connection payload is converted by toShiftNotesListQueryResult. A null
            // anywhere on the path leaves result as null.
            val result =
                response.data?.lorsavex()?.logbooks()?.shiftnote()?.allShiftNotes()?.let { payload ->
                    payload.toShiftNotesListQueryResult()
                }

            // A missing payload is a Success with a default PaginatedQueryResult rather than an
            // error. This differs from getShiftNotesTemplates, which reports "Not found" in the
            // same case.
            Resource.Success(result ?: PaginatedQueryResult())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getShiftNotes(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Pages through templates owned by shift notes, 20 at a time. Pass null for the first page and
     * the returned cursor for each later one.
     */
    override suspend fun getShiftNotesTemplates(after: String?): Resource<PaginatedQueryResult<ShiftNoteTemplate>> {
        return try {
            // The template query goes through the same shift_notes client even though its data
            // comes from the templates branch of the schema.
            val response = webService.getApolloClient(
                "logbooks", "shift_notes"
            ).query(
                GetTemplatesQuery(TemplateOwnerType.SHIFT_NOTES, Input.optional(20), Input.optional(after))
            ).await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(RuntimeException("query error getShiftNotesTemplates(): ${response.errors?.firstOrNull()?.message}"))
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            // The path is data, lorsavex, templates, templates. A null at any step gives a null
            // result.
            val result = response.data?.lorsavex()?.templates()?.templates()?.let { payload ->
                payload.toTemplatesListQueryResult()
            }

            // An absent template payload is reported as the error "Not found" rather than as an
            // empty page.
            if (result != null) {
                Resource.Success(result)
            } else Resource.Error("Not found")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("Error Catch getShiftNotesTemplates(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }
}
