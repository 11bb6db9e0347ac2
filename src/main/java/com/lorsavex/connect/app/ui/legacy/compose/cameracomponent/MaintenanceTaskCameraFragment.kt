/*
 * Runs a camera screen inside a fragment, with a UI built in Compose. It shows either a live
 * CameraX preview with shutter, lens-switch and gallery buttons, or a result panel once an image
 * URI is set. The fragment-scoped CameraViewModel holds a CameraState flow that the ComposeView
 * collects. The toolbar and MainContent read that state and send every change back through
 * view-model calls, so each tap recomposes the screen from the new state. Captures go through
 * suspend wrappers around CameraX callbacks, are compressed, and are added to the view model's
 * files. On back or up, those files are handed to an activity-scoped CameraSharedViewModel and the
 * fragment removes itself.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.ui.compose.AlkGallerySelect
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarButton
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraState
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraViewModel
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.EMPTY_IMAGE_URI
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@AndroidEntryPoint(BaseVMFragment::class)
class MaintenanceTaskCameraFragment :
    Hilt_MaintenanceTaskCameraFragment<FragmentGeneralBinding, CameraViewModel>() {
    /**
     * Supplies the binding the base class asks for; onCreateView ignores the base call's returned
     * view and shows a ComposeView instead.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGeneralBinding {
        return FragmentGeneralBinding.inflate(inflater, container, false)
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so its state is dropped when
     * the fragment is removed; files reach the activity only through onBackActions.
     */
    override fun provideViewModel(): CameraViewModel {
        return ViewModelProvider(this)[CameraViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base call still runs for its setup, but its returned view is discarded.
        super.onCreateView(inflater, container, savedInstanceState)
        // An enabled callback takes over the system back press and routes it through
        // onBackActions, the same path as the toolbar up button.
        val onBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackActions()
                }
            }
        // Registered against the view's lifecycle, so it is removed when this view is destroyed;
        // the isAdded check in onBackActions still guards a detached fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        return ComposeView(requireContext()).apply {
            setContent {
                // cameraState is read with .value elsewhere and collected without an initial
                // value, so it is a StateFlow; each new CameraState recomposes both the toolbar
                // and the content.
                val cameraState by viewModel.cameraState.collectAsState()

                LorsavexTheme {
                    Column {
                        setUpToolbar(state = cameraState)
                        MainContent(state = cameraState)
                    }
                }
            }
        }
    }

    /**
     * Toolbar buttons appear only while state.onPreviewPicture is true. The first toggles edit
     * mode, and the second clears the current image; both icons swap depending on isEditing.
     */
    @Composable
    internal fun setUpToolbar(state: CameraState) {
        LorsavexTheme {
            AlkToolbarV2(upButton = true, 
                title = stringResource(R.string.maintenance_task),
                activity = requireActivity(),
                parentView = requireView(),
                buttons = if (state.onPreviewPicture) {
                    listOf(
                        AlkToolbarButton(
                            icon =
                            ImageVector.vectorResource(
                                id = if (state.isEditing) {
                                    R.drawable.v3_check
                                } else {
                                    R.drawable.v3_pincel
                                },
                            ),
                            modifier = Modifier.semantics { },
                            action = {
                                if (state.isEditing || state.imageUri != EMPTY_IMAGE_URI) {
                                    // Edit mode can always be left, but it is entered only when an
                                    // image URI is set, so editing never starts on
                                    // EMPTY_IMAGE_URI.
                                    viewModel.changeIsEditing()
                                }
                            },
                        ),
                        AlkToolbarButton(
                            icon =
                            ImageVector.vectorResource(
                                id = if (state.isEditing) {
                                    R.drawable.v3_close
                                } else {
                                    R.drawable.v3_delete
                                },
                            ),
                            modifier = Modifier.semantics { },
                            color = colorResource(id = R.color.v3_lorsavex_blue),
                            action = {
                                if (!state.isEditing) {
                                    // Outside edit mode this clears the image and the selected
                                    // file, then flips the preview state, returning the content to
                                    // the camera branch.
                                    viewModel.changeImageUri(EMPTY_IMAGE_URI)
                                    viewModel.setSelectedFile(null)
                                    viewModel.changeCameraPreviewState()
                                }
                            },
                        ),
                    )
                } else {
                    emptyList()
                },
                onUpClicked = { onBackActions() },
            )
        }
    }

    /**
     * Branches on imageUri: a set URI shows the result panel, while EMPTY_IMAGE_URI shows either
     * the gallery picker or the live camera, depending on a local flag.
     */
    @Composable
    internal fun MainContent(
        modifier: Modifier = Modifier,
        state: CameraState,
    ) {
        if (state.imageUri != EMPTY_IMAGE_URI) {
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
            ) {
                // weight(1f) takes all remaining height, which pushes the button column to the
                // bottom of the screen.
                ConstraintLayout(modifier = Modifier.weight(1f)) {
                }
                Column(
                    modifier =
                    Modifier
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Resets to the camera, leaving edit mode first if needed so the next image
                    // does not start in edit mode.
                    AlkButton(
                        text = stringResource(id = R.string.take_another_photo),
                        onClick = {
                            viewModel.changeImageUri(EMPTY_IMAGE_URI)
                            viewModel.setSelectedFile(null)
                            if (state.isEditing) {
                                viewModel.changeIsEditing()
                            }
                            viewModel.changeCameraPreviewState()
                        },
                    )
                    Spacer(Modifier.height(16.dp))
                }
            }
        } else {
            // The flag survives recomposition but is discarded when this branch leaves
            // composition, for example once an image URI is set.
            val showGallerySelect = remember { mutableStateOf(false) }
            if (showGallerySelect.value) {
                // A picked gallery URI is stored as is, without the compression applied to camera
                // captures. The cast requires the host activity to be MainTabActivity and throws
                // otherwise; a permission denial pops the back stack.
                AlkGallerySelect(
                    true,
                    false,
                    false,
                    true,
                    onPermissionDenied = { parentFragmentManager.popBackStack() },
                    onImageUri = { uri ->
                        val mainTabActivity: MainTabActivity = activity as MainTabActivity
                        mainTabActivity.showSuccessBox("", getString(R.string.image_saved))
                        showGallerySelect.value = false

                        viewModel.changeCameraPreviewState()
                        viewModel.changeImageUri(uri)
                        viewModel.addFileAndSelectIt(uri, requireContext(), true)
                    },
                    onCanceled = {
                        showGallerySelect.value = false
                    },
                )
            } else {
                // Layers the full camera view with the gallery button at bottom-start and the lens
                // switch at bottom-end; the shutter is placed bottom-center inside CameraCapture.
                Box(modifier = modifier) {
                    // The lens comes from state, so a lens change in the view model reaches
                    // CameraCapture as a new selector. Each capture is passed through
                    // getCompressedFile with 70, and the URI of the file it returns, not the raw
                    // capture, is stored and added to the files.
                    CameraCapture(
                        modifier = modifier,
                        selector = state.cameraLense,
                        onImageFile = { file ->
                            val mainTabActivity: MainTabActivity = activity as MainTabActivity
                            mainTabActivity.showSuccessBox("", getString(R.string.image_saved))

                            val compressedUri = Uri.fromFile(
                                getCompressedFile(
                                    file,
                                    70,
                                    requireContext(),
                                ),
                            )
                            viewModel.changeImageUri(compressedUri)
                            viewModel.changeCameraPreviewState()
                            viewModel.addFileAndSelectIt(compressedUri, requireContext(), true)
                        },
                    )
                    GalleryButton(
                        modifier =
                        Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 28.dp, bottom = 16.dp),
                        onClick = {
                            showGallerySelect.value = true
                        },
                    )
                    SwitchCameraButton(
                        modifier =
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 28.dp, bottom = 16.dp),
                    )
                }
            }
        }
    }

    /**
     * Holds the preview and capture use cases across recompositions and keeps them bound to the
     * camera. A new preview use case or a new selector restarts the binding effect.
     */
    @Composable
    private fun CameraCapture(
        modifier: Modifier = Modifier,
        selector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
        onImageFile: (File) -> Unit = { },
    ) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // The first Preview has no surface provider; CameraPreview replaces it through onUseCase
        // with one wired to its PreviewView, and that new key triggers a rebind with the wired
        // preview.
        val preview = remember { mutableStateOf<UseCase>(Preview.Builder().build()) }
        // CAPTURE_MODE_MAXIMIZE_QUALITY trades shutter latency for image quality.
        val imageCapture: MutableState<ImageCapture> = remember {
            mutableStateOf(
                ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .build(),
            )
        }

        // LaunchedEffect cancels its running block and starts again whenever preview.value or
        // selector changes, so each lens switch unbinds and rebinds both use cases.
        LaunchedEffect(preview.value, selector) {
            try {
                val cameraProvider = context.getCameraProvider()
                // Must unbind the use-cases before rebinding them
                cameraProvider.unbindAll()

                // Binding to the composition's lifecycle owner lets CameraX open and close the
                // camera as that lifecycle starts and stops.
                cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    selector,
                    preview.value,
                    imageCapture.value,
                )
            } catch (ex: Exception) {
                // A provider or bind failure is only logged, which leaves the preview blank.
                Log.e("CameraCapture", "Failed to bind camera use cases", ex)
            }
        }

        // The scope belongs to this composition, so leaving it cancels a capture coroutine that is
        // still waiting for its callback.
        val coroutineScope = rememberCoroutineScope()
        Box(modifier = modifier) {
            CameraPreview(
                modifier = Modifier.fillMaxSize(),
                onUseCase = { preview.value = it },
            )
            Icon(
                painter = painterResource(id = R.drawable.v3_camera_button),
                contentDescription = "take picture",
                tint = Color.White,
                modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp)
                    .size(58.dp)
                    .clickable {
                        // takePicture suspends until the file is saved. An ImageCaptureException
                        // from the save callback or an IOException from temp-file creation is
                        // logged, and onImageFile is not called.
                        coroutineScope.launch {
                            try {
                                imageCapture.value.takePicture(context.executor).let {
                                    onImageFile(it)
                                }
                            } catch (e: ImageCaptureException) {
                                Log.e("CameraCapture", "Capture failed", e)
                            } catch (e: IOException) {
                                Log.e("CameraCapture", "Capture failed", e)
                            }
                        }
                    },
            )
        }
    }

    /**
     * Only asks the view model to change the lens; the new state.cameraLense arrives here as
     * selector and drives the rebind.
     */
    @Composable
    private fun SwitchCameraButton(modifier: Modifier) {
        Box(
            modifier =
            modifier
                .size(58.dp)
                .clip(RoundedCornerShape(45.dp))
                .background(Color.Black.copy(alpha = 0.5f))
                .clickable { viewModel.changeCameraLense() },
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.v3_sync),
                contentDescription = "Switch camera",
                tint = Color.White,
                modifier =
                Modifier
                    .align(Alignment.Center)
                    .background(Color.Transparent)
                    .clip(CircleShape)
                    .fillMaxSize()
                    .padding(12.dp),
            )
        }
    }

    /**
     * Shows a thumbnail of the newest MediaStore image, falling back to a plain icon when there is
     * no image or decoding fails. The query and decode are not remembered, so they run on the
     * calling thread each time this composable runs.
     */
    @Composable
    private fun GalleryButton(
        modifier: Modifier,
        onClick: () -> Unit,
    ) {
        val context = LocalContext.current
        val imageUri = getLastImageFromGallery(context)
        val imageBitmap = imageUri?.toImageBitmap(context.contentResolver)

        // Both values must be present: a URI whose decode fails still gets the icon.
        if (imageUri != null && imageBitmap != null) {
            Image(
                bitmap = imageBitmap,
                contentDescription = "gallery",
                modifier =
                modifier
                    .size(58.dp)
                    .background(Color.Transparent)
                    .clip(CircleShape)
                    .clickable(onClick = onClick),
                contentScale = ContentScale.Crop,
            )
        } else {
            Box(
                modifier =
                modifier
                    .size(58.dp)
                    .clip(RoundedCornerShape(45.dp))
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.v3_gallery),
                    contentDescription = "gallery",
                    tint = Color.White,
                    modifier =
                    Modifier
                        .align(Alignment.Center)
                        .background(Color.Transparent)
                        .clip(CircleShape)
                        .fillMaxSize()
                        .padding(12.dp),
                )
            }
        }
    }

    /**
     * The factory runs once, when the AndroidView is created. It creates a PreviewView with the
     * given scale type and a Preview use case attached to that view's surface, and reports the use
     * case to the caller, so a later change to type has no effect.
     */
    @Composable
    private fun CameraPreview(
        modifier: Modifier = Modifier,
        type: PreviewView.ScaleType = PreviewView.ScaleType.FILL_CENTER,
        onUseCase: (UseCase) -> Unit = { },
    ) {
        AndroidView(
            factory = { context ->
                val previewView = PreviewView(context).also { it.scaleType = type }
                val previewUseCase = Preview.Builder().build().also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }
                onUseCase(previewUseCase)
                previewView
            },
            modifier = modifier,
        )
    }

    /**
     * Sorting by DATE_ADDED descending makes the first row the newest image; its _ID is appended
     * to the collection URI. For example, a newest row with id 42 yields EXTERNAL_CONTENT_URI/42.
     */
    private fun getLastImageFromGallery(applicationContext: Context): Uri? {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection =
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.MIME_TYPE,
            )
        val cursor: Cursor =
            applicationContext.contentResolver.query(
                collection,
                projection,
                null,
                null,
                "${MediaStore.Images.Media.DATE_ADDED} DESC",
            )!!

        Log.i("Cursor Last", "" + cursor.moveToLast())

        var uri: Uri? = null

        // moveToFirst returns false on an empty cursor, which leaves uri null, and GalleryButton
        // then shows the icon.
        if (cursor.moveToFirst()) {
            val columnId = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val id = cursor.getLong(columnId)
            uri = Uri.withAppendedPath(collection, "" + id)
        }
        cursor.close()
        return uri
    }

    /**
     * TAG is the simple class name; ISSUE is the argument key that newInstance writes.
     */
    companion object {
        val TAG = MaintenanceTaskCameraFragment::class.simpleName
        private const val ISSUE = "issue"

        /**
         * Stores issueId under the "issue" key; a null id is stored as a null string value.
         */
        fun newInstance(issueId: String? = null): MaintenanceTaskCameraFragment {
            val fragment = MaintenanceTaskCameraFragment()
            val args = Bundle()
            args.putString(ISSUE, issueId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The isAdded guard keeps back and up from acting on a detached fragment. Files are pushed to
     * the activity-scoped shared view model before removal so that they outlive this fragment's
     * view model, and commit applies the removal asynchronously.
     */
    internal fun onBackActions() {
        if (isAdded) {
            // activityViewModels resolves the instance scoped to the host activity, which is
            // shared with other fragments of that activity.
            val cameraSharedViewModel: CameraSharedViewModel by activityViewModels()
            cameraSharedViewModel.selectCameraFiles((viewModel.cameraState.value).files)
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
    }

    /**
     * getInstance returns a future; the listener resumes the coroutine on the main executor, with
     * the provider or the failure, once the future completes.
     */
    private suspend fun Context.getCameraProvider(): ProcessCameraProvider =
        suspendCoroutine { continuation ->
            ProcessCameraProvider.getInstance(this).also { cameraProvider ->
                cameraProvider.addListener({
                    // runCatching turns a failing get() into a failed result, so the suspended
                    // caller receives the exception, which CameraCapture's effect catches and
                    // logs.
                    continuation.resumeWith(runCatching { cameraProvider.get() })
                }, executor)
            }
        }

    /**
     * The temp file is created on the IO dispatcher in the default temporary directory. CameraX
     * then writes the JPEG and invokes the callback on the given executor, resuming with the file
     * on success or with the ImageCaptureException on error.
     */
    internal suspend fun ImageCapture.takePicture(executor: Executor): File {
        val photoFile = withContext(Dispatchers.IO) {
            File.createTempFile("photo", ".jpg")
        }

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        return suspendCoroutine { continuation ->
            takePicture(
                outputOptions,
                executor,
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        continuation.resume(photoFile)
                    }

                    override fun onError(exception: ImageCaptureException) {
                        Log.e("takePicture", "Image capture failed", exception)
                        continuation.resumeWithException(exception)
                    }
                },
            )
        }
    }

    /**
     * The main-thread executor makes CameraX listeners and capture callbacks run on the UI thread.
     */
    internal val Context.executor: Executor
        get() = ContextCompat.getMainExecutor(this)

    /**
     * On API 28 and above, ImageDecoder decodes at full size; older versions use
     * MediaStore.Images.Media.getBitmap. Any exception in either path yields null instead of
     * propagating.
     */
    private fun Uri.toImageBitmap(contentResolver: ContentResolver): ImageBitmap? {
        return try {
            val bitmap = if (Build.VERSION.SDK_INT >= 28) {
                val source = ImageDecoder.createSource(contentResolver, this)
                ImageDecoder.decodeBitmap(source)
            } else {
                MediaStore.Images.Media.getBitmap(contentResolver, this)
            }
            bitmap?.asImageBitmap()
        } catch (e: Exception) {
            null
        }
    }
}
