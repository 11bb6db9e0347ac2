/*
 * Implements FilesRepository over a GraphQL API. It uploads a file by its upload key, and links or
 * unlinks files to a holder by id. attachFile and deleteFile route on AttachmentSource: CRM_TASK
 * uses the logbooks/tasks client and MAINTENANCE_ISSUES uses logbooks/maintenance. CHECKLIST
 * returns an error, and other sources succeed without any call. Every method turns exceptions and
 * GraphQL errors into Resource.Error instead of throwing. No state is kept between calls beyond
 * the injected API.
 */
package com.lorsavex.connect.app.v2.features.feature_attachments.data.repository

import android.util.Log
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.LorsavexAWSFileUploadMutation
import com.lorsavex.connect.app.graphql.CRMcreateTaskAttachmentMutation
import com.lorsavex.connect.app.graphql.CRMdeleteTaskAttachmentMutation
import com.lorsavex.connect.app.graphql.type.AttachmentInput
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_attachments.data.mapper.toFile
import com.lorsavex.connect.app.v2.features.feature_attachments.domain.repository.AttachmentSource
import com.lorsavex.connect.app.v2.features.feature_attachments.domain.repository.FilesRepository
import com.apollographql.apollo.coroutines.await
import javax.inject.Inject

class FilesRepositoryImpl @Inject constructor(
    private val webService: LorsavexGraphqlApi
): FilesRepository {

    /**
     * Sends only the file's id in the attachment input to the create mutation, on the client
     * chosen by app and module; the defaults target logbooks tasks.
     */
    private suspend fun attachFileToTask(holderId: String, file: File, app: String = "logbooks", module: String = "tasks"): Resource<Unit> {
        return try {
            val input = AttachmentInput.builder().id(file.id).build()
            val response = webService.getApolloClient(app, module).mutate(CRMcreateTaskAttachmentMutation(holderId, input)).await()
            if (response.hasErrors()) {
                // Only the first GraphQL error's message is reported, and any error marks the call
                // failed even if data also came back.
                Resource.Error(response.errors?.get(0)?.message, null)
            } else {
                Resource.Success(Unit)
            }
        } catch (ex: Exception) {
            Resource.Error(ex.message)
        }
    }

    /**
     * Works like attachFileToTask but for removal: it passes the holder and file ids to the delete
     * mutation, with the same defaults and error mapping.
     */
    private suspend fun removeFileFromTask(holderId: String, fileId: String, app: String = "logbooks", module: String = "tasks"): Resource<Unit> {
        return try {
            val response = webService.getApolloClient(app, module).mutate(CRMdeleteTaskAttachmentMutation(holderId, fileId)).await()
            if (response.hasErrors()) {
                Resource.Error(response.errors?.get(0)?.message, null)
            } else {
                Resource.Success(Unit)
            }
        } catch (ex: Exception) {
            Resource.Error(ex.message)
        }
    }

    override suspend fun attachFile(source: AttachmentSource, holderId: String, file: File): Resource<Unit> {
        return try {
            // A source not named below falls to else and reports success with no network request.
            when(source) {
                AttachmentSource.CRM_TASK -> {
                    attachFileToTask(holderId, file)
                }
                AttachmentSource.MAINTENANCE_ISSUES -> {
                    // Same mutation as CRM tasks; only the client's module changes to maintenance.
                    attachFileToTask(holderId, file, app = "logbooks", module = "maintenance")
                }
                AttachmentSource.CHECKLIST -> {
                    Resource.Error("")
                }
                else -> {Resource.Success(Unit)}
            }
        } catch (ex: Exception) {
            Resource.Error(ex.message)
        }
    }

    override suspend fun deleteFile(source: AttachmentSource, holderId: String, fileId: String): Resource<Unit> {
        return try {
            // Routes exactly as attachFile does, so both methods must be changed together when a
            // source is added.
            when(source) {
                AttachmentSource.CRM_TASK -> {
                    removeFileFromTask(holderId, fileId)
                }
                AttachmentSource.MAINTENANCE_ISSUES -> {
                    removeFileFromTask(holderId, fileId, app = "logbooks", module = "maintenance")
                }
                AttachmentSource.CHECKLIST -> {
                    Resource.Error("")
                }
                else -> {
                    Resource.Success(Unit)
                }
            }
        } catch (ex: Exception) {
            Resource.Error(ex.message)
        }
    }

    override suspend fun uploadFile(file: File): Resource<File> {
        return try {
            // Returns before any network call on a null or empty key, which also keeps the !! on
            // the next line from throwing.
            if (file.uploadKey.isNullOrEmpty()) return Resource.Error("Missing upload key")
            val response = webService.getApolloClient().mutate(LorsavexAWSFileUploadMutation(file.uploadKey!!)).await()
            if (response.hasErrors()) {
                Log.i(TAG, "The file could not been uploaded to Lorsavex")
                Resource.Error("The file could not been uploaded to Lorsavex")
            } else {
                Log.i(TAG, "File uploaded to Lorsavex successfully")
                // A null at any level of this chain yields null and takes the error branch below.
                val uploadedFile = response.data?.lorsavex()?.awsFileUpload()?.toFile()
                if (uploadedFile != null) {
                    // Links the returned file to the id of the file passed in.
                    uploadedFile.idBeforeUpload = file.id
                    Resource.Success(uploadedFile)
                } else {
                    Resource.Error("The file could not been uploaded to Lorsavex")
                }
            }
        }
        catch (ex: Exception) {
            // The exception message may be null, so the Error can carry no text.
            ex.printStackTrace()
            Log.i(TAG, "The file could not been uploaded to Lorsavex")
            Resource.Error(ex.message)
        }
    }

    companion object {
        const val TAG = "FilesRepositoryImpl"
    }
}
