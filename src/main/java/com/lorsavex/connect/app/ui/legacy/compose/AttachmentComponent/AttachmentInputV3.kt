/*
 * Provides a Compose attachment picker that takes files from the camera, a media picker or a
 * document picker, copies each into a temporary file, uploads it to an S3 bucket with
 * TransferUtility, and then registers the uploaded key through a GraphQL mutation. The selection
 * lives in AttachmentV3ViewModel's attachment state. Each file is added there first, and its id
 * becomes the S3 transfer id once the upload starts, so the completion callback can find it again
 * by that id. After registration the entry is replaced by the server's file object and onResult
 * receives the whole list. In editable mode, single images open FullScreenAttachmentActivity
 * first. An AlkDrawedFile event on the application bus then swaps the original for the returned
 * file and uploads it.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.LorsavexAWSFileUploadMutation
import com.lorsavex.connect.app.network.apollo.LocalApolloClient
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.OnProgressListener
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.createImageFile
import com.lorsavex.connect.app.v2.features.feature_news.presentation.view.FullScreenAttachmentActivity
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
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date
import com.lorsavex.connect.app.BuildConfig
import com.lorsavex.connect.app.core.utils.uploadCredentialsProvider
import com.lorsavex.connect.app.core.utils.uploadS3Client

/**
 * Shows the attachment button, a progress bar and a row of attachments, and wires three sources
 * into the view model: camera capture, picker results and bus events. Every completed upload ends
 * in onResult with the full current list. onDeleteFile is passed through to each item.
 */
