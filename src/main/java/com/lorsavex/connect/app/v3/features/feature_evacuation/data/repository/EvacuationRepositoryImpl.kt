/*
 * Implements the evacuation repository on top of a GraphQL client and a shared socket message
 * flow. Mutations create or reset an evacuation alert and add or remove an evacuee. Queries load
 * the full evacuation list, the list's enabled flag, and one user's mobile number and emergency
 * contacts. Every GraphQL call awaits the Apollo client, records GraphQL errors and caught
 * exceptions in Crashlytics, and wraps the outcome in Resource.Success or Resource.Error. Live
 * updates keep no state of their own; they narrow the socket client's shared message flow by
 * message type.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.CreateEvacuationAlertMutation
import com.lorsavex.connect.app.graphql.CreateEvacueeMutation
import com.lorsavex.connect.app.graphql.DeleteEvacueeMutation
import com.lorsavex.connect.app.graphql.GetEmergencyContactQuery
import com.lorsavex.connect.app.graphql.GetEvacListEnabledQuery
import com.lorsavex.connect.app.graphql.GetEvacuationListQuery
import com.lorsavex.connect.app.graphql.ResetEvacuationAlertMutation
import com.lorsavex.connect.app.graphql.type.EvacListStatus
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.network.websocket.SocketClient
import com.lorsavex.connect.app.network.websocket.model.EvacStatusChanged
import com.lorsavex.connect.app.network.websocket.model.EvacueeData
import com.lorsavex.connect.app.ui.compose.other.UserStatus
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.model.EvacuationList
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.model.EvacuationUserModel
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Holds no state besides graphqlApi. Each method asks it for the Apollo client again, so calls can
 * run in any order and don't depend on one another.
 */
