/*
 * Turns a content Uri into a local upload record, then sends it through a two-stage upload. First
 * the bytes go to an S3 bucket, then the key is registered through a GraphQL mutation whose answer
 * is mapped back into the app's File model. createFile copies the Uri's content into a temp file
 * in the app's external Pictures directory. It also fills the key, the name and the media-type
 * flags from the content resolver. manageFileUpload chains both stages through callbacks and
 * mutates the same File instance along the way (id, status), so the status checks between stages
 * see those changes.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Log

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.LorsavexAWSFileUploadMutation
import com.lorsavex.connect.app.network.apollo.LocalApolloClient
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson

import id.zelory.compressor.Compressor

import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date

import kotlin.io.copyTo
import com.lorsavex.connect.app.BuildConfig
import com.lorsavex.connect.app.core.utils.uploadCredentialsProvider
import com.lorsavex.connect.app.core.utils.uploadS3Client

/**
 * Maps the mutation payload onto the app's File model by round-tripping it through JSON with Gson,
 * so only fields whose names match File's fields carry over and the rest keep File's defaults.
 */
private fun converToCustomFileObjClass(file: LorsavexAWSFileUploadMutation.AwsFileUpload): File {
    val gson = Gson()
    val jsonString = gson.toJson(file)
    val convertedObject: File = gson.fromJson(jsonString, File::class.java)
    return convertedObject
}

/**
 * @param isCamera whether the image comes from the camera; it is then named as a .jpg and marked as an image
 * */
fun createFile(imageUri: Uri, context: Context, isCamera: Boolean = false) : File? {
    // id is the current time in milliseconds, written as a decimal string.
    val result = File()
    result.status = File.Status.LOCAL
    result.id = System.currentTimeMillis().toString()
    // For a picked file the key is the timestamp joined directly to the display name, e.g. 1234
    // and "a.png" give "1234a.png"; with no display name the key is just the timestamp.
    result.key = when(isCamera) {
        true ->  "camera_pic_+" + System.currentTimeMillis() + ".jpg"
        false -> Date().time.toString() + getFileName(imageUri, context)
    }
    // The non-null assertion throws if the copy hit an IOException and returned null.
    result.file = getFileFromUriDos(context, imageUri)!!
    result.uri = imageUri

    val contentResolver = context.contentResolver
    result.isAudio = isAudio(imageUri, contentResolver)
    // Camera captures are flagged as images without asking the resolver; other sources rely on the
    // MIME type prefix, as audio and video do here.
    result.isImage = when(isCamera) {
        true -> true
        false -> isImage(imageUri, contentResolver)
    }
    result.isVideo = isVideo(imageUri, contentResolver)

    // Non-camera names are the resolver's display name, or empty when none is found.
    result.name = when(isCamera) {
        true ->  "camera_pic_+" + System.currentTimeMillis() + ".jpg"
        false -> getFileName(imageUri, context)
    }

    return result
}

/**
 * The S3 upload must finish before the key is registered through the mutation. If either step
 * fails, onFileReady gets the file itself in FAILED status instead of the attached one.
 */
fun manageFileUpload(file: File, onFileReady: (File) -> Unit) {
    val context = LorsavexApplication.getContext()
    uploadFileToS3(context, file) {
        // uploadFileToS3 marks this same instance FAILED on a failed or canceled transfer, which
        // is why this check sees it.
        if (file.status == File.Status.FAILED) return@uploadFileToS3 onFileReady(file)
        uploadFileToLorsavex(file) { lorsavexFile ->
            if (lorsavexFile.status == File.Status.FAILED) return@uploadFileToLorsavex onFileReady(lorsavexFile)
            // The attached result is a fresh File holding only id, preview, url and uri from the
            // mutation result; key, name, local file and media flags are not copied.
            val image = File()
            image.id = lorsavexFile.id
            image.preview = lorsavexFile.preview
            image.url = lorsavexFile.url
            image.uri = lorsavexFile.uri
            image.status = File.Status.ATTACHED
            onFileReady(image)
        }
    }
}

fun manageUriUpload(imageUri: Uri, onFileReady: (File) -> Unit) {
    val context = LorsavexApplication.getContext()
    // Always treats the Uri as a camera capture, so key and name get the camera_pic_+ pattern and
    // the file is flagged as an image.
    val file = createFile(imageUri, context, true) ?: return
    manageFileUpload(file, onFileReady)
}

private fun uploadFileToLorsavex(file: File?, onResult: (File) -> Unit) {
    // A null file ends the flow without calling onResult.
    if (file === null) { return }

    // Only the S3 key is sent; the id, url and preview used by manageFileUpload come from the
    // mutation's reply.
    LocalApolloClient
        .getApolloClient()
        .mutate(LorsavexAWSFileUploadMutation(file.key!!))
        .enqueue(object : ApolloCall.Callback<LorsavexAWSFileUploadMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                Log.e("Upload", "KO")
                file.status = File.Status.FAILED
                onResult(file)
            }

            override fun onResponse(response: Response<LorsavexAWSFileUploadMutation.Data>) {
                // A GraphQL error response is handled like a transport failure: the input file is
                // marked FAILED and handed back.
                when (response.hasErrors()) {
                    true ->  { Log.e("Upload", "KO"); file.status = File.Status.FAILED; onResult(file) }
                    else -> {
                        // This local val shadows the file parameter, so from here on file means
                        // the mutation payload.
                        val file: LorsavexAWSFileUploadMutation.AwsFileUpload = response.data()?.lorsavex()?.awsFileUpload()!!
                        val localFile = converToCustomFileObjClass(file)
                        onResult(localFile)
                    }
                }
            }
        })
}

