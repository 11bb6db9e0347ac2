/*
 * A fragment that shows a list of files as a full-screen swipeable pager: PDFs in a viewer, other
 * documents as a download screen, videos in one shared ExoPlayer, and everything else as a
 * zoomable image. newInstance writes the list into the arguments bundle with Java object
 * serialization. The lazy files property reads it back on first use, so the arguments must be set
 * before any page is built. onCreateView can register a back handler that removes the fragment,
 * then builds a Compose tree where a page collector reloads the player when the pager settles on a
 * different video. Downloads from the toolbar and from document pages both go through
 * downloadFile, which reports progress and errors through the host BaseActivity.
 */
package com.lorsavex.connect.app.v2.features.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.utils.documentDownload
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.compose.file_download.AlkDownloadFileScreen
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.compose.toolbar.AlkToolbarAction
import com.lorsavex.connect.app.ui.legacy.compose.AlkPdfViewer
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Instances should come from newInstance: the files and initialPage properties read the arguments
 * bundle through requireArguments, which throws when no bundle was set. A bundle without the list
 * makes files throw IllegalArgumentException.
 */
class AlkCarrousel : AlkBaseFragment() {
    companion object {
        private const val ARG_FILES = "files"
        private const val ARG_INITIAL_PAGE = "initial_page"
        private const val ARG_HANDLE_BACK = "handle_back"
        /**
         * Read when the top bar is built to decide whether the toolbar download action is offered;
         * it defaults to false when absent.
         */
        private const val ALLOW_DOWNLOAD = "allow_download"

        /**
         * A null initialPage is stored as 0. The two flags default to false, which matches the
         * defaults used when they are read back in onCreateView.
         */
        fun newInstance(
            files: List<File>,
            initialPage: Int? = 0,
            handleBack: Boolean = false,
            allowDownload: Boolean = false
        ): AlkCarrousel {
            // The whole list is written as one object graph, so every File and everything it
            // references must be Serializable, or writeObject throws NotSerializableException.
            val bytes =
                files.let {
                    ByteArrayOutputStream().use { baos ->
                        ObjectOutputStream(baos).use { oos ->
                            oos.writeObject(it)
                        }
                        // The bytes are read only after the ObjectOutputStream is closed, because
                        // closing flushes its buffered block data into baos; reading earlier could
                        // give a truncated stream.
                        baos.toByteArray()
                    }
                }

            return AlkCarrousel().apply {
                arguments = Bundle().apply {
                    putByteArray(ARG_FILES, bytes)
                    putInt(ARG_INITIAL_PAGE, initialPage ?: 0)
                    putBoolean(ARG_HANDLE_BACK, handleBack)
                    putBoolean(ALLOW_DOWNLOAD, allowDownload)
                }
            }
        }
    }

    /**
     * Deserialized once on first access and then cached, so later changes to the caller's original
     * list are not seen here. The unchecked cast relies on the bytes having been written by
     * newInstance.
     */
    internal val files: List<File> by lazy {
        val bytes = requireArguments().getByteArray(ARG_FILES)
            ?: throw IllegalArgumentException("Missing list")
        ByteArrayInputStream(bytes).use { bais ->
            ObjectInputStream(bais).use { ois ->
                ois.readObject() as List<File>
            }
        }
    }

    /**
     * getInt returns 0 when the key is missing. newInstance always writes this key, turning a null
     * page into 0.
     */
    private val initialPage: Int by lazy {
        requireArguments().getInt(ARG_INITIAL_PAGE)
    }

    /**
     * With no URL, only an error box is shown. Otherwise an info box appears at once and
     * documentDownload runs on Dispatchers.IO in the caller's scope. The success box is shown from
     * the lambda passed to it. A missing name becomes a prefix plus the epoch milliseconds, for
     * example Lorsavex_Document_1700000000000. With a null activity no boxes appear, but the
     * download is still launched.
     */
    fun downloadFile(
        activity: BaseActivity?,
        coroutineScope: CoroutineScope,
        context: Context,
        file: File
    ) {
        val url = file.url
        if (url != null) {
            activity?.showInfoBox(
                message = "",
                submessage = getString(R.string.downloading_document)
            )
            coroutineScope.launch(Dispatchers.IO) {
                documentDownload(
                    context = context,
                    url = url,
                    fileName = (file.name
                        ?: ("Lorsavex_Document_" + System.currentTimeMillis()))
                ) {
                    activity?.showSuccessBox(
                        message = "",
                        submessage = getString(R.string.download_completed),
                    )
                }
            }
        } else {
            activity?.showErrorBox(
                message = "",
                submessage = getString(R.string.download_not_available)
            )
        }
    }

