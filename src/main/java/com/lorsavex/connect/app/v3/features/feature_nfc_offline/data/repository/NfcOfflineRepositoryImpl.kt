/*
 * Resolves NFC tag identifiers to presentation models with one GraphQL query through the Apollo
 * client. Each returned node is sorted by the __typename of what the tag is attached to. A Task
 * gives a checklist-linked tag with a TaskNode and its parent checklist, a Checklist gives a
 * maintenance-linked tag with its room name, and anything else gives an unlinked tag. GraphQL
 * errors and thrown exceptions both end as Resource.Error, so callers only branch on the Resource
 * type.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.FindTagsQuery
import com.lorsavex.connect.app.graphql.fragment.NfcTagFragment
import com.lorsavex.connect.app.graphql.fragment.TaskCompleteFragment
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.SubTasks
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel.NfcReadLinkState
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel.NfcTag
import com.apollographql.apollo.coroutines.await

/**
 * Implementación del repository para operaciones NFC Offline
 */
class NfcOfflineRepositoryImpl(
    private val graphqlApi: LorsavexGraphqlApi
) : NfcOfflineRepository {
    
    override suspend fun findTags(identifiers: List<String>): Resource<List<NfcTag>> {
        return try {
            val query = FindTagsQuery(identifiers)
            val response = graphqlApi.getApolloClient().query(query).await()
            
            // Any GraphQL error fails the whole call with the first message, even if data also
            // came back; that message can be null.
            if (response.hasErrors()) {
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            // Mapear respuesta a modelo de presentación (v3)
            val nodes = response.data?.lorsavex()?.nfcTags()?.findTags()?.nodes() ?: emptyList()
            // There is one NfcTag per returned node, in response order; data missing at any level
            // yields an empty success list.
            val mapped = nodes.map { node: FindTagsQuery.Node ->
                val fragment = node.fragments().nfcTagFragment()
                // A null taggable gives a null typename and falls to the unlinked branch.
                when (fragment.taggable()?.__typename()) {
                    "Task" -> {
                        // Parsear Task
                        val taskFragment = (fragment.taggable() as NfcTagFragment.AsTask)
                            .fragments().taskCompleteFragment()

                        // Null children become an empty list; for example, a task with two
                        // children yields a TaskNode holding two SubTasks.
                        val taskNode = taskFragment.let { it: TaskCompleteFragment ->
                            val subTasks = (it.children()?.map { child ->
                                SubTasks(
                                    id = child.id(),
                                    text = child.text(),
                                    allowNa = child.allowNa()
                                )
                            } ?: mutableListOf<SubTasks>()).toMutableList()

                            TaskNode(
                                id = it.id(),
                                text = it.text(),
                                children = subTasks,
                                allowNa = it.allowNa()
                            )
                        }

                        // Checklist name and id come from the task's parent checklist, and no
                        // location is set on this path.
                        NfcTag(
                            tag = fragment.identity(),
                            nfcLinkState = NfcReadLinkState.LinkedToChecklist,
                            task = taskNode,
                            checklistName = taskFragment.checklist().name(),
                            checkListId = taskFragment.checklist().id()
                        )
                    }
                    "Checklist" -> {
                        // This cast relies on the typename match above; a mismatch throws and is
                        // reported by the catch below.
                        val checklist = fragment.taggable() as NfcTagFragment.AsChecklist
                        NfcTag(
                            tag = fragment.identity(),
                            nfcLinkState = NfcReadLinkState.LinkedToMaintenance,
                            checklistName = checklist.name(),
                            checkListId = checklist.id(),
                            locationDescription = checklist.propertyRoom()?.name()
                        )
                    }
                    else -> {
                        // An unlinked tag carries only its identity.
                        NfcTag(
                            tag = fragment.identity(),
                            nfcLinkState = NfcReadLinkState.Unlinked
                        )
                    }
                }
            }

            Resource.Success(mapped)
        } catch (e: Exception) {
            // Network failures from await and failed casts end here; the message may be null.
            Resource.Error(e.message)
        }
    }
}
