/*
 * Sends the dynamic-forms GraphQL requests through the shared Apollo client: county lookup, new
 * notifications, marking a notification seen, loading a pack, creating a signature, saving section
 * answers, completing a form or pack, and registering an uploaded attachment. Every request is
 * queued with enqueue, so each method returns at once and its outcome arrives later in an
 * anonymous callback. Each callback reads the response and calls exactly one presenter method with
 * the result or a failure signal. GraphQL errors and transport failures are usually logged to
 * Crashlytics first, tagged with the method name. The presenter is the only state the class holds.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.interactor

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.LorsavexAWSFileUploadMutation
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetNewNotificationsQuery
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserUpdateNotificationsMutation
import com.lorsavex.connect.app.graphql.GraphQLQueryLorsavexCountiesQuery
import com.lorsavex.connect.app.graphql.GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation
import com.lorsavex.connect.app.graphql.GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation
import com.lorsavex.connect.app.graphql.GraphQlMutationMyLorsavexDynamicFormsPackCompletedMutation
import com.lorsavex.connect.app.graphql.GraphQlMyLorsavexUserSignatureCreateMutation
import com.lorsavex.connect.app.graphql.GraphQlQueryMyLorsavexDynamicFormsPackUserQuery
import com.lorsavex.connect.app.graphql.type.InputAnswerQuestion
import com.lorsavex.connect.app.network.apollo.LocalApolloClient
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.interfaces.IDynPresenter
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

/**
 * @function It will take care of all the DynForm calls to the backend
 */
class DynFormInteractor(private val presenter: IDynPresenter) {