    /**
     * The Scaffold content lambda below does not use the padding value it is given, and this
     * suppresses the lint check for that.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Whatever view the base class returns is discarded; the ComposeView built below is the
        // fragment's only view.
        super.onCreateView(inflater, container, savedInstanceState)

        // The callback is tied to the view's lifecycle, so it is removed when the view is
        // destroyed. The isAdded check keeps remove() from running on a detached fragment.
        if (requireArguments().getBoolean(ARG_HANDLE_BACK, false)) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isAdded) {
                            // The back gesture removes this fragment with its own transaction,
                            // while the toolbar back button pops the back stack instead.
                            parentFragmentManager.beginTransaction().remove(this@AlkCarrousel)
                                .commit()
                        }
                    }
                }
            )
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // An empty list gives the pager nothing to show, so the fragment pops itself and
                // composes nothing further.
                if (files.isEmpty()) {
                    parentFragmentManager.popBackStack()
                    return@setContent
                }
                val context = LocalContext.current
                val coroutineScope = rememberCoroutineScope()
                // Records which page's video is currently loaded into the player. It starts at
                // initialPage because the first media item is built from that page.
                val currentPage = remember { mutableStateOf(initialPage) }
                val state = rememberPagerState(initialPage)

                // One player serves every video page. remember keeps it across recompositions, and
                // the DisposableEffect releases it when this composition is disposed.
                val exoPlayer = remember { SimpleExoPlayer.Builder(context).build() }
                DisposableEffect(exoPlayer) {
                    onDispose { exoPlayer.release() }
                }
                // Built from the initial page whether or not that page is a video. A null URL
                // becomes an empty URI.
                val mediaItem = remember { MediaItem.fromUri(files[initialPage].url ?: "") }
                // A timestamp used only so it can be replaced. Writing a new Date recomposes the
                // pages that read it, so they check exoPlayer.isPlaying again.
                val playerState = remember { mutableStateOf(Date()) }

                exoPlayer.setMediaItem(mediaItem)
                exoPlayer.prepare()
                // Loading is prepared here, but playback waits until the play icon calls play().
                exoPlayer.playWhenReady = false

                // Keyed on the pager state, so the collector lives as long as that state does.
                // snapshotFlow emits each new currentPage, and only a video page that differs from
                // the one already loaded swaps the media. Example: starting on video page 0,
                // swiping to image page 1 leaves currentPage at 0. Swiping on to video page 2
                // loads page 2's URL and sets currentPage to 2, and coming back to page 0 loads
                // page 0 again.
                LaunchedEffect(state) {
                    snapshotFlow { state.currentPage }.collect { page ->
                        if (files[page].isVideo && currentPage.value != page) {
                            currentPage.value = page
                            exoPlayer.clearMediaItems()
                            exoPlayer.setMediaItem(MediaItem.fromUri(files[page].url ?: ""))
                            exoPlayer.prepare()
                            // Fresh timestamp so the pages recompose and redraw the play overlay
                            // for the newly loaded media.
                            playerState.value = Date()
                        }
                    }
                }

                LorsavexTheme {
                    Scaffold(topBar = {
                        AlkCenterAlignedTopAppBar(
                            title = stringResource(R.string.attachments),
                            actions = if (requireArguments().getBoolean(
                                    ALLOW_DOWNLOAD, false
                                )
                            ) {
                                // The click reads state.currentPage when it is tapped, so it
                                // downloads whichever page is visible at that moment, whatever its
                                // type.
                                listOf(
                                    AlkToolbarAction(
                                        "",
                                        icon = R.drawable.document_download,
                                        onClick = {
                                            downloadFile(
                                                activity as? BaseActivity,
                                                coroutineScope,
                                                context,
                                                files[state.currentPage]
                                            )
                                        })
                                )
                            } else {
                                null
                            },
                            onBackClick = {
                                parentFragmentManager.popBackStack()
                            })
                    }) {
                        // Each page picks its view from the file flags in a fixed order:
                        // isDocument first, then isVideo. Any other file is shown as an image.
                        HorizontalPager(
                            count = files.size,
                            modifier = Modifier.fillMaxSize(),
                            state = state,
                        ) { page ->
                            if (files[page].isDocument) {
                                val uri = files[page].url ?: ""
                                // Any URL containing .pdf anywhere, even in a query string, goes
                                // to the PDF viewer. If the viewer fails, an error box is shown
                                // and the whole carousel pops, not just this page.
                                if (uri.contains(".pdf")) {
                                    AlkPdfViewer(
                                        pdfUrl = uri,
                                        onViewFailed = { error ->
                                            (activity as? BaseActivity)?.showErrorBox(
                                                message = getString(R.string.error),
                                                submessage = error ?: getString(R.string.please_try_again)
                                            )
                                            parentFragmentManager.popBackStack()
                                        }
                                    )
                                } else {
                                    // Leading and trailing characters up to space are trimmed and
                                    // inner spaces removed. For example, " My File.docx " becomes
                                    // "MyFile.docx", and a null name on page 2 becomes
                                    // "LorsavexDocument2".
                                    AlkDownloadFileScreen(
                                        fileName = files[page].name
                                            ?.trim { it <= ' ' }
                                            ?.replace(" ", "") ?: "LorsavexDocument$page",
                                        onDownloadClick = {
                                            downloadFile(
                                                activity as? BaseActivity,
                                                coroutineScope,
                                                context,
                                                files[page]
                                            )
                                        }
                                    )
                                }
                            } else {
                                Box(
                                    modifier = Modifier.fillMaxSize().background(Color(0xFFF0F0F0)),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // Invisible text reading playerState so the page recomposes when it changes
                                    Text(text = playerState.value.time.toString(), color = Color.Transparent)
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .align(Alignment.Center),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        if (files[page].isVideo) {
                                            // Every video page attaches the same exoPlayer, so
                                            // each one shows whatever media the page collector
                                            // last loaded. The factory runs only when the view is
                                            // first created.
                                            AndroidView(
                                                factory = {
                                                    PlayerView(it).apply {
                                                        player = exoPlayer
                                                        useController = true
                                                    }
                                                },
                                                modifier = Modifier
                                                    .fillMaxSize()
                                                    .clip(RoundedCornerShape(20.dp))
                                            )
                                            // isPlaying is a plain player property, not Compose
                                            // state. It is checked again only when this page
                                            // recomposes, for example after playerState changes.
                                            if (!exoPlayer.isPlaying) {
                                                Box(
                                                    modifier = Modifier
                                                        .fillMaxSize()
                                                        .background(colorResource(id = R.color.v3_grey_02)),
                                                    contentAlignment = Alignment.TopStart
                                                ) {
                                                    // Tapping starts playback and replaces the
                                                    // playerState timestamp, so the page recomposes and
                                                    // checks isPlaying again to decide whether to hide
                                                    // the overlay.
                                                    Icon(
                                                        painter = painterResource(id = R.drawable.v3_play),
                                                        contentDescription = "",
                                                        modifier = Modifier
                                                            .size(48.dp)
                                                            .align(Alignment.Center)
                                                            .clickable(
                                                                onClick = {
                                                                    exoPlayer.play()
                                                                    playerState.value = Date()
                                                                }
                                                            ),
                                                        tint = Color.White
                                                    )
                                                }
                                            }
                                        } else {
                                            // The preview is used when url is null or empty. For
                                            // example, a file with no url but with a preview shows
                                            // the preview image.
                                            val imageUrl = if (files[page].url.isNullOrEmpty()) {
                                                files[page].preview
                                            } else {
                                                files[page].url
                                            }
                                            // The listener is attached to this request, so its
                                            // callbacks fire for this page's image load only.
                                            val request = ImageRequest.Builder(LocalContext.current)
                                                .data(imageUrl)
                                                .crossfade(true)
                                                .listener(object : ImageRequest.Listener {
                                                    override fun onCancel(request: ImageRequest) {
                                                    }

                                                    // Only onError acts; the other callbacks are left
                                                    // empty. A failed load shows the throwable's
                                                    // localized message, or a generic retry text, and
                                                    // then pops the whole fragment. The host is found by
                                                    // casting the composition context here, not the
                                                    // fragment's activity.
                                                    override fun onError(
                                                        request: ImageRequest,
                                                        result: ErrorResult
                                                    ) {
                                                        (context as? BaseActivity)?.showErrorBox(
                                                            message = "",
                                                            submessage = result.throwable.localizedMessage
                                                                ?: getString(R.string.please_try_again)
                                                        )
                                                        parentFragmentManager.popBackStack()
                                                    }

                                                    override fun onStart(request: ImageRequest) {
                                                    }

                                                    override fun onSuccess(
                                                        request: ImageRequest,
                                                        result: SuccessResult
                                                    ) {
                                                    }
                                                })
                                                .build()
                                            // rememberZoomState is called inside each page, so
                                            // every page keeps its own zoom and pan.
                                            // ContentScale.Fit shows the whole image before any
                                            // zooming.
                                            AsyncImage(
                                                model = request,
                                                contentDescription = "contentDescription",
                                                modifier = Modifier
                                                    .fillMaxSize()
                                                    .zoomable(rememberZoomState()),
                                                contentScale = ContentScale.Fit
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
