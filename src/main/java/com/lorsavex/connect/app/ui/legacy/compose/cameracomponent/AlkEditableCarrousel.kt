/*
 * Shows a swipeable full-screen pager of files, lets the user draw over the visible image and save
 * or clear the drawing, and lets them delete the file. The file list and starting page travel in
 * the fragment arguments as a Java-serialized byte array and an int. They are read lazily and
 * pushed into the fragment-scoped CameraViewModel, whose cameraState then drives the pager, the
 * toolbar and an AlkCanvas overlay. The toolbar buttons only flip flags in the view model, and the
 * canvas reads those flags back through cameraState to clear or report its lines. Leaving through
 * back, up or a delete hands the view model's current list to the activity-scoped
 * CameraSharedViewModel and removes the fragment.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.zIndex
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarButton
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Date
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Must be created through newInstance, because both lazy properties below read the arguments
 * bundle that newInstance builds.
 */
class AlkEditableCarrousel : BaseVMFragment<FragmentGeneralBinding, CameraViewModel>() {
    /**
     * Reverses the serialization in newInstance; requireArguments throws if no bundle was set, and
     * the cast to List<File> is unchecked, so element types are not verified here. The first read
     * happens inside setContent.
     */
    private val files: List<File> by lazy {
        val serializedList = requireArguments().getByteArray(ARG_FILES)
        if (serializedList != null) {
            ByteArrayInputStream(serializedList).use { byteStream ->
                ObjectInputStream(byteStream).use { ois ->
                    ois.readObject() as List<File>
                }
            }
        } else {
            // Reached when the bundle has no byte array under ARG_FILES, which means newInstance
            // was not used.
            throw IllegalArgumentException("Missing list")
        }
    }