    //Get counties
    fun getCounties(countryId: String?) {
        // The county list is returned as is, so a response with no errors but missing data still
        // reaches getCountiesOK, with null.
        LocalApolloClient.getApolloClient().query(GraphQLQueryLorsavexCountiesQuery(Input.optional(countryId))).enqueue(object : ApolloCall.Callback<GraphQLQueryLorsavexCountiesQuery.Data?>() {
            override fun onResponse(response: Response<GraphQLQueryLorsavexCountiesQuery.Data?>) {
                if (!response.hasErrors()) {
                    presenter.getCountiesOK(response.data?.lorsavex()?.counties())
                } else { //Errors
                    if (response.hasErrors()) {
                        // Only the first GraphQL error message is logged, so later errors in the
                        // same response are not recorded.
                        FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query error getCounties: ${response.errors?.firstOrNull()?.message}"))
                    }
                    presenter.failedRequest()
                }
            }

            // A transport failure gives the presenter the same failedRequest signal as a GraphQL
            // error, so the presenter cannot tell the two apart.
            override fun onFailure(e: ApolloException) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query on Failure getCounties: ${e.localizedMessage}"))
                this@DynFormInteractor.presenter.failedRequest()
            }
        })
    }

    //Get notif list
    val notifList: Unit
        get() {
            // The getter sends a new query each time the property is read and returns Unit, so
            // reading notifList is only a way to start the request.
            LocalApolloClient.getApolloClient().query(LorsavexAppMyLorsavexUserGetNewNotificationsQuery()).enqueue(object : ApolloCall.Callback<LorsavexAppMyLorsavexUserGetNewNotificationsQuery.Data>() {
                override fun onResponse(response: Response<LorsavexAppMyLorsavexUserGetNewNotificationsQuery.Data>) {
                    // setNotifOk needs no errors and a non-null, non-empty node list, and the !!
                    // runs only after the null check in the same condition. For example, an empty
                    // list with no errors goes to finishProcess, not to setNotifOk.
                    if (!response.hasErrors() && response.data?.myalkimii()?.user()?.notifications()?.nodes() != null &&
                        response.data?.myalkimii()?.user()?.notifications()?.nodes()?.isNotEmpty()!!) {
                        presenter.setNotifOk(response.data?.myalkimii()?.user()?.notifications()?.nodes())
                    } else {
                        // An empty or missing list with no GraphQL errors ends quietly with
                        // finishProcess and nothing is logged.
                        if (response.hasErrors()) {
                            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query error notifList: ${response.errors?.firstOrNull()?.message}"))
                        }
                        presenter.finishProcess()
                    }
                }

                override fun onFailure(exception: ApolloException) {
                    FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query on Failure notifList: ${exception.localizedMessage}"))
                    this@DynFormInteractor.presenter.finishProcess()
                }
            })
        }

    //Set notif as seen
    fun setNotifAsSeen(id: String) {
        // The mutation takes a list of ids, so the one id is wrapped in a single-item list.
        val listIds: MutableList<String> = ArrayList()
        listIds.add(id)
        LocalApolloClient.getApolloClient().mutate(
            LorsavexAppMyLorsavexUserUpdateNotificationsMutation(
                listIds,
                Input.optional(true),
                Input.optional(false)
            )
        ).enqueue(object : ApolloCall.Callback<LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Data>() {
            // Any response, including one with GraphQL errors, simply ends the process, and
            // nothing is logged on this path.
            override fun onResponse(response: Response<LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Data>) {
                presenter.finishProcess()
            }

            override fun onFailure(e: ApolloException) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query on Failure setNotifAsSeen: ${e.localizedMessage}"))
                this@DynFormInteractor.presenter.finishProcess()
            }
        })
    }

    //Retrieve pack forms to answer
    fun retrievePackForms(packId: String?) {
        // A null or empty id sends no request and reports retrievePackKO(false) right away.
        if (packId.isNullOrEmpty()) {
            presenter.retrievePackKO(false)
        } else {
            // The cast cannot fail here because the null and empty case was handled above.
            LocalApolloClient.getApolloClient().query(GraphQlQueryMyLorsavexDynamicFormsPackUserQuery(packId as String)).enqueue(object : ApolloCall.Callback<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Data>() {
                override fun onResponse(response: Response<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Data>) {
                    // Data presence is checked before errors. A response with errors but no
                    // packUser takes the outer else and reports true, and a response with both
                    // packUser and errors reports false.
                    if (response.data?.myalkimii()?.dynamicForms() != null && response.data?.myalkimii()?.dynamicForms()?.packUser() != null) {

                        if (!response.hasErrors()) {                            //Return ok
                            // needsSignature and isAnonymous become false when absent, while the
                            // other values are passed on as they are and may be null.
                            presenter.retrievePackOK(
                                response.data?.myalkimii()?.dynamicForms()?.packUser()?.id(),
                                response.data?.myalkimii()?.dynamicForms()?.packUser()?.status()?.name,
                                response.data?.myalkimii()?.dynamicForms()?.packUser()?.pack()?.id(),
                                response.data?.myalkimii()?.dynamicForms()?.packUser()?.packDescription(),
                                response.data?.myalkimii()?.dynamicForms()?.packUser()?.pack()?.forms(),
                                response.data?.myalkimii()?.dynamicForms()?.packUser()?.needsSignature() ?: false,
                                response.data?.myalkimii()?.dynamicForms()?.packUser()?.packConfig(),
                                response.data?.myalkimii()?.dynamicForms()?.packUser()?.pack()?.isAnonymous ?: false
                            )
                        } else { //Error
                            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error retrievePackForms: ${response.errors?.firstOrNull()?.message}"))
                            presenter.retrievePackKO(false)
                        }
                    } else {
                        // retrievePackKO(true) is reached only when dynamicForms or packUser is
                        // missing. Every other failure in this method passes false.
                        FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error retrievePackForms: null response data"))
                        presenter.retrievePackKO(true)
                    }
                }

                override fun onFailure(e: ApolloException) {
                    FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query on Failure retrievePackForms: ${e.localizedMessage}"))
                    // A network failure takes the same false path as GraphQL errors and an empty
                    // id.
                    presenter.retrievePackKO(false)
                }
            })
        }
    }

    //Create signature
    fun createSignature(file: FileUpload?) {
        // The !! throws before any request is sent, so callers must pass a non-null file. The same
        // holds for the ids in completeSection, completeForm and completePack, and for uploadKey
        // in uploadAttachmentToLorsavex.
        LocalApolloClient.getApolloClient().mutate(GraphQlMyLorsavexUserSignatureCreateMutation(file!!)).enqueue(object : ApolloCall.Callback<GraphQlMyLorsavexUserSignatureCreateMutation.Data>() {
            override fun onResponse(response: Response<GraphQlMyLorsavexUserSignatureCreateMutation.Data>) {
                // Success depends only on the status name being exactly "H200", so GraphQL errors
                // are not checked on this path. Any other name, or a null one, goes to
                // failedRequest.
                if (!response.data?.myalkimii()?.user()?.signatureCreate()?.status()?.name.isNullOrEmpty() &&
                    response.data?.myalkimii()?.user()?.signatureCreate()?.status()?.name == "H200") {
                    //Signature created
                    presenter.sendSignatureOK()
                } else {
                    // If the status did not match and there were no GraphQL errors, failedRequest
                    // is still called but nothing is logged.
                    if (response.hasErrors()) {
                        FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query error createSignature: ${response.errors?.firstOrNull()?.message}"))
                    }
                    presenter.failedRequest()
                }
            }

            override fun onFailure(e: ApolloException) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query on Failure createSignature: ${e.localizedMessage}"))
                this@DynFormInteractor.presenter.failedRequest()
            }
        })
    }

    //Complete section
    fun completeSection(packUser: String?, answers: List<InputAnswerQuestion>, isBack: Boolean, userCloses: Boolean) {
        // The flag sent is the negation of isBack, so isBack = true sends false. userCloses is
        // never sent and is only passed back to the presenter on success.
        LocalApolloClient.getApolloClient().mutate(GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation(packUser!!, answers, Input.optional(!isBack))).enqueue(object : ApolloCall.Callback<GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Data>() {
            override fun onResponse(response: Response<GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Data>) {
                // Success needs four things together: no GraphQL errors, errors() null, and
                // validationErrors() present and empty. If validationErrors() is null, the save is
                // not treated as a success.
                if (!response.hasErrors() &&
                    response.data?.myalkimii()?.dynamicForms()?.answerQuestions()?.errors() == null &&
                    response.data?.myalkimii()?.dynamicForms()?.answerQuestions()?.validationErrors() != null &&
                    response.data?.myalkimii()?.dynamicForms()?.answerQuestions()?.validationErrors()?.isEmpty() == true) {
                    //Everything easy and ok
                    presenter.sendSectionOK(isBack, userCloses)
                } else { //There are errors or validation errors
                    // Failures are checked in priority order: first the mutation's own errors,
                    // then validation errors, then GraphQL errors, and otherwise failedRequest.
                    // Only the first message of the chosen kind is shown.
                    if (!response.hasErrors() && response.data?.myalkimii()?.dynamicForms()?.answerQuestions()?.errors() != null &&
                        response.data?.myalkimii()?.dynamicForms()?.answerQuestions()?.errors()?.isNotEmpty()!!) {
                        presenter.showError(response.data?.myalkimii()?.dynamicForms()?.answerQuestions()?.errors()?.firstOrNull()?.message())
                    } else if (!response.hasErrors() && response.data?.myalkimii()?.dynamicForms()?.answerQuestions()?.validationErrors() != null &&
                        response.data?.myalkimii()?.dynamicForms()?.answerQuestions()?.validationErrors()?.isNotEmpty() == true) {
                        // The message shown is the first message of the first validation error.
                        // Either may be absent, in which case showError receives null.
                        presenter.showError(response.data?.myalkimii()?.dynamicForms()?.answerQuestions()?.validationErrors()?.firstOrNull()?.messages()?.firstOrNull())
                    } else {
                        // Only GraphQL errors are logged to Crashlytics, and their first message
                        // is also shown to the user. Mutation and validation errors are shown but
                        // not logged.
                        if (response.hasErrors()) {
                            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query error completeSection: ${response.errors?.firstOrNull()?.message}"))
                            presenter.showError(response.errors?.firstOrNull()?.message)
                        } else {
                            // This branch is reached, for example, when there are no GraphQL
                            // errors, errors() is null or empty, and validationErrors() is null.
                            presenter.failedRequest()
                        }
                    }
                }
            }

            // A network failure gives a generic failedRequest rather than a message.
            override fun onFailure(e: ApolloException) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query on Failure completeSection: ${e.localizedMessage}"))
                this@DynFormInteractor.presenter.failedRequest()
            }
        })
    }

    //Complete form
    fun completeForm(packId: String?, formId: String?) {
        // sendFormOK needs both no GraphQL errors and a status name equal to "H200".
        LocalApolloClient.getApolloClient().mutate(GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation(packId!!, formId!!)).enqueue(object : ApolloCall.Callback<GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data>() {
            override fun onResponse(response: Response<GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data>) {
                if (!response.hasErrors() &&
                    !response.data?.myalkimii()?.dynamicForms()?.formCompleted()?.status()?.name.isNullOrEmpty() &&
                    response.data?.myalkimii()?.dynamicForms()?.formCompleted()?.status()?.name == "H200") {
                    presenter.sendFormOK()
                } else {
                    // GraphQL errors are logged and their first message shown. A response without
                    // errors but with a non-"H200" or missing status gives only failedRequest,
                    // with nothing logged.
                    if (response.hasErrors()) {
                        FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query error completeForm: ${response.errors?.firstOrNull()?.message}"))
                        presenter.showError(response.errors?.firstOrNull()?.message)
                    } else {
                        presenter.failedRequest()
                    }
                }
            }

            override fun onFailure(e: ApolloException) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query on Failure completeForm: ${e.localizedMessage}"))
                this@DynFormInteractor.presenter.failedRequest()
            }
        })
    }

    //Complete pack
    fun completePack(packId: String?) {
        // The success rule matches completeForm: no GraphQL errors and a status name of "H200".
        LocalApolloClient.getApolloClient().mutate(GraphQlMutationMyLorsavexDynamicFormsPackCompletedMutation(packId!!)).enqueue(object : ApolloCall.Callback<GraphQlMutationMyLorsavexDynamicFormsPackCompletedMutation.Data>() {
            override fun onResponse(response: Response<GraphQlMutationMyLorsavexDynamicFormsPackCompletedMutation.Data>) {
                if (!response.hasErrors() &&
                    !response.data?.myalkimii()?.dynamicForms()?.packCompleted()?.status()?.name.isNullOrEmpty() &&
                    response.data?.myalkimii()?.dynamicForms()?.packCompleted()?.status()?.name == "H200") {
                    presenter.sendPackOK()
                } else {
                    // Failure handling matches completeForm: GraphQL errors are logged and shown,
                    // and any other mismatch gives failedRequest.
                    if (response.hasErrors()) {
                        FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query error completePack: ${response.errors?.firstOrNull()?.message}"))
                        presenter.showError(response.errors?.firstOrNull()?.message)
                    } else {
                        presenter.failedRequest()
                    }
                }
            }

            override fun onFailure(e: ApolloException) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query on Failure completePack: ${e.localizedMessage}"))
                this@DynFormInteractor.presenter.failedRequest()
            }
        })
    }

    /**
     * @function Convert the type of file received from the GraphQL AWS interface to our own
     * custom File type
     */
    private fun converToCustomFileObjClass(file: LorsavexAWSFileUploadMutation.AwsFileUpload?): File {
        // The conversion serializes the response object to JSON and parses it as File, so values
        // carry over only where Gson's field names match in both classes. Unmatched fields keep
        // File's defaults.
        val gson = Gson()
        return gson.fromJson(gson.toJson(file), File::class.java)
    }

    /**
     * @function Registers an uploaded file with the backend through its upload key and reports
     * the resulting file to the presenter.
     * @param file File whose upload key is sent to the backend.
     */
    fun uploadAttachmentToLorsavex(file: File, id: String?, loadingSpinner: ProgressBar?, removeButton: RelativeLayout?, imageView: ImageView?, addAttachment: ImageView?) {
        // Only the upload key is sent. The views are not touched here and are handed to the
        // presenter, which receives a different set on success than on failure.
        LocalApolloClient.getApolloClient().mutate(LorsavexAWSFileUploadMutation(file.uploadKey!!)).enqueue(object : ApolloCall.Callback<LorsavexAWSFileUploadMutation.Data>() {
            override fun onResponse(response: Response<LorsavexAWSFileUploadMutation.Data>) {
                // Only GraphQL errors decide failure here. The response is otherwise used as
                // returned, without checking that awsFileUpload is present.
                if (!response.hasErrors()) {
                    //File upload report code
                    val newFile = converToCustomFileObjClass(response.data?.lorsavex()?.awsFileUpload())
                    // The returned file has its own fields, so the id the local file had before
                    // upload is copied onto it as idBeforeUpload.
                    newFile.idBeforeUpload = file.id
                    // On success, the spinner and remove button go to the presenter together with
                    // the caller's id.
                    presenter.uploadAttachmentOK(newFile, id, loadingSpinner, removeButton)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query error uploadAttachmentToLorsavex: ${response.errors?.firstOrNull()?.message}"))
                    // On GraphQL errors, the spinner, image view and add-attachment view are
                    // passed on, the same set used for network failure below.
                    presenter.uploadAttachmentKO(loadingSpinner, imageView, addAttachment)
                }
            }

            override fun onFailure(e: ApolloException) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query failure uploadAttachmentToLorsavex: ${e.localizedMessage}"))
                // A transport failure takes the same uploadAttachmentKO path as a response with
                // GraphQL errors, so both reach the presenter with the same views.
                presenter.uploadAttachmentKO(loadingSpinner, imageView, addAttachment)
            }
        })
    }
}
