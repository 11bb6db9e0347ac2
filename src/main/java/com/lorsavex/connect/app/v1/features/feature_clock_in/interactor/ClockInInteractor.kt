/*
 * Sends clock-in, status, avatar and vote requests to the GraphQL backend through the shared
 * Apollo client, and reports every outcome to the optional presenter. Each public member builds
 * one query or mutation, enqueues it without blocking, and returns before any result exists. The
 * callback then either turns the response data into presenter arguments or logs a RuntimeException
 * to Crashlytics and calls the matching failure method. The only state held is the presenter
 * reference, and a null presenter means results are simply dropped. The members are independent of
 * one another and need no call order.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.interactor

import com.lorsavex.connect.app.core.model.AlkSliderMessage
import com.lorsavex.connect.app.core.model.AlkSliderOption
import com.lorsavex.connect.app.graphql.ClockMessageVoteMutation
import com.lorsavex.connect.app.graphql.GraphQlMutationMyLorsavexLocationCheckMutation
import com.lorsavex.connect.app.graphql.GraphQlMutationMyLorsavexTeamContactlessPunchCreateMutation
import com.lorsavex.connect.app.graphql.GraphQlQueryMyLorsavexTeamContactlessClockingQuery
import com.lorsavex.connect.app.graphql.UpdateProfileAvatarMutation
import com.lorsavex.connect.app.graphql.type.PunchType
import com.lorsavex.connect.app.network.apollo.LocalApolloClient
import com.lorsavex.connect.app.v1.features.feature_clock_in.Interfaces.IClockInPresenter
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.firebase.crashlytics.FirebaseCrashlytics

// TODO: Refactor this !!!
class ClockInInteractor(private val presenter: IClockInPresenter?) {

    /**
     * Punch without a photo: sends the location-check mutation with the coordinates and punch
     * type, and reports through punchOK or punchKO with the same handling as the photo overload.
     */
    fun setPunch(latitude: Double, longitude: Double, punchType: PunchType) {
        val mutationCall = GraphQlMutationMyLorsavexLocationCheckMutation.builder()
            .latitude(latitude)
            .longitude(longitude)
            .type(punchType)
            .build()

        // enqueue returns at once, so setPunch itself yields nothing; the presenter hears the
        // result only from one of the two callbacks below.
        LocalApolloClient.getApolloClient().mutate(mutationCall).enqueue(object :
            ApolloCall.Callback<GraphQlMutationMyLorsavexLocationCheckMutation.Data>(){
            override fun onFailure(e: ApolloException) {
                // onFailure covers transport or parsing exceptions, where no server message
                // exists, so punchKO gets null instead of a text as in the error branch.
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query on Failure setPunch 2: " +e.localizedMessage))
                presenter?.punchKO(null)
            }

            override fun onResponse(response: Response<GraphQlMutationMyLorsavexLocationCheckMutation.Data>) {
                // No GraphQL errors does not mean data is present; with null data, messages
                // becomes empty, title and message are null, and the profile-picture flag falls
                // back to false.
                if (!response.hasErrors()) {
                    // TODO: Change by mapper
                    val messages =
                        response.data?.myalkimii()?.team()?.contactlessPunchCreate()?.clocked()
                            ?.clockMessages()?.map { clockMessage ->
                                AlkSliderMessage(clockMessage.id(), clockMessage.message(),
                                    null, clockMessage.options()?.map {
                                        // Each option keeps its id, order value and text as sent;
                                        // the list is not sorted here, and a message without
                                        // options gets a null options list.
                                        AlkSliderOption(
                                            it.id(),
                                            it.nOrder(),
                                            it.option()
                                        )
                                    }, clockMessage.kind())
                            } ?: emptyList()

                    // status() is read through a safe call, but toString() is then called on the
                    // nullable result, so a missing status reaches the presenter as the
                    // four-letter text "null", not as null.
                    presenter?.punchOK(
                        punchType,
                        response.data?.myalkimii()?.team()?.contactlessPunchCreate()?.title(),
                        response.data?.myalkimii()?.team()?.contactlessPunchCreate()?.status()
                            .toString(),
                        response.data?.myalkimii()?.team()?.contactlessPunchCreate()?.message(),
                        messages,
                        response.data?.myalkimii()?.team()?.contactlessPunchCreate()
                            ?.proposeNewProfilePicture() ?: false
                    )
                } else {
                    // Only the first server error is logged and shown; with an empty error list,
                    // the message is null and the logged text ends in "null".
                    FirebaseCrashlytics.getInstance().recordException(
                        RuntimeException(
                            "Error Catch setPunch 2: "
                                    + response.errors?.firstOrNull()?.message
                        )
                    )
                    presenter?.punchKO(response.errors?.firstOrNull()?.message)
                }
            }

        })
    }

    /**
     * Punch with a photo: the same coordinates and type plus the picture as a file upload, sent
     * through the contactless punch-create mutation.
     */
    fun setPunch(latitude: Double, longitude: Double, punchType: PunchType, file: FileUpload) {
        val mutationCall = GraphQlMutationMyLorsavexTeamContactlessPunchCreateMutation.builder()
            .latitude(latitude)
            .longitude(longitude)
            .type(punchType)
            .picture(file)
            .build()

        LocalApolloClient.getApolloClient().mutate(mutationCall).enqueue(object :
            ApolloCall.Callback<GraphQlMutationMyLorsavexTeamContactlessPunchCreateMutation.Data>(){
            override fun onFailure(e: ApolloException) {
                // The "1" and "2" in these log texts tell the two setPunch overloads apart in
                // Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query on Failure setPunch 1: " +e.localizedMessage))
                presenter?.punchKO(null)
            }

            override fun onResponse(response: Response<GraphQlMutationMyLorsavexTeamContactlessPunchCreateMutation.Data>) {
                if (!response.hasErrors()) {
                    // This mapping copies the one in the other overload, so a change to how slider
                    // messages are built must be made in both.
                    val messages =
                        response.data?.myalkimii()?.team()?.contactlessPunchCreate()?.clocked()
                            ?.clockMessages()?.map { clockMessage ->
                                AlkSliderMessage(clockMessage.id(), clockMessage.message(),
                                    null, clockMessage.options()?.map {
                                        AlkSliderOption(
                                            it.id(),
                                            it.nOrder(),
                                            it.option()
                                        )
                                    }, clockMessage.kind())
                            } ?: emptyList()

                    // The last argument is true only when proposeNewProfilePicture is true; false
                    // or null both give false.
                    presenter?.punchOK(
                        punchType,
                        response.data?.myalkimii()?.team()?.contactlessPunchCreate()?.title(),
                        response.data?.myalkimii()?.team()?.contactlessPunchCreate()?.status()
                            .toString(),
                        response.data?.myalkimii()?.team()?.contactlessPunchCreate()?.message(),
                        messages,
                        response.data?.myalkimii()?.team()?.contactlessPunchCreate()
                            ?.proposeNewProfilePicture() ?: false
                    )
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        RuntimeException(
                            "Error Catch setPunch 1: "
                                    + response.errors?.firstOrNull()?.message
                        )
                    )
                    presenter?.punchKO(response.errors?.firstOrNull()?.message)
                }
            }

        })
    }

    /**
     * This property of type Unit fires a new clocking-status query on every read, so merely
     * reading it is the request, and two reads send two queries.
     */
    val currentStatusInfo: Unit
        get() = LocalApolloClient.getApolloClient().query(
            GraphQlQueryMyLorsavexTeamContactlessClockingQuery()
        ).enqueue(object : ApolloCall.Callback<GraphQlQueryMyLorsavexTeamContactlessClockingQuery.Data>(){
            override fun onFailure(e: ApolloException) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query on Failure currentStatusInfo: " +e.localizedMessage))
                presenter?.userStatusKO(null)
            }

            override fun onResponse(response: Response<GraphQlQueryMyLorsavexTeamContactlessClockingQuery.Data>) {
                // Unlike the other callbacks, this one also needs non-null data; an error-free
                // response with null data goes to userStatusKO with a null message.
                if (!response.hasErrors() && response.data() != null) {
                    // The first five flags treat null as false. The last argument is the negation
                    // of clockInWithoutPicture, tested with == false: false gives true, while true
                    // or null give false.
                    presenter?.userStatusOK(
                        response.data?.myalkimii()?.team()?.contactlessClocking()?.clocked()
                            ?.clockIn() ?: false,
                        response.data?.myalkimii()?.team()?.contactlessClocking()?.clocked()
                            ?.onBreak() ?: false,
                        response.data?.myalkimii()?.team()?.contactlessClocking()?.clocked()
                            ?.hasPendingStarterPack() ?: false,
                        response.data?.myalkimii()?.team()?.contactlessClocking()?.clocked()
                            ?.hasProfilePicturePendingValidation() ?: false,
                        response.data?.myalkimii()?.team()?.contactlessClocking()?.clocked()
                            ?.hasValidatedProfilePicture() ?: false,
                        response.data?.myalkimii()?.team()?.contactlessClocking()?.clocked()
                            ?.clockInWithoutPicture() == false
                    )
                } else {
                    // When data is null but there are no errors, the logged text ends in "null",
                    // because firstOrNull finds nothing.
                    FirebaseCrashlytics.getInstance().recordException(
                        RuntimeException(
                            "Error Catch currentStatusInfo: " +
                                    response.errors?.firstOrNull()?.message
                        )
                    )
                    presenter?.userStatusKO(response.errors?.firstOrNull()?.message)
                }
            }

        })

    /**
     * Uploads the file as the user's avatar and reports through profilePicOk or profilePicFailed.
     */
    fun sendPicToGraphQl(file: FileUpload) {
        LocalApolloClient.getApolloClient().mutate(
            UpdateProfileAvatarMutation.builder()
                .avatar(file)
                .build()
        ).enqueue(object : ApolloCall.Callback<UpdateProfileAvatarMutation.Data>(){
            override fun onFailure(e: ApolloException) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query on Failure sendPicToGraphQl: " +e.localizedMessage))
                // On a transport failure, profilePicFailed gets an empty string, not null as the
                // other failure paths pass, so the presenter cannot rely on null to mean no server
                // message here.
                presenter?.profilePicFailed("")
            }

            override fun onResponse(response: Response<UpdateProfileAvatarMutation.Data>) {
                if (!response.hasErrors()) {
                    // Success is judged only by the absence of GraphQL errors; the returned data
                    // is not read.
                    presenter?.profilePicOk()
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        RuntimeException(
                            "Error Catch sendPicToGraphQl: "
                                    + response.errors?.firstOrNull()?.message
                        )
                    )
                    presenter?.profilePicFailed(response.errors?.firstOrNull()?.message)
                }
            }

        })
    }

    /**
     * Records the chosen option answerId for the clock message messageID, the ids that come from
     * the AlkSliderMessage and AlkSliderOption values built in setPunch.
     */
    fun sendVote(messageID: String, answerId: String) {
        LocalApolloClient.getApolloClient().mutate(
            ClockMessageVoteMutation.builder()
                .clockMessage(messageID)
                .option(answerId)
                .build()
        ).enqueue(object : ApolloCall.Callback<ClockMessageVoteMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query on Failure sendVote: " +e.localizedMessage))
                // A transport failure gives voteKO a null message, while a server error passes the
                // first error text.
                presenter?.voteKO(null)
            }

            override fun onResponse(response: Response<ClockMessageVoteMutation.Data>) {
                if (!response.hasErrors()) {
                    // As with the avatar upload, any error-free response counts as a recorded
                    // vote, whatever the data holds.
                    presenter?.voteOk()
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        RuntimeException(
                            "Error Catch sendVote: "
                                    + response.errors?.firstOrNull()?.message
                        )
                    )
                    presenter?.voteKO(response.errors?.firstOrNull()?.message)
                }
            }
        })

    }
}