    /**
     * getInt yields 0 when the key is absent; the value is not checked against the list size, and
     * files[initialPage] later throws if it is out of range.
     */
    private val initialPage: Int by lazy {
        requireArguments().getInt(ARG_INITIAL_PAGE)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGeneralBinding {
        return FragmentGeneralBinding.inflate(
            inflater, container, false
        )
    }

    companion object {
        private const val ARG_FILES = "files"
        private const val ARG_INITIAL_PAGE = "initial_page"

        /**
         * ObjectOutputStream needs every element, and the list itself, to be Serializable at
         * runtime, or writeObject throws NotSerializableException. A null initialPage is stored as
         * 0.
         */
        fun newInstance(files: List<File>, initialPage: Int? = 0) =
            AlkEditableCarrousel().apply {
                arguments = Bundle().apply {
                    putByteArray(
                        ARG_FILES,
                        ByteArrayOutputStream().use { byteStream ->
                            ObjectOutputStream(byteStream)
                                .use { oos ->
                                    oos.writeObject(files)
                                }
                            // Read after the inner use block has closed the ObjectOutputStream,
                            // which flushes its buffered bytes into byteStream; reading earlier
                            // could return an incomplete stream.
                            byteStream.toByteArray()
                        }
                    )
                    putInt(ARG_INITIAL_PAGE, initialPage ?: 0)
                }
            }
    }

    /**
     * Scoped to this fragment, so each carrousel gets its own CameraViewModel, separate from the
     * activity-scoped shared model.
     */
    override fun provideViewModel(): CameraViewModel {
        return ViewModelProvider(this)[CameraViewModel::class.java]
    }

    /**
     * Shared exit path for back press, the up button and the delete callback; the isAdded guard
     * skips the hand-off once the fragment is detached. The commit is asynchronous, so removal
     * happens on a later frame.
     */
    fun onBackActions() {
        if (isAdded) {
            // Pass the current files to the shared view model
            val model: CameraSharedViewModel by activityViewModels()
            // Sends the view model's list rather than the original arguments, so deletions made
            // here reach the shared model.
            model.selectCarrouselFiles(
                viewModel.cameraState.value.files
            )
            // Close the carrousel
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded; a ComposeView is returned in its place.
        super.onCreateView(inflater, container, savedInstanceState)

        // Registered with the view's lifecycle as owner, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is enabled from creation, so while this view exists a back press
                // always runs onBackActions instead of the default back behaviour.
                override fun handleOnBackPressed() {
                    onBackActions()
                }
            }
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // Every change to cameraState recomposes the content that reads it.
                val cameraState = viewModel.cameraState.collectAsState()
                val context = LocalContext.current
                // Runs in the composition body, so it is reached again whenever this lambda
                // recomposes.
                viewModel.setAllFiles(files)
                // Holds the last page seen by the collector below; it drives the title, for
                // example page index 2 with five files shows 3, then the _of_ string, then 5.
                val pageIndex = remember {
                    mutableStateOf(initialPage)
                }
                val pagerState = rememberPagerState(
                    initialPage = initialPage
                )
                // Remembered so a single player survives recomposition; the DisposableEffect
                // releases it when this content leaves the composition.
                val player = remember {
                    SimpleExoPlayer.Builder(context).build()
                }
                DisposableEffect(player) {
                    onDispose { player.release() }
                }
                val mediaItem = remember {
                    // Uses the argument list, not the view model's list; a null url becomes an
                    // empty string.
                    MediaItem.fromUri(files[initialPage].url ?: "")
                }
                val currentDate = remember {
                    mutableStateOf(Date())
                }
                // Loads the item without starting playback, since playWhenReady is false.
                player.setMediaItem(mediaItem)
                player.prepare()
                player.playWhenReady = false
                // Track the visible page and swap the player's media for video pages
                LaunchedEffect(pagerState) {
                    // snapshotFlow emits currentPage only when it changes, and the effect is keyed
                    // on pagerState, so the collector lives as long as that pager state.
                    snapshotFlow {
                        pagerState.currentPage
                    }.collect { currentPage ->
                        val previousIndex = pageIndex.value
                        pageIndex.value = currentPage
                        if (cameraState.value.files[currentPage].isVideo) {
                            if (previousIndex != currentPage) {
                                player.clearMediaItems()
                                player.setMediaItem(
                                    MediaItem
                                        .fromUri(
                                            cameraState.value.files[currentPage].url ?: ""
                                        )
                                )
                                currentDate.value = Date()
                            }
                        }
                    }
                }
                // Forces the light theme whatever the system setting.
                LorsavexTheme(darkTheme = false) {
                    Scaffold(
                        topBar = {
                            AlkToolbarV2(upButton = true, 
                                title = "${pageIndex.value + 1}${
                                    stringResource(R.string._of_)
                                }${cameraState.value.files.size}",
                                buttons = listOf(
                                    AlkToolbarButton(
                                        icon = ImageVector.vectorResource(
                                            if (cameraState.value.isEditing) {
                                                // While editing, the first button shows a check to
                                                // confirm; otherwise it shows a pencil to start
                                                // drawing.
                                                R.drawable.v3_check
                                            } else {
                                                R.drawable.v3_pincel
                                            }
                                        ),
                                        modifier = Modifier.semantics {
                                            contentDescription = "draw or save"
                                        },
                                        action = {
                                            if (cameraState.value.isEditing) {
                                                (activity as MainTabActivity)
                                                    .showSuccessBox(
                                                        "",
                                                        getString(R.string.image_saved)
                                                    )
                                                // Raising saveLines asks AlkCanvas to report its
                                                // lines through onSavedLines, and changeIsEditing
                                                // then toggles the mode. A tap while editing
                                                // therefore saves and exits, while a tap otherwise
                                                // enters editing; the cast requires the host
                                                // activity to be MainTabActivity.
                                                viewModel.changeSaveLines(true)
                                            }
                                            viewModel.changeIsEditing()
                                        }
                                    ),
                                    AlkToolbarButton(
                                        icon = ImageVector.vectorResource(
                                            if (cameraState.value.isEditing) {
                                                // While editing, the second button shows close and
                                                // erases the drawing; otherwise it shows delete and
                                                // removes the file.
                                                R.drawable.v3_close
                                            } else {
                                                R.drawable.v3_delete
                                            }
                                        ),
                                        color = colorResource(R.color.v3_lorsavex_blue),
                                        modifier = Modifier.semantics {
                                            contentDescription = "delete or erase"
                                        },
                                        action = {
                                            if (!cameraState.value.isEditing) {
                                                // Passes onBackActions to removeFile as a callback,
                                                // so when the view model invokes it the updated list
                                                // is handed back and the carrousel closes.
                                                viewModel.removeFile {
                                                    onBackActions()
                                                }
                                            } else {
                                                // The canvas reacts to clearLines and then calls
                                                // onClearComplete, which calls changeClearLines
                                                // again.
                                                viewModel.changeClearLines()
                                            }
                                        }
                                    )
                                ),
                                onUpClicked = {
                                    onBackActions()
                                }
                            )
                        },
                    ) {
                        // The page count follows the view model's list, so a removal shrinks the
                        // pager on the next recomposition.
                        HorizontalPager(
                            count = cameraState.value.files.size,
                            state = pagerState,
                            modifier = Modifier
                                .fillMaxSize()
                        ) { page ->
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color(0xFFF0F0F0))
                            ) {
                                // Falls back from url to preview to uri, treating null and empty
                                // alike. With url null and preview "", the uri's string form is
                                // used, and a null uri would yield the text "null".
                                var imageUrl =
                                    cameraState.value.files[page].url
                                if (imageUrl.isNullOrEmpty()) {
                                    imageUrl =
                                        cameraState.value.files[page].preview
                                    if (imageUrl.isNullOrEmpty()) {
                                        imageUrl =
                                            "${cameraState.value.files[page].uri}"
                                    }
                                }
                                // Only the visible page writes to the view model, so selectedFile,
                                // whose url the save step uses, tracks the pager; this runs during
                                // composition.
                                if (page == pagerState.currentPage) {
                                    viewModel.changeImageUri(Uri.parse(imageUrl))
                                    viewModel.setSelectedFile(
                                        cameraState.value.files[page]
                                    )
                                }
                                // Each page keeps its own remembered zoom state, and
                                // ContentScale.Fit shows the whole image without cropping.
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(imageUrl)
                                        .crossfade(true)
                                        .build(),

                                    contentDescription = "image",
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .zoomable(
                                            rememberZoomState()
                                        ),
                                    contentScale = ContentScale.Fit
                                )
                            }
                        }
                        // A full-size overlay whose zIndex becomes 1 while editing, lifting it
                        // above the pager; it returns to 0 when editing ends.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .zIndex(
                                    if (cameraState.value.isEditing) 1f else 0f
                                )
                        ) {
                            // Drawing is enabled only while editing; clearLines and saveLines are
                            // one-shot requests that the canvas answers through the two callbacks.
                            AlkCanvas(
                                Modifier
                                    .fillMaxSize(),
                                null,
                                canDraw = cameraState.value.isEditing,
                                lineColor = colorResource(R.color.v3_lorsavex_blue),
                                clearLines = cameraState.value.clearLines,
                                onClearComplete = {
                                    viewModel.changeClearLines()
                                },
                                saveLines = cameraState.value.saveLines,
                                onSavedLines = { lines: List<Line>, width: Int, height: Int ->
                                    if (lines.isNotEmpty()) {
                                        // Only a non-empty drawing is acted on; the lines are
                                        // saved against the selected file's url, or an empty
                                        // string when none is selected, and the canvas size is
                                        // passed as height first, then width.
                                        viewModel.changeSaveLines()
                                        viewModel.saveLinesFromUploadedFile(
                                            requireContext(),
                                            cameraState.value.selectedFile?.url ?: "",
                                            lines,
                                            height,
                                            width
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