@Composable
fun AttachmentInputV3(
    list: List<File>? = mutableStateListOf(),
    fragmentManager: FragmentManager,
    isEditable: Boolean = false,
    context: Context?,
    modifier: Modifier = Modifier,
    onDeleteFile: (List<File>) -> Unit,
    onResult: (List<File>) -> Unit,
) {
    val viewModel: AttachmentV3ViewModel = hiltViewModel()

    // Keyed on Unit, so the view model is seeded from list only on first composition. Later
    // changes to list are not copied in. A null list seeds an empty selection.
    LaunchedEffect(Unit) {
        viewModel.setAllItems(list ?: emptyList())
    }

    // Because this is a delegated State, reading attachmentState inside the callbacks below
    // fetches the value current at that moment, not the value at composition time.
    val attachmentState by viewModel.attachmentState.collectAsState()

    // Runs when the camera activity returns. With EXTRA_OUTPUT set, the photo is written to the
    // URI chosen before launch, so the callback reads that URI back from view model state instead
    // of from the result intent.
    val takePictureLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Take a picture has been taken
                val photoURI = attachmentState.photoURI
                if (photoURI != null) {
                    val appContext = LorsavexApplication.getContext()
                    val newFile = createFile(photoURI, appContext, true)
                    // The placeholder id "temp" stays only on the editable path. On the upload
                    // path, uploadFileToS3 overwrites it with the transfer id.
                    newFile.id = "temp"
                    viewModel.addItem(newFile)
                    // In editable mode the photo is not uploaded here. It opens in
                    // FullScreenAttachmentActivity, and the upload happens later when the bus
                    // delivers an AlkDrawedFile whose oldPic id matches this attachment.
                    if (isEditable) {
                        // The editor receives the local content URI as the file's url, because no
                        // remote url exists yet.
                        newFile.url = newFile.uri.toString()
                        val intent = Intent(
                            context, FullScreenAttachmentActivity::class.java
                        ).apply {
                            putExtra("file", newFile)
                            putExtra("IS_EDITABLE", true)
                            putExtra("SEND_BUS", true)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        context?.startActivity(intent)
                    } else {
                        val uploadListener = object : OnProgressListener {
                            override fun onProgress(progress: Int) {}

                            override fun onFinished(id: Int) {
                                // Once stored on S3, register the file and report the new selection
                                uploadFileToLorsavex(
                                    viewModel,
                                    attachmentState.attachments.find { it.id == id.toString() },
                                    onResult
                                )
                            }
                        }
                        val context = LorsavexApplication.getContext()
                        uploadFileToS3(context, newFile, uploadListener)
                    }
                }
            }
        }

    // Handles results from both openGallery and openDocumentGallery. A multi-select result arrives
    // as clipData and a single pick as data, so both shapes are handled.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val clipData = data?.clipData
                // Every item of a multi-selection is uploaded straight away, even when isEditable
                // is true. Only a single image pick goes to the editor.
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val imageUri = clipData.getItemAt(i).uri
                        val uploadListener = object : OnProgressListener {
                            override fun onProgress(progress: Int) {}

                            override fun onFinished(id: Int) {
                                // Once stored on S3, register the file and report the new selection
                                uploadFileToLorsavex(
                                    viewModel,
                                    attachmentState.attachments.find { it.id == id.toString() },
                                    onResult
                                )
                            }
                        }
                        val context = LorsavexApplication.getContext()
                        val newFile = createFile(imageUri, context)
                        // The file must be in the selection before uploadFileToS3 starts, because
                        // onFinished finds it by the transfer id that uploadFileToS3 assigns to
                        // this same File.
                        viewModel.addItem(newFile)
                        val contextS3 = LorsavexApplication.getContext()
                        uploadFileToS3(contextS3, newFile, uploadListener)
                    }
                } else {
                    // A single result with no data URI does nothing.
                    val imageUri = data?.data
                    imageUri?.let {
                        val appContext = LorsavexApplication.getContext()
                        val newFile = createFile(imageUri, appContext)
                        // Only images can go to the editor. Single videos or documents take the
                        // upload branch even in editable mode.
                        if (isEditable && isImage(imageUri, context!!.contentResolver)) {
                            newFile.url = newFile.uri.toString()
                            newFile.id = "temp"
                            viewModel.addItem(newFile)
                            val intent = Intent(
                                context, FullScreenAttachmentActivity::class.java
                            ).apply {
                                putExtra("file", newFile)
                                putExtra("IS_EDITABLE", true)
                                putExtra("SEND_BUS", true)
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            context.startActivity(intent)
                        } else {
                            val uploadListener = object : OnProgressListener {
                                override fun onProgress(progress: Int) {}

                                override fun onFinished(id: Int) {
                                    // Once stored on S3, register the file and report the new selection
                                    uploadFileToLorsavex(
                                        viewModel,
                                        attachmentState.attachments.find { it.id == id.toString() },
                                        onResult
                                    )
                                }
                            }
                            viewModel.addItem(newFile)
                            val contextS3 = LorsavexApplication.getContext()
                            uploadFileToS3(contextS3, newFile, uploadListener)
                        }
                    }
                }
            }
        }

    // Camera state
    var showCamera by remember { mutableStateOf(false) }

    // Maps the bottom sheet's choice to an action. CAMERA captures a photo, GALLERY picks images
    // or videos, and any other type opens the wider document picker.
    val sheet = AttachmentInputBottomSheet(object : OnOptionSelectedListener {
        override fun onOptionSelected(type: AttachmentType) {
            when (type) {
                AttachmentType.CAMERA -> {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // If createImageFile returns null, no URI is stored and the camera is not
                    // launched.
                    val photoFile = createImageFile(context ?: LorsavexApplication.getContext())
                    photoFile?.let {
                        // The second argument is the FileProvider authority. It must match a
                        // provider declared for the app, or getUriForFile throws.
                        val photoURI = FileProvider.getUriForFile(
                            context ?: LorsavexApplication.getContext(),
                            "com.lorsavex.connect.app",
                            it
                        )
                        // The URI is stored before launch because the result callback depends on
                        // it to locate the captured file.
                        viewModel.setPhotoURI(photoURI)
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        takePictureLauncher.launch(takePictureIntent)
                    }
                }

                AttachmentType.GALLERY -> {
                    openGallery(launcher)
                }

                else -> openDocumentGallery(launcher)
            }
        }
    })

    if (showCamera) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureLauncher.launch(intent)
    }

    // The bus subscription below lives for the whole composition, so it reads onResult through
    // this updated state to always call the latest callback.
    val currentOnResult by rememberUpdatedState(onResult)
    // Subscribes once and disposes the subscription when the composable leaves composition, so
    // events stop reaching a stale view model.
    DisposableEffect(Unit) {
        val busSubscription = (LorsavexApplication.getContext() as LorsavexApplication).bus().toObservable().subscribe {
            // Only AlkDrawedFile events whose oldPic id matches an attachment in the current
            // selection are acted on. Other events are ignored.
            if (it is AlkDrawedFile) {
                viewModel.attachmentState.value.attachments.find { attachment ->
                    attachment.id!! == it.oldPic!!.id
                }?.let { _ ->
                    val newFileSrc = Uri.parse(it.newPic!!)
                    val contextS3 = LorsavexApplication.getContext()
                    val newFile = createFile(newFileSrc, contextS3)
                    // The original entry is removed before the new file is added and uploaded, so
                    // the selection holds only the returned version.
                    viewModel.deleteItem(it.oldPic!!.id!!)
                    viewModel.addItem(newFile)
                    val drawnFileListener = object : OnProgressListener {
                        override fun onProgress(progress: Int) {}

                        override fun onFinished(id: Int) {
                            // Once stored on S3, register the file and report the new selection
                            uploadFileToLorsavex(
                                viewModel,
                                attachmentState.attachments.find { file -> file.id == id.toString() },
                                currentOnResult
                            )
                        }
                    }
                    val context = LorsavexApplication.getContext()
                    uploadFileToS3(context, newFile, drawnFileListener)
                }
            }
        }
        onDispose { busSubscription.dispose() }
    }

    Column(verticalArrangement = Arrangement.Top, modifier = modifier, horizontalAlignment = Alignment.Start
    ) {

        // Attachments title
        Text(
            text = stringResource(id = R.string.attachments),
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFamily
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row(verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Opens the bottom sheet whose listener was built above. The button's weight of 6 lets
            // it fill the Row.
            Button(onClick = {
                sheet.show(fragmentManager, "AttachmentInputBottomSheet")
            },
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.v3_grey_08),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .height(48.dp)
                    .weight(6f, true),
                enabled = true,
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.v3_white))
            )
            {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = when {
                            // Label by count. Zero shows the attach_file string, one shows "1 "
                            // plus file_selected, and three shows "3 " plus files_selected.
                            attachmentState.attachments.isEmpty() -> stringResource(id = R.string.attach_file)
                            attachmentState.attachments.size == 1 -> {
                                "1 ${stringResource(id = R.string.file_selected)}"
                            }
                            else -> {
                                "${attachmentState.attachments.size} ${
                                    stringResource(
                                        id = R.string.files_selected
                                    )
                                }"
                            }
                        }, color = colorResource(id = R.color.v3_grey_07), fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = openSansFamily
                    )
                    Spacer(modifier = Modifier.weight(1f, true))
                    // The "+" only appears once something is selected, to show more can be added.
                    if (attachmentState.attachments.isNotEmpty()) {
                        Text(text = "+", color = colorResource(id = R.color.v3_grey_07), fontSize = 22.sp, fontWeight = FontWeight.Normal, fontFamily = openSansFamily
                        )
                    }
                }
            }
        }

        // The bar shows while any attachment has not yet reached LORSAVEX status, meaning it is not
        // yet registered. It is indeterminate because no progress value is passed.
        if (attachmentState.attachments.isNotEmpty() && attachmentState.attachments.any { it.status != File.Status.LORSAVEX }) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp))
                        .height(8.dp),
                    color = Color(0xFF636363),
                    backgroundColor = Color(0xFFF0F0F0)
                )
            }
        }

        if (attachmentState.attachments.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            LazyRow {
                // AttachmentItemContent returns a composable lambda, which is then invoked with
                // this item scope and the index to draw one attachment.
                items(attachmentState.attachments.size) { index ->
                    AttachmentItemContent(
                        items = attachmentState.attachments,
                        attachmentListState = viewModel.attachmentState.collectAsState(),
                        isEditable = isEditable,
                        fragmentManager = fragmentManager,
                        context = context,
                        viewModel = viewModel,
                        onDeleteFile = onDeleteFile
                    )(this, index)
                }
            }
        }
    }
}