/**
 * Starts an S3 upload of file.file under file.key and calls onFinished with the transfer id on a
 * terminal state; success and failure differ only in file.status.
 */
private fun uploadFileToS3(context: Context, file: File, onFinished: (Int) -> Unit) {
    var progress = 0

    // Upload to S3
    val awsCredentials = uploadCredentialsProvider(
        LorsavexApplication.getContext(),
        BuildConfig.AWS_IDENTITY_POOL_ID,
        Regions.fromName(BuildConfig.AWS_REGION)
    )

    val transferObserver = TransferUtility.builder()
        .context(context)
        .defaultBucket(BuildConfig.AWS_UPLOADS_BUCKET)
        .s3Client(uploadS3Client(awsCredentials))
        .build()
        .upload(BuildConfig.AWS_UPLOADS_BUCKET, file.key, file.file)

    // The record's id is replaced by the transfer id, so the timestamp id from createFile is gone
    // after this.
    file.id = transferObserver.id.toString()

    transferObserver.setTransferListener(object : TransferListener {
        override fun onStateChanged(id: Int, state: TransferState) {
            // COMPLETED ends the flow; FAILED or CANCELED end it too, with the file marked FAILED.
            if (state == TransferState.COMPLETED) {
                Log.e("Transfer", "Completed")
                onFinished(id)
            }
            if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                file.status = File.Status.FAILED
                onFinished(id)
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            // A zero total would make the percentage below divide by zero, so such updates are
            // skipped.
            if (bytesTotal == 0L) {
                return
            }
            Log.e("Transfer", "Progress: $bytesCurrent/$bytesTotal")
            progress += (bytesCurrent * 100 / bytesTotal).toInt()
        }

        // Errors are only logged here; onFinished is called only from onStateChanged.
        override fun onError(id: Int, ex: Exception) {
            Log.e("Transfer", "Error: $ex")
        }
    })
}

/**
 * Re-encodes the file as JPEG at the given quality; on any exception the input file is returned
 * unchanged, so callers can't tell whether compression happened.
 */
fun getCompressedFile(file: java.io.File, quality: Int, context: Context): java.io.File {
    var compressedFile: java.io.File
    try {
        compressedFile = Compressor(context)
            .setQuality(quality)
            .setCompressFormat(Bitmap.CompressFormat.JPEG)
            .compressToFile(file)
    }
    catch(e: Exception) {
        compressedFile = file
    }
    return compressedFile
}

/**
 * Returns a new temp file holding the Uri's content, or null when creating, opening or copying
 * throws an IOException; if openInputStream returns null, the empty temp file is still returned.
 */
fun getFileFromUriDos(context: Context, uri: Uri): java.io.File? {
    val mContentResolver = context.contentResolver
    var ist: InputStream? = null
    var ost: FileOutputStream? = null
    try {
        val file  = createTempFile(context)
        ist = mContentResolver.openInputStream(uri)
        ost = FileOutputStream(file)
        ist?.copyTo(ost)
        // The streams are closed here and again in finally; closing an already closed stream has
        // no effect, so the second close is harmless.
        try {
            ist?.close()
            ost.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    } catch (e: IOException) {
        e.printStackTrace()

    } finally {
        try {
            ist?.close()
            ost?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return null
}

private fun createTempFile(context: Context): java.io.File {
    // Each call makes a uniquely named file in the app-specific external Pictures directory; with
    // a null suffix, createTempFile appends a random part and ".tmp".
    return java.io.File.createTempFile("temp_${System.currentTimeMillis()}", null, context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
}
private fun getFileName(uri: Uri, context: Context): String {
    // Only the first row is read; a null cursor, no rows or a missing DISPLAY_NAME column leave
    // the name empty.
    var result = ""
    val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
    cursor?.use {
        if (it.moveToFirst()) {
            val columnIndex: Int = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (columnIndex != -1) {
                result = it.getString(columnIndex)
            }
        }
    }
    return result
}
private fun isAudio(uri: Uri, contentResolver: ContentResolver): Boolean {
    val mimeType = contentResolver.getType(uri)
    // A null MIME type counts as not audio; isImage and isVideo follow the same rule.
    return mimeType != null && mimeType.startsWith("audio/")
}

private fun isImage(uri: Uri, contentResolver: ContentResolver): Boolean {
    val mimeType = contentResolver.getType(uri)
    return mimeType != null && mimeType.startsWith("image/")
}

private fun isVideo(uri: Uri, contentResolver: ContentResolver): Boolean {
    val mimeType = contentResolver.getType(uri)
    return mimeType != null && mimeType.startsWith("video/")
}
