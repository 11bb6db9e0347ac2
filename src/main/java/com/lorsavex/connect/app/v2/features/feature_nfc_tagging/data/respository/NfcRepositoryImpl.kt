/*
 * Looks up what an NFC tag is attached to and links tags to items, using the Apollo client from
 * the injected API. findTag queries the tag, converts the tagged object to a ChecklistTask and
 * reports whether it was a task or a checklist. linkTag sends CHECKLIST and MAINTENANCE items to
 * one link mutation. GraphQL errors and caught exceptions come back as Resource.Error, and the
 * class keeps no state between calls.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.data.respository

import android.util.Log
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.FindTagQuery
import com.lorsavex.connect.app.graphql.LinkToLogbooksTaskMutation
import com.lorsavex.connect.app.graphql.type.NfcTaggableTypeEnum
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.data.toChecklistTask
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.repository.NfcRepository
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import javax.inject.Inject

class NfcRepositoryImpl @Inject constructor(
    private val webService: LorsavexGraphqlApi
) : NfcRepository {

    private suspend fun linkNfcTagToLogbooksChecklistTask(
        tagId: String,
        itemId: String,
        type: NfcItemType
    ): Resource<Unit> {
        return try {
            // CHECKLIST maps to the logbooks task enum, and every other type maps to the
            // maintenance checklist enum. linkTag only calls this with CHECKLIST or MAINTENANCE.
            val call = webService.getApolloClient().mutate(
                LinkToLogbooksTaskMutation(
                    tagId,
                    if (type == NfcItemType.CHECKLIST) NfcTaggableTypeEnum.LOGBOOKS_CHECKLISTS_TASK
                    else NfcTaggableTypeEnum.MAINTENANCE_CHECKLISTS_CHECKLIST,
                    itemId,
                    Input.optional(true)
                )
            )
            val response = call.await()
            if (response.hasErrors()) {
                Resource.Error(
                    response.errors?.let {
                        // Only the first error's message is kept. If errors is null, the message
                        // is null. If the list is empty, first() throws, and the catch below
                        // returns that exception's message instead.
                        it.first()?.message
                    }
                )
            } else {
                Resource.Success(
                    data = Unit
                )
            }
        } catch (err: Exception) {
            Resource.Error(err.message)
        }
    }

    override suspend fun findTag(
        tagId: String
    ): Resource<Any?> {
        return try {
            val call = webService.getApolloClient().query(
                FindTagQuery(
                    tagId
                )
            )
            val response = call.await()
            if (response.hasErrors()) {
                Resource.Error(
                    response.errors?.let {
                        it.first()?.message
                    }
                )
            } else {
                // Set as a side effect inside the when below, so it must be declared before it.
                var type: NfcItemType = NfcItemType.UNKNOWN
                // Plain let, not ?.let, so a null taggable still reaches the when. Null and
                // unrecognised taggables give Unit with type left UNKNOWN, while an AsTask gives
                // listOf(task, CHECKLIST).
                val data = response.data?.lorsavex()?.nfcTags()?.findTag()?.taggable().let { item ->
                    when (item) {
                        is FindTagQuery.AsTask -> {
                            type = NfcItemType.CHECKLIST
                            item.toChecklistTask()
                        }
                        is FindTagQuery.AsChecklist -> {
                            type = NfcItemType.MAINTENANCE
                            item.toChecklistTask()
                        }
                        else -> Unit
                    }
                }
                // Result is the tagged item followed by its type
                Resource.Success(listOf(data, type))
            }
        } catch (err: Exception) {
            Log.e("Error", err.toString())
            // Unlike the other catches, this one reports err.toString(), which includes the
            // exception class name, not just its message.
            Resource.Error(message = err.toString())
        }
    }

    override suspend fun linkTag(
        type: NfcItemType,
        tagId: String,
        itemId: String
    ): Resource<Unit> {
        return try {
            // UNKNOWN and any other type return an error without making a network call.
            when (type) {
                NfcItemType.CHECKLIST,
                NfcItemType.MAINTENANCE -> {
                    linkNfcTagToLogbooksChecklistTask(tagId, itemId, type)
                }
                else -> Resource.Error("Unknown type")
            }
        } catch (err: Exception) {
            Resource.Error(err.message)
        }
    }

}