/**
 * Replaces the entry matching id with file in the view model and then reports the whole resulting
 * list. The caller gets the complete selection, not just the changed file.
 */
fun updateSelectedFiles(
    viewmodel: AttachmentV3ViewModel, file: File, id: String, onResult: (List<File>) -> Unit
) {
    viewmodel.updateSelectedFiles(file, id)
    onResult(viewmodel.getFiles())
}

/**
 * Starts an asynchronous S3 upload of file.file under file.key. It assigns the transfer id to
 * file.id and reports completion through progressListener with that id, which the callers use to
 * find the attachment again.
 */
private fun uploadFileToS3(
    context: Context?, file: File, progressListener: OnProgressListener? = null
) {
    // Holds the last computed percentage for this transfer. It is only read back through
    // onProgress.
    var currentProgress = 0
    val credentialsProvider = uploadCredentialsProvider(
        LorsavexApplication.getContext(),
        BuildConfig.AWS_IDENTITY_POOL_ID,
        Regions.fromName(BuildConfig.AWS_REGION)
    )

    val s3Client = uploadS3Client(credentialsProvider)

    // A TransferUtility is built for each call. The bucket is set both as the default and
    // explicitly in the upload call.
    val transferUtility = TransferUtility.builder().context(context)
        .defaultBucket(BuildConfig.AWS_UPLOADS_BUCKET).s3Client(s3Client).build()

    val observer = transferUtility.upload(
        BuildConfig.AWS_UPLOADS_BUCKET, file.key, file.file
    )

    // This id must be set before any listener callback, because onFinished passes the same numeric
    // id and callers match it against file.id as a string.
    file.id = observer.id.toString()

    observer.setTransferListener(object : TransferListener {
        override fun onStateChanged(id: Int, state: TransferState) {
            // COMPLETED reaches the listener; FAILED or CANCELED reach it too, with the file
            // marked FAILED, so uploadFileToLorsavex takes it out of the selection instead of
            // registering it. Paused transfers never call onFinished.
            if (state == TransferState.COMPLETED) {
                // The listener is notified before the temporary copy is deleted. Registration only
                // needs file.key, not the local file.
                Log.e("Transfer", "Completed")
                progressListener?.onFinished(id)
                file.file?.delete()
            }
            if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                file.status = File.Status.FAILED
                progressListener?.onFinished(id)
            }
        }

        // A zero total returns early, which avoids dividing by zero.
        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            if (bytesTotal == 0L) return
            Log.e("Transfer", "Progress: $bytesCurrent/$bytesTotal")
            // Multiplying before dividing keeps integer precision. For example, 512 of 2048 bytes
            // gives 51200 / 2048 = 25.
            currentProgress = ((bytesCurrent * 100) / bytesTotal).toInt()
            progressListener?.onProgress(currentProgress)
        }

        // Errors are only logged here. The FAILED state change is what notifies the listener.
        override fun onError(id: Int, ex: Exception) {
            Log.e("Transfer", "Error: $ex")
        }

    })
}