class EvacuationRepositoryImpl(
    private val graphqlApi: LorsavexGraphqlApi
) : EvacuationRepository {

    /**
     * Only a thrown exception becomes Resource.Error. A response that carries GraphQL errors still
     * returns Success, with the Boolean showing whether the mutation was accepted.
     */
    override suspend fun createAlertEvacuation(): Resource<Boolean> {
        return try {
            val mutation = CreateEvacuationAlertMutation()
            val response = graphqlApi.getApolloClient().mutate(mutation).await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Mutation Error createAlertEvacuation(): ${response.errors?.firstOrNull()?.message}")
                )
            }

            // Negating hasErrors means a response with one GraphQL error gives Success(false), and
            // a clean response gives Success(true). Callers must check the value, not just the
            // Resource type.
            return Resource.Success(!response.hasErrors())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch createAlertEvacuation(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Either ID may be null, and both go through Input.optional as given. This method doesn't
     * check that at least one ID is present.
     */
    override suspend fun createEvacuee(userID: String?, visitorID: String?): Resource<Boolean> {
        return try {
            val mutation = CreateEvacueeMutation(
                Input.optional(userID),
                Input.optional(visitorID)
            )

            val response = graphqlApi.getApolloClient().mutate(mutation).await()

            // The error is logged here but not returned. Execution continues to the Success below,
            // which then carries false.
            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Mutation Error createEvacuee(): ${response.errors?.firstOrNull()?.message}")
                )
            }

            return Resource.Success(!response.hasErrors())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch createEvacuee(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Takes the same nullable userID and visitorID pair as createEvacuee and reports results the
     * same way: Success(false) on GraphQL errors, Error only on an exception.
     */
    override suspend fun deleteEvacuee(userID: String?, visitorID: String?): Resource<Boolean> {
        return try {
            val mutation = DeleteEvacueeMutation(
                Input.optional(userID),
                Input.optional(visitorID)
            )

            val response = graphqlApi.getApolloClient().mutate(mutation).await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Mutation Error deleteEvacuee(): ${response.errors?.firstOrNull()?.message}")
                )
            }

            return Resource.Success(!response.hasErrors())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch deleteEvacuee(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Unlike the mutations, GraphQL errors here end the call with Resource.Error holding the first
     * error message, or null if that message is missing. If data is absent but there are no
     * errors, the result is Success with an empty user list and zero counts.
     */
    override suspend fun getEvacuationList(): Resource<EvacuationList> {
        return try {
            val query = GetEvacuationListQuery()
            val response = graphqlApi.getApolloClient().query(query).await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getEvacuationList(): ${response.errors?.firstOrNull()?.message}")
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            // Every mapped user repeats the list-wide allPeopleCount and evacuatedCount, so each
            // row carries the totals. If a list has 12 people and 5 evacuated, all 12 models get
            // totalUsers 12 and evacuatedUser 5. A null evacuated flag becomes false.
            val userOnDuty = response.data?.lorsavex()?.team()?.evacList()?.allPeople()?.map {
                EvacuationUserModel(
                    name = it.fullName(),
                    department = it.department(),
                    thumbnail = it.profileImage(),
                    totalUsers = response.data?.lorsavex()?.team()?.evacList()?.allPeopleCount() ?: 0,
                    evacuatedUser = response.data?.lorsavex()?.team()?.evacList()?.evacuatedCount() ?: 0,
                    id = it.id(),
                    visitorID = it.visitorId(),
                    userID = it.userId(),
                    isEvacuated = it.evacuated() ?: false,
                    status = when (it.clockedIn().rawValue()) {
                        // The clockedIn raw string is compared against each UserStatus strKey in
                        // turn. Any string matching none of the three, such as a value the app
                        // doesn't know, maps to UserStatus.Unknown.
                        UserStatus.ClockedIn.strKey -> UserStatus.ClockedIn
                        UserStatus.ClockedOut.strKey -> UserStatus.ClockedOut
                        UserStatus.OnBreak.strKey -> UserStatus.OnBreak
                        else -> UserStatus.Unknown
                    },
                    onBreakTime = it.onBreak()
                )
            } ?: emptyList()

            // evacuationActive is true only when the status equals IN_PROGRESS. Any other status,
            // or a missing list, gives false. statusID stays null when the list is missing.
            val evacList = EvacuationList(
                statusID = response.data?.lorsavex()?.team()?.evacList()?.statusId(),
                users = userOnDuty,
                evacuationActive = response.data?.lorsavex()?.team()?.evacList()?.status() == EvacListStatus.IN_PROGRESS,
                evacuatedUsers = response.data?.lorsavex()?.team()?.evacList()?.evacuatedCount() ?: 0,
                totalUsers = response.data?.lorsavex()?.team()?.evacList()?.allPeopleCount() ?: 0
            )

            Resource.Success(evacList)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getUserOnDuty(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Starts no connection or subscription. It returns a filtered view of SocketClient's shared
     * flow, so only EvacStatusChanged messages reach the collector and every other message type is
     * skipped.
     */
    override suspend fun getEvacuationStatusLiveUpdates(): Flow<EvacStatusChanged> {
        val messageFlow = SocketClient.actionCableMessageFlow
        return messageFlow.filterIsInstance<EvacStatusChanged>()
    }

    /**
     * Works the same way as the status updates but keeps only EvacueeData messages. Both methods
     * read the same underlying flow.
     */
    override suspend fun getEvacueeRecordLiveUpdates(): Flow<EvacueeData> {
        val messageFlow = SocketClient.actionCableMessageFlow
        return messageFlow.filterIsInstance<EvacueeData>()
    }

    override suspend fun getUserDetails(userID: String): Resource<EvacuationUserModel> {
        return try {
            val emergencyContactsQuery = GetEmergencyContactQuery(userID)
            val emergencyContactsResponse = graphqlApi.getApolloClient().query(emergencyContactsQuery).await()
            // GraphQL errors are logged but don't stop the method. Whatever data came back is
            // still used, so a partial response can yield Success with empty contacts and a null
            // mobile.
            if (emergencyContactsResponse.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getUserDetails(): ${emergencyContactsResponse.errors?.firstOrNull()?.message}")
                )
            }
            // Keep only contacts that have both a name and a phone number
            val emergencyContacts = emergencyContactsResponse.data?.lorsavex()?.team()?.staffData()?.emergencyContacts()?.emergencyContacts()?.map {
                // Missing names or numbers become empty strings so the filter below can drop them.
                // For example, a contact with name "A" and no phone becomes ("A", ""), which is
                // removed, while ("A", "+1…") is kept.
                Pair(
                    it.fullName() ?: "",
                    it.mobilePhone()?.fullNumber() ?: ""
                )
            }?.filter { it.first.isNotEmpty() && it.second.isNotEmpty() } ?: emptyList()
            val mobile = emergencyContactsResponse.data?.lorsavex()?.team()?.staffData()?.profile()?.user()?.userPersonalDetail()?.mobile()?.fullNumber()
            // Only the contacts and the mobile number are set. Every other field of
            // EvacuationUserModel takes its constructor default.
            val user = EvacuationUserModel(
                emergencyContacts = emergencyContacts,
                fullNumber = mobile
            )
            Resource.Success(user)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getUserDetails(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Despite its name, this method runs the enabled-list query and returns the evacuation list's
     * enabled flag. A GraphQL error returns Resource.Error with the first error message.
     */
    override suspend fun getUserOnDuty(): Resource<Boolean> {
        return try {
            val query = GetEvacListEnabledQuery()
            val response = graphqlApi.getApolloClient().query(query).await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Query Error getUserOnDuty(): ${response.errors?.firstOrNull()?.message}")
                )
                return Resource.Error(response.errors?.firstOrNull()?.message)
            }

            val evacList = response.data?.lorsavex()?.team()?.evacList()

            // A missing team or evacuation list with no GraphQL errors gives Error("No data
            // found"), which is kept separate from a server error.
            if (evacList != null)
                Resource.Success(evacList.enabled())
            else
                Resource.Error("No data found")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getUserOnDuty(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Follows the same pattern as createAlertEvacuation: GraphQL errors give Success(false), and
     * only an exception gives Resource.Error.
     */
    override suspend fun resetAlertEvacuation(): Resource<Boolean> {
        return try {
            val mutation = ResetEvacuationAlertMutation()
            val response = graphqlApi.getApolloClient().mutate(mutation).await()

            if (response.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("Mutation Error resetAlertEvacuation(): ${response.errors?.firstOrNull()?.message}")
                )
            }

            return Resource.Success(!response.hasErrors())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch resetAlertEvacuation(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

}