/**
 * Registers an uploaded file with the backend through LorsavexAWSFileUploadMutation and puts the
 * server's file object into the selection. A null file, meaning the transfer id matched no
 * attachment, is ignored without reporting.
 */
internal fun uploadFileToLorsavex(
    viewModel: AttachmentV3ViewModel, file: File?, onResult: (List<File>) -> Unit
) {
    if (file == null) return
    // A file whose S3 transfer failed, or whose registration below fails, is marked FAILED and
    // leaves the selection; onResult gets the list without it, as it gets the list after a
    // success, so the progress bar ends.
    val onFailed: () -> Unit = {
        file.status = File.Status.FAILED
        viewModel.deleteItem(file.id!!)
        onResult(viewModel.getFiles())
    }
    // Files already marked FAILED by uploadFileToS3 skip the mutation and go straight to removal.
    if (file.status == File.Status.FAILED) return onFailed()
    val apolloClient = LocalApolloClient.getApolloClient()
    // Only the S3 key is sent. The backend identifies the upload by the same key used in
    // uploadFileToS3.
    val query = LorsavexAWSFileUploadMutation(file.key!!)
    apolloClient.mutate(query).enqueue(object :
        ApolloCall.Callback<LorsavexAWSFileUploadMutation.Data>() {
        override fun onFailure(e: ApolloException) {
            Log.e("Upload", "KO")
            onFailed()
        }

        override fun onResponse(response: Response<LorsavexAWSFileUploadMutation.Data>) {
            // A response with errors fails the same way as a network failure. On success the
            // non-null assertions throw if the payload is missing.
            if (!response.hasErrors()) {
                response.data()!!.lorsavex()!!.awsFileUpload()!!.let {
                    val fileObj = converToCustomFileObjClass(it)
                    // file.id still holds the transfer id here, so the entry added before upload
                    // is the one replaced by the server's object.
                    updateSelectedFiles(viewModel, fileObj!!, file.id!!, onResult)
                }
            } else {
                Log.e("Upload", "KO")
                onFailed()
            }
        }
    })
}

/**
 * Opens the system document picker limited to images and videos, with multi-select. The wildcard
 * type is needed so that EXTRA_MIME_TYPES can narrow it.
 */
private fun openGallery(launcher: ActivityResultLauncher<Intent>) {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "*/*"
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*")
        )
    }
    launcher.launch(intent)
}

/**
 * Same as openGallery, but it also allows PDF and the older Word, Excel and PowerPoint types.
 * Results go to the same launcher.
 */
private fun openDocumentGallery(launcher: ActivityResultLauncher<Intent>) {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "*/*"
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                "image/*", "video/*", "application/pdf", "application/msword",
                "application/vnd.ms-excel", "application/vnd.ms-powerpoint"
            )
        )
    }
    launcher.launch(intent)
}

/**
 * Builds a File for a picked URI. It copies the content into a local temporary file for upload and
 * records the S3 key, display name and media-type flags derived from the content resolver.
 */
private fun createFile(
    imageUri: Uri, context: Context, isCameraUpload: Boolean = false
): File {
    var keyName = ""
    if (isCameraUpload) {
        keyName = "camera_pic_+" + System.currentTimeMillis() + ".jpg"
    } else {
        // Non-camera keys prefix the display name with the current millisecond time to keep names
        // distinct. A time of 123456 and name "a.pdf" give "123456a.pdf". An empty display name
        // leaves only the number.
        keyName = Date().time.toString() + getFileName(imageUri, context)
    }
    File().let {
        it.key = keyName
        // A failed copy returns null, which makes this assertion throw.
        it.file = getFileFromUriDos(context, imageUri)!!
        it.uri = imageUri
        it.isAudio = isAudio(imageUri, context.contentResolver)
        // Camera files are always flagged as images. For other URIs, a URI without a resolvable
        // MIME type gets all three flags false.
        it.isImage = if (isCameraUpload) true else isImage(imageUri, context.contentResolver)
        it.isVideo = isVideo(imageUri, context.contentResolver)
        it.name = if (isCameraUpload) "camera_pic_+" + System.currentTimeMillis() + ".jpg"
        else getFileName(imageUri, context)
        return it
    }
}

/**
 * Reads DISPLAY_NAME from the first row of the provider's cursor. It returns an empty string when
 * the query yields no cursor or no rows, or the column is absent.
 */
private fun getFileName(uri: Uri, context: Context): String {
    var fileName = ""
    val cursor = context.contentResolver.query(uri, null, null, null, null)
    cursor?.use {
        if (it.moveToFirst()) {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex != -1) {
                fileName = it.getString(nameIndex)
            }
        }
    }
    return fileName
}

/**
 * Converts the GraphQL result into the app's File by serializing it to JSON with Gson and parsing
 * that back. Fields are matched by name, and fields File does not declare are dropped.
 */
private fun converToCustomFileObjClass(file: LorsavexAWSFileUploadMutation.AwsFileUpload): File? {
    val gson = Gson()
    val customFile = gson.fromJson(gson.toJson(file), File::class.java)
    return customFile
}

/**
 * Each media check compares the MIME type prefix from the content resolver. An unknown type counts
 * as false.
 */
private fun isVideo(uri: Uri, contentResolver: ContentResolver): Boolean {
    return contentResolver.getType(uri)?.startsWith("video/") == true
}

private fun isImage(uri: Uri, contentResolver: ContentResolver): Boolean {
    return contentResolver.getType(uri)?.startsWith("image/") == true
}

private fun isAudio(uri: Uri, contentResolver: ContentResolver): Boolean {
    return contentResolver.getType(uri)?.startsWith("audio/") == true
}

/**
 * A null suffix makes Java use ".tmp". If getExternalFilesDir returns null, the file is created in
 * the default temporary directory.
 */
private fun createTempFile(context: Context): java.io.File {
    return java.io.File.createTempFile(
        "temp_" + System.currentTimeMillis(), null, context.getExternalFilesDir(
            Environment.DIRECTORY_PICTURES
        )
    )
}

/**
 * Copies the URI's content into a new temporary file and returns it, or returns null on an
 * IOException. If the provider returns no input stream, the copy is skipped and an empty file is
 * returned.
 */
fun getFileFromUriDos(context: Context, uri: Uri): java.io.File? {
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null

    try {
        val file = createTempFile(context)
        inputStream = context.contentResolver.openInputStream(uri)
        outputStream = FileOutputStream(file)

        inputStream?.copyTo(outputStream)
        return file
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    } finally {
        // Both streams are closed here whether the copy succeeded or not. If closing the input
        // stream throws, the output stream is not closed.
        try {
            inputStream?.close()
            outputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
