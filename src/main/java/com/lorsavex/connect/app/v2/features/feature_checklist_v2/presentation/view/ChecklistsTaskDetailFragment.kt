/*
 * Shows one checklist task in a Compose screen inside a fragment and lets the user attach files to
 * it and comment on it. The fragment reads the checklist and task ids from its arguments once and
 * asks the activity-scoped ChecklistsViewModel to load them. It then redraws from the view model's
 * checklistsState LiveData: a spinner while loading, otherwise the task's details, report-issue
 * switch, notes, NFC link, subtasks, attachments and comments, with a bottom sheet on top.
 * Attachment rows in the sheet only raise a flag in the view model; an effect in onCreateView
 * reacts by opening the document picker or the camera, and each result becomes a File through
 * createFile and goes to S3 through uploadFileToS3. uploadFileToLorsavex registers an uploaded
 * file's key through a GraphQL mutation and passes the returned file to updateSelectedFiles,
 * matched by the transfer id that uploadFileToS3 stored in the file.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseFragment
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.comms.CommentsResetInput
import com.lorsavex.connect.app.core.model.comms.RequestFocusEvent
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.core.utils.safeToString
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.graphql.LorsavexAWSFileUploadMutation
import com.lorsavex.connect.app.network.apollo.LocalApolloClient
import com.lorsavex.connect.app.ui.compose.checklist_task.AlkTaskItem
import com.lorsavex.connect.app.ui.legacy.compose.UserBubbleCount
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.OnProgressListener
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.createImageFile
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsViewModel
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable.CommentInputV2
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable.CommentsModuleV2
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.DimmedBottomSheetScaffold
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import com.lorsavex.connect.app.core.utils.uploadCredentialsProvider
import com.lorsavex.connect.app.core.utils.uploadS3Client
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date

/**
 * With a base class given in the annotation, Hilt generates Hilt_ChecklistsTaskDetailFragment from
 * BaseFragment, and this class extends that generated class so it can take part in injection. The
 * binding and view model types go to the base class; the view this fragment actually shows is the
 * ComposeView built in onCreateView.
 */
@AndroidEntryPoint(BaseFragment::class)
class ChecklistsTaskDetailFragment: Hilt_ChecklistsTaskDetailFragment<FragmentGeneralBinding, ChecklistsViewModel>()
{
    companion object
    {
        // simpleName is nullable, so TAG is a String? and not a constant.
        val TAG = ChecklistsTaskDetailFragment::class.simpleName

        // Bundle key written by newInstance and read once in onCreateView.
        private const val CHECKLIST_ID = "checklistId"
        // Bundle key for the optional task to open inside the checklist.
        private const val TASK_ID = "taskId"

        // Both ids may be null. putString stores the null, and getString then returns null, so the
        // let blocks in onCreateView skip it and the matching field stays null. Without a
        // checklistId no deeplink load is started at all.
        fun newInstance(checklistId: String? = null, taskId: String? = null): ChecklistsTaskDetailFragment =
            ChecklistsTaskDetailFragment().apply {
                arguments = Bundle().apply {
                    this.putString(CHECKLIST_ID, checklistId)
                    this.putString(TASK_ID, taskId)
                }
            }
    }

    /**
     * Set only from the arguments in onCreateView. Because the bundle is cleared after it is read,
     * a view created again later for this same instance reads nothing new and relies on the values
     * already held here.
     */
    private var checklistId: String? = null
    /**
     * Passed along with checklistId to the deeplink load; it may stay null, in which case the load
     * gets a null task id.
     */
    private var taskId: String? = null
    /**
     * Required by the base class; this screen's content is not drawn into this binding but into
     * the ComposeView that onCreateView returns.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGeneralBinding = FragmentGeneralBinding.inflate(inflater, container, false)

    /**
     * The provider is keyed on the activity, not on this fragment, so every fragment of the same
     * activity that asks this way gets one shared ChecklistsViewModel. That sharing is what lets
     * goChecklistsDetailFragment hand the selected checklist back to the previous screen.
     */
    override fun provideViewModel(): ChecklistsViewModel = ViewModelProvider(requireActivity())[ChecklistsViewModel::class.java]

    /**
     * Registers the back handler, takes the ids from the arguments, starts the load and returns a
     * ComposeView. All drawing depends on checklistsState. The sheet state, the launchers and the
     * one-shot picker effect are created at the top of setContent, before the loading branch, so
     * they stay in composition while the spinner replaces the scaffold.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base implementation still runs its own setup, but the view it returns is not kept;
        // the ComposeView built below is what this method returns.
        super.onCreateView(inflater, container, savedInstanceState)

        // The callback is registered against the view's lifecycle, so it is removed with this
        // fragment's view. The isAdded check in the handler stops it from navigating once the
        // fragment is detached.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if(isEnabled && isAdded){
                        goChecklistsDetailFragment()
                    }
                }
            }
        )

        // Arguments exist only when the fragment was made through newInstance or given a bundle
        // elsewhere; with no bundle both fields keep their earlier values.
        val data = arguments
        if (data != null) {
            data.getString(CHECKLIST_ID)?.let { checklistId = it }
            data.getString(TASK_ID)?.let { taskId = it }
            // Clearing the bundle makes reading the ids a one-time step: any later look at
            // arguments finds no ids.
            data.clear()
        }


        // Nothing is loaded when no checklist id was passed; the screen then shows whatever the
        // shared view model already holds as the selected task and checklist.
        checklistId?.let {
            viewModel.getChecklistWithTasksDeeplink(it, taskId)
        }

        // Compose content is hosted by this view; its view tree owners come from the fragment, so
        // hiltViewModel below resolves against this fragment.
        return ComposeView(requireContext()).apply {
            setContent {
                // The State object itself is kept, not just its value, so it can be handed to the
                // upload listener, which reads the latest state later. observeAsState without an
                // initial value starts from the LiveData's current value, which is null until
                // something has been posted.
                val checklistsStateDelegate = viewModel.checklistsState.observeAsState()
                val checklistsState by checklistsStateDelegate
                // Scope tied to this composition, used to run the suspend expand and collapse
                // calls of the sheet from click handlers and effects.
                val coroutineScope = rememberCoroutineScope()
                // The sheet starts collapsed, and with sheetPeekHeight 0 it stays fully hidden
                // until the "+" button expands it.
                val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetState(
                        initialValue = BottomSheetValue.Collapsed
                ))

                // For navigating back from the sheet to the content.
                val closeSheet: (() -> Unit) = {
                    coroutineScope.launch { scaffoldState.bottomSheetState.collapse() }
                }
                val commentViewModel: CommentsViewModelCompose = hiltViewModel()
                // Each picked or taken file goes to S3; when its transfer completes, the listener registers it
                // with the backend and attaches it to the selected task (updateSelectedFiles).
                val upload: (File) -> Unit = { uploadFileToS3(context, it, ChecklistsTaskDetailFragmentLauncherListener(this@ChecklistsTaskDetailFragment, checklistsStateDelegate)) }
                // The camera returns only a result code here; the photo itself was written to the
                // URI stored with setPhotoURI before launch, and getTempImage reads it back. A
                // cancelled capture, or any result other than RESULT_OK, does nothing and leaves
                // the loading flag unchanged.
                val takePictureLauncher = rememberLauncherForActivityResult(
                    ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        viewModel.setIsLoading(true)
                        // isCamera true forces the file to count as an image and gives it a
                        // camera-style key and name instead of the picked file's display name.
                        viewModel.getTempImage()?.let { upload(createFile(it, this.context!!, true)) }

                    }
                }
                // Receives the picker started by openGallery. Each picked item becomes its own
                // File and its own S3 upload, started one after another in this handler.
                val launcher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        viewModel.setIsLoading(true)
                        if (result.data != null) {
                            // With EXTRA_ALLOW_MULTIPLE the picker puts several picks into
                            // clipData, while a single pick may arrive only in data. For example,
                            // three selected documents give itemCount 3, three createFile calls,
                            // three entries in the selected files and three separate transfers.
                            if (result.data!!.clipData != null) {
                                result.data!!.clipData!!.let {
                                    for (i in 0 until it.itemCount) {
                                        val item = it.getItemAt(i)
                                        val uri = item.uri
                                        upload(createFile(uri, this.context!!, false))
                                    }
                                }
                            } else {
                                result.data!!.data?.let {
                                    upload(createFile(it,this.context!!, false))

                                }
                            }
                        }
                    }
                }

                // One-shot requests raised by the attachment sheet's rows: open the gallery (documents
                // use it too) or the camera. Each flag is cleared before its picker starts.
                LaunchedEffect(checklistsState?.openGallery, checklistsState?.openCamera) {
                    if (checklistsState?.openGallery == true) {
                        viewModel.setOpenGallery(false)
                        closeSheet()
                        openGallery(launcher)
                    }
                    if (checklistsState?.openCamera == true) {
                        viewModel.setOpenCamera(false)
                        closeSheet()
                        // The camera writes to this URI; the result handler reads it back (getTempImage).
                        val photoUri = FileProvider.getUriForFile(requireContext(), "com.lorsavex.connect.app", createImageFile(requireContext()))
                        viewModel.setPhotoURI(photoUri)
                        // EXTRA_OUTPUT makes the camera app write the full picture to photoUri,
                        // which is why the result handler does not read an image from the returned
                        // Intent.
                        takePictureLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri))
                    }
                }

                // While loading, the whole scaffold leaves composition and only a white screen
                // with a centred spinner is drawn; the remembered sheet state above this branch
                // survives and is reused once loading ends.
                if(checklistsState?.isLoading!!){
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)) {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center,
                        ) {
                            CircularProgressIndicator(color = colorResource(id = R.color.v3_lorsavex_blue))
                        }
                    }
                }else{
                    // The sheet content, top bar and body are given separately; the body gets the
                    // scaffold's inner padding so nothing is hidden under the app bar.
                    DimmedBottomSheetScaffold(
                        sheetContent = {
                            Column {
                                // The sheet shows one of two layouts chosen by the view model's
                                // currentCheckListModal, read during composition so a change
                                // redraws the sheet. With any other value, null included, the
                                // sheet column is left empty.
                                when (viewModel.currentCheckListModal.value) {
                                    BottomModal.MODAL -> {
                                        AttachmentBottomModal()
                                    }

                                    BottomModal.COMMENTS -> {
                                        // While a reply is being written, the comments are shown
                                        // through ReplyBottomModal, which adds navigation-bar
                                        // padding so the input is not covered.
                                        if(viewModel.isReplying()){
                                            ReplyBottomModal(
                                                Modifier.navigationBarsPadding()
                                            )
                                        }else{
                                            // The comments layout needs a selected task;
                                            // getSelectedTask must not be null whenever the sheet
                                            // is switched to COMMENTS.
                                            commentComponent(viewModel.getSelectedTask()!!)
                                        }
                                    }

                                }
                            }
                        },
                        scaffoldState = scaffoldState, // this is mandatory for states
                        topBar = {
                            TopAppBar(
                                title = {
                                    Text(text = checklistsState?.selectedChecklist?.name ?: "")
                                },
                                navigationIcon = {
                                    IconButton(onClick = { goChecklistsDetailFragment() }) {
                                        // The arrow leads to the same goChecklistsDetailFragment
                                        // as the system back button, so both ways out behave
                                        // alike.
                                        Icon(Icons.Filled.ArrowBack, contentDescription = "back")
                                    }
                                },
                                backgroundColor = Color.White
                            )
                        },
                        sheetShape = RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        ),
                        sheetPeekHeight = 0.dp,
                        content = {
                            // Main content: checklist and tasks
                            Column(
                                modifier = Modifier
                                    .verticalScroll(rememberScrollState())
                                    .padding(bottom = it.calculateBottomPadding())
                                    .padding(
                                        top = it.calculateTopPadding()
                                    )
                                    .background(Color.White)

                            ) {
                                // Without a selected task or a current checklist the body returns
                                // early and stays empty, while the app bar still shows the
                                // checklist name from the state.
                                val task = viewModel.getSelectedTask() ?: return@Column
                                val checklist = viewModel.currentChecklist.value ?: return@Column
                                //body
                                TaskDetail(task, checklist)
                                // Separates the task header from the editable sections below it.
                                Divider(modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 24.dp),
                                    color = colorResource(id = R.color.v3_grey_02), thickness = 1.dp)

                                //Reported issue
                                ReportIssue(task)

                                //Notes
                                Notes(task)

                                //link nfc
                                LinkNfc(task)

                                //Sub tasks
                                if (!task.children.isNullOrEmpty()) {
                                    // The subtasks block, title included, is drawn only when the
                                    // task has at least one child.
                                    Subtasks(task)
                                }

                                //Divider
                                Divider(modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 24.dp),
                                    color = colorResource(id = R.color.v3_grey_02), thickness = 1.dp)

                                //Attachment files

                                AttachmentFile(task, coroutineScope, scaffoldState)
                                //Divider
                                Divider(modifier = Modifier
                                    .fillMaxWidth(),
                                    color = colorResource(id = R.color.v3_grey_02), thickness = 1.dp)

                                //Comments
                                Comments(task)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Three rows for camera, gallery and document. Rows launch nothing themselves: each only sets
     * a flag in the view model, and the LaunchedEffect in onCreateView sees the change, collapses
     * the sheet and starts the matching picker.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun AttachmentBottomModal(){
        Column {
            Spacer(Modifier.height(16.dp))
            //camera
            Row (
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .clickable {
                        // Setting the flag to true while it is already true would not restart the
                        // effect, since its keys would not change; the effect puts the flag back
                        // to false at once, so each later tap is a real change.
                        viewModel.setOpenCamera(true)
                    }
                ,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(R.drawable.v3_camera),
                    contentDescription = "view",
                    tint = colorResource(id = R.color.v3_grey_10)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(R.string.camera) ,
                    color = colorResource(id = R.color.v3_black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 22.sp
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth().padding(bottom = 16.dp),
                color = colorResource(id = R.color.v3_grey_02),
                thickness = 1.dp
            )
            //Gallery
            Row (
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .clickable {
                        // Same path as the camera row, but through the openGallery flag and the
                        // document picker.
                        viewModel.setOpenGallery(true)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(R.drawable.v3_gallery),
                    contentDescription = "view",
                    tint = colorResource(id = R.color.v3_grey_10)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(R.string.gallery) ,
                    color = colorResource(id = R.color.v3_black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 22.sp
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth().padding(bottom = 16.dp),
                color = colorResource(id = R.color.v3_grey_02),
                thickness = 1.dp
            )
            //Document
            Row (
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .clickable {
                        // The same flag as the gallery row: openGallery's picker already accepts
                        // PDF and older Office document types besides images and videos.
                        viewModel.setOpenGallery(true)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(R.drawable.v3_document),
                    contentDescription = "view",
                    tint = colorResource(id = R.color.v3_grey_10)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(R.string.document) ,
                    color = colorResource(id = R.color.v3_black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 22.sp
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth().padding(bottom = 16.dp),
                color = colorResource(id = R.color.v3_grey_02),
                thickness = 1.dp
            )
        }
    }

    /**
     * The attachment section of the body: a heading, a "+" button that expands the bottom sheet
     * with the attachment choices, an upload bar while selected files are still in flight, and a
     * row of the task's existing attachments with thumbnails or type icons.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun AttachmentFile(task: TaskNode, coroutineScope: CoroutineScope, modalBottomSheetState: BottomSheetScaffoldState){
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 30.5.dp)
        ) {
            Text(
                text = stringResource(id = R.string.attachments),
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 19.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.Top) {
                // expand is a suspend function, so it runs in the composition's coroutine scope
                // rather than directly in the click handler.
                Button(onClick = {
                    coroutineScope.launch {
                        modalBottomSheetState.bottomSheetState.expand()
                    }
                },modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .border(
                        1.dp,
                        colorResource(id = R.color.v3_grey_03),
                        shape = RoundedCornerShape(size = 8.dp)
                    )
                    .height(48.dp)
                    .weight(6f), colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.v3_white))){
                    Text("+")
                }
            }
            // Show an upload bar while any selected file is not yet stored and has not failed
            val allUploaded = viewModel.checklistsState.value?.selectedFiles?.all { it.status == File.Status.LORSAVEX || it.status == File.Status.FAILED }
            if (!allUploaded!!) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(8.dp)
                ) {
                    // No progress value is passed, so this bar is indeterminate; per-file
                    // percentages are shown on the thumbnails instead.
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
            // The row lists the task's own attachments, not the view model's selected files that
            // drive the upload bar above.
            val attachments = task.attachments
            if(!attachments.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                LazyRow {
                    // One 96 dp tile per attachment, bordered and clipped to rounded corners, with
                    // the content chosen by file type below.
                    items(attachments) { file ->
                        Box(
                            modifier = Modifier
                                .size(96.dp)
                                .padding(end = 8.dp, bottom = 8.dp)
                                .border(
                                    1.dp,
                                    colorResource(id = R.color.v3_grey_02),
                                    shape = RoundedCornerShape(size = 8.dp)
                                )
                                .clip(shape = RoundedCornerShape(8.dp))
                                .background(colorResource(id = R.color.v3_white))
                        ) {

                            // Images and videos get a picture preview with a small overlay icon;
                            // every other type gets a centred type icon.
                            if(file.isVideo || file.isImage) {
                                val context = LocalContext.current
                                // Holds the loaded video frame for this tile; it starts null, so
                                // Coil receives null data and draws nothing until the frame
                                // arrives.
                                val bitmap = remember {
                                    mutableStateOf<Bitmap?>(null)
                                }

                                // True for images, which Coil loads straight from their URI; false
                                // for videos, whose frame is made by the content resolver first.
                                val thumbnail = file.isImage
                                if(!thumbnail){

                                    // Keyed on the URI, so the frame is loaded once per file and
                                    // again only if the URI changes. loadThumbnail asks for about
                                    // 640 by 480 pixels with no cancellation signal, and requires
                                    // a video attachment to have a URI.
                                    LaunchedEffect(file.uri) {
                                        bitmap.value = context.contentResolver.loadThumbnail(file.uri!!, Size(640, 480), null)
                                    }
                                }
                                Image(
                                    painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).data(data = if(!thumbnail) bitmap.value else file.uri).apply(block = fun ImageRequest.Builder.() {
                                        crossfade(true)
                                    }).build()),
                                    contentDescription = "foreground_image",
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(RoundedCornerShape(size = 8.dp))

                                )
                                // A play icon marks videos and a camera icon marks images, drawn
                                // in the tile's corner over the preview.
                                Image(
                                    painter = painterResource(id = if(file.isVideo) R.drawable.v3_play else R.drawable.v3_camera),
                                    contentDescription = "Play Image",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .absolutePadding(bottom = 6.dp, left = 6.dp)
                                )

                            }else{
                                // Document is checked before audio, and a file that is neither
                                // falls back to the camera icon.
                                Image(
                                    painter = painterResource(id =
                                    when {
                                        file.isDocument -> R.drawable.v3_document
                                        file.isAudio -> R.drawable.v3_play
                                        else -> R.drawable.v3_camera

                                    }),
                                    contentDescription = "Document",
                                    modifier = Modifier
                                        .width(36.dp)
                                        .height(42.dp)
                                        .align(Alignment.Center)

                                )
                            }
                            // Upload progress in the top end corner
                            if (file.status != File.Status.LORSAVEX) {
                                // Percentages are looked up by the file's key; a file that has
                                // finished with status LORSAVEX shows no indicator at all.
                                val progress = viewModel.circularProgresses[file.key]

                                // A file with no stored percentage yet shows no circle. A stored
                                // 45 becomes a progress of 0.45.
                                if (progress != null) {
                                    CircularProgressIndicator(
                                        progress = progress / 100.toFloat(),
                                        backgroundColor = colorResource(id = R.color.v3_grey_05),
                                        strokeWidth = 2.dp,
                                        modifier = Modifier
                                            .size(25.dp)
                                            .align(Alignment.TopEnd)
                                            .padding(8.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** The comments sheet while a reply is being written: the selected task's comments and input. */
    @Composable
    private fun ReplyBottomModal(modifier: Modifier) {
        // Nothing is drawn when no task is selected.
        Column(modifier = modifier) {
            viewModel.getSelectedTask()?.let { commentComponent(it) }
        }
    }

    /**
     * The comments section of the body: a bold heading followed by the same comment list and input
     * used in the bottom sheet.
     */
    @Composable
    internal fun Comments(task: TaskNode){
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 24.dp)
        ) {
            Text(
                text = stringResource(id = R.string.comments),
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                modifier = Modifier.padding(bottom = 8.dp),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            )
            // Both this call and the sheet's call obtain the comments view model through
            // hiltViewModel in the same fragment, so they share one instance and show the same
            // comments.
            commentComponent(task = task)
        }
    }

    /**
     * A heading with a hint and a square button that opens the NFC linking view for this task. The
     * button works only inside MainTabActivity; in any other activity the cast gives null and the
     * click does nothing. A task without id or text passes empty strings.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun LinkNfc(task: TaskNode){
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Row {
                Column(
                    modifier = Modifier
                        .weight(6f)
                ) {
                    Text(
                        text =  stringResource(id = R.string.link_nfc_tag),
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily,
                        lineHeight = 19.sp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text =  stringResource(id = R.string.approach_link_nfc),
                        color = colorResource(id = R.color.v3_grey_08),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = openSansFamily,
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))

                // The text column takes six parts of the row's spare width and this button one
                // part, with a 16 dp gap between them.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .width(48.dp)
                        .height(48.dp)
                        .weight(1f)
                        .background(
                            colorResource(id = R.color.v3_white),
                            RoundedCornerShape(8.dp)
                        )
                        .border(
                            1.dp,
                            colorResource(id = R.color.v3_blue_06),
                            RoundedCornerShape(8.dp)
                        )
                        .semantics { }
                        .clickable {
                            (activity as? MainTabActivity)?.showNfcBottomView(
                                NfcItemType.CHECKLIST,
                                task.id ?: "",
                                task.text ?: ""
                            )
                        }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.v3_nfc),
                        contentDescription = "view",
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .align(Alignment.Center),
                        tint = colorResource(id = R.color.v3_blue_06)
                    )
                }


            }
            Spacer(modifier = Modifier.height(24.dp))

        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun Notes(task: TaskNode){
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {

            FormField(
                modifier = Modifier.fillMaxWidth(1f),
                label = stringResource(id = R.string.notes),
                value = task.notes,
                showError = false
            ) { value, isError ->
                NotesTextField(task, this@ChecklistsTaskDetailFragment)(value, isError)
            }
            Spacer(modifier = Modifier.height(24.dp))

            Divider(
                modifier = Modifier
                    .fillMaxWidth().padding(bottom = 24.dp),
                color = colorResource(id = R.color.v3_grey_02),
                thickness = 1.dp
            )
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun ReportIssue(task: TaskNode){
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 30.5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(id = R.string.report_issue),
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 19.sp
            )
            // The flexible spacer pushes the switch to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            //Switch
            Switch(checked = task.warning, onCheckedChange = ReportIssueToggle(task, this@ChecklistsTaskDetailFragment), modifier = Modifier
                .height(24.dp)
                .width(48.dp)
            , colors = SwitchDefaults.colors(
                checkedThumbColor = colorResource(id = R.color.v3_white),
                checkedTrackColor = colorResource(id = R.color.v3_lorsavex_blue),
                checkedTrackAlpha = 1f,
                uncheckedThumbColor = colorResource(id = R.color.v3_white),
                uncheckedTrackColor = colorResource(id = R.color.v3_grey_07),
                uncheckedTrackAlpha = 1f,
            ))
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun Subtasks(task: TaskNode){
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 4.dp)
        ) {
            //title
            Text(
                text = stringResource(id = R.string.subtasks),
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                modifier = Modifier.padding(bottom = 26.5.dp),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            )
            // Edits pass both the parent and the child to the view model, while a toggle passes
            // only the child. Every row is drawn as a subtask.
            task.children.forEach { tasks ->
                    val user = tasks.completedBy
                    // Passed on as signedAt through toString, without date formatting; a subtask
                    // never completed gives null.
                    val completed = tasks.completedAt
                    // A subtask shows at most one checker, its completedBy user, and a notes
                    // marker when it has any comments. Tapping the row itself does nothing.
                    AlkTaskItem(
                        isSubtask = true,
                        text = tasks.text ,
                        completed = tasks.done,
                        notApplicable = tasks.notApplicable,
                        allowNotApplicable = tasks.allowNa,
                        hasWarning = tasks.warning,
                        checkedBy = if(user != null) listOf(user) else listOf(),
                        signedAt = completed?.toString(),
                        hasNotes = tasks.comments.isNotEmpty(),
                        modifier = Modifier.padding(start = 24.dp, top = 8.dp, bottom = 8.dp),
                        onClick = { },
                        onCheckedChange = { viewModel.updateSubtask(task, tasks) },
                        onNotApplicableChange = { viewModel.toggleSubtask(tasks) },
                    )
                }
        }
    }

    @Composable
    internal fun TaskDetail(task: TaskNode, checklist: MyChecklist){
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Text(
                text = task.text,
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            )
            Row (
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                Text(
                    text = stringResource(id = R.string.checklist) + ": ",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 19.sp
                )
                Text(
                    text = checklist.name!!,
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 19.sp
                )
            }
            Row (
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                Text(
                    text = stringResource(id = R.string.category) + ": ",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 19.sp
                )
                Text(
                    text = checklist.checklistCategory?.name!!,
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 19.sp
                )
            }
            Row (
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                Text(
                    text = stringResource(id = R.string.frequency) + ": ",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 19.sp
                )
                Text(
                    text = checklist.descriptionFrequency() ?: "",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 19.sp
                )
            }
            Row (
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                Text(
                    text = stringResource(id = R.string.due_date) + ": ",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 19.sp
                )
                Text(
                    text = printDateWithFormat(date = checklist.dueDate.safeToString(), format = "dd/MM/yyyy") ?: "-",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 19.sp
                )
            }
            Row (
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                Text(
                    text = stringResource(id = R.string.complete) + ": ",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 19.sp
                )
                // The completion date and the users who completed the task appear only when the
                // completer has a profile; otherwise a single "-" is shown.
                if(task.completedBy?.profile != null) {
                    Text(
                        text =  printDateWithFormat(date = task.completedAt.safeToString(), "dd/MM/yyyy HH:mm") ?: "-",
                         modifier = Modifier.align(Alignment.CenterVertically).padding(end = 8.dp),
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 13.sp,
                        fontFamily = openSansFamily,
                        lineHeight = 18.sp
                    )
                    // The bubbles list the users that the view model reports for this task, which
                    // may be more than the single completedBy user.
                    UserBubbleCount(viewModel.listUserCompleteByTask(task))

                }else{
                    Text(
                        text = "-" ,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 13.sp,
                        fontFamily = openSansFamily,
                        lineHeight = 18.sp
                    )
                }
            }
            Spacer(modifier = Modifier.height(18.5.dp))
        }
    }

    /**
     * Copies the mutation's result into the app's File model through a Gson round trip: the object
     * is written to JSON and read back as File, so only fields whose JSON names match carry over
     * and the rest keep File's defaults.
     */
    private fun converToCustomFileObjClass(file: LorsavexAWSFileUploadMutation.AwsFileUpload): File? {
        val gson = Gson()
        return gson.fromJson(gson.toJson(file), File::class.java)
    }

    /**
     * Builds a File from a picked or captured URI: a unique key, a private copy of the content,
     * the URI, the type flags and a display name. It also adds the file to the view model's
     * selected files before returning it, so the upload bar appears before the transfer starts.
     */
    internal fun createFile(imageUri:Uri,context:Context, isCamera: Boolean = false):File{

        // For a picked file the key is the current time in milliseconds followed by the display
        // name, so a time of 1000 and a name of "report.pdf" give "1000report.pdf". Camera keys
        // and names are built from two separate clock reads and can differ by a millisecond.
        val newFile = File()
        // Create a file from the URI
        newFile.key = if(isCamera) "camera_pic_+" + "${System.currentTimeMillis()}" + ".jpg" else "${Date().time}${getFileName(imageUri,context)}"
        // The upload reads this temp copy, not the URI. When the copy throws an IOException the
        // helper returns null and the !! below throws, so createFile stops before anything is
        // added to the selected files.
        val file = getFileFromUriDos(context, imageUri)
        newFile.file = file!!
        newFile.uri = imageUri
        // Types come from the MIME type the content resolver reports for the URI; since each check
        // looks for a different prefix, at most one flag is set by these checks.
        newFile.isAudio = isAudio(imageUri,context.contentResolver)
        // A camera photo counts as an image without asking the resolver.
        newFile.isImage = if(isCamera) true else isImage(imageUri,context.contentResolver)
        newFile.isVideo = isVideo(imageUri,context.contentResolver)
        newFile.isDocument = isDocument(imageUri,context.contentResolver)
        newFile.name = if(isCamera ) "camera_pic_+" + "${System.currentTimeMillis()}" + ".jpg" else getFileName(imageUri,context)
        // Add the file to the list of selected files
        viewModel.addSelectedFiles(newFile)
        return newFile
    }

    /**
     * The temp file goes in the app's external pictures folder with a time-based prefix; with a
     * null suffix the name ends in ".tmp", and if getExternalFilesDir returns null the system temp
     * folder is used instead.
     */
    @Throws(IOException::class)
    private fun createTempFile(context: Context): java.io.File {
        return java.io.File.createTempFile(
            "temp_" + System.currentTimeMillis(), /* prefix */
            null, /* suffix */
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) /* directory */
        )
    }

    /**
     * Returns the picked file's display name, or an empty string when the query returns no cursor,
     * the cursor has no rows or it lacks the display name column. use closes the cursor either
     * way.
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
     * Leaves this screen and hands the current selected checklist back to the shared view model.
     * popBackStack is asynchronous and only queues the pop, so setting the checklist here takes
     * effect before the previous screen is shown again. With no selected checklist in the state,
     * only the pop happens.
     */
    internal fun goChecklistsDetailFragment(){
        parentFragmentManager.popBackStack()

        //resend checklist
        val checklist = viewModel.checklistsState.value?.selectedChecklist
        if (checklist != null) {
            viewModel.setSelectedChecklist(checklist)
        }

    }

    /**
     * True for MIME types starting with "audio/"; an unknown type, where getType returns null,
     * gives false. The three checks below follow the same rule.
     */
    private fun isAudio(uri: Uri, contentResolver: ContentResolver): Boolean {
        val mimeType = contentResolver.getType(uri)
        return mimeType?.startsWith("audio/") == true
    }

    /**
     * Any "application/" type counts as a document, so "application/pdf" and the Office types
     * accepted by openGallery all match.
     */
    private fun isDocument(uri: Uri, contentResolver: ContentResolver): Boolean {
        val mimeType = contentResolver.getType(uri)
        return mimeType?.startsWith("application/") == true
    }

    /**
     * For example "image/jpeg" and "image/png" match.
     */
    private fun isImage(uri: Uri, contentResolver: ContentResolver): Boolean {
        val mimeType = contentResolver.getType(uri)
        return mimeType?.startsWith("image/") == true
    }

    /**
     * Videos get a frame loaded through loadThumbnail in the attachment row.
     */
    private fun isVideo(uri: Uri, contentResolver: ContentResolver): Boolean {
        val mimeType = contentResolver.getType(uri)
        return mimeType?.startsWith("video/") == true
    }

    internal fun openGallery(launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                "image/*",
                "video/*",
                "application/pdf",
                "application/msword",
                "application/vnd.ms-excel",
                "application/vnd.ms-powerpoint"
            )
        )
        launcher.launch(intent)
    }

    /**
     * Registers one uploaded file with the backend and attaches the result to the selected task. A
     * null file does nothing, and a file already marked FAILED goes straight to the failure path
     * without any request.
     */
    internal fun uploadFileToLorsavex(file: File?, viewModel: ChecklistsViewModel) {
        if (file == null) return
        // A file whose S3 transfer failed, or whose registration below fails, is marked FAILED and
        // the state is published again on the main thread, with the loading flag cleared, so the
        // upload bar ends.
        val onFailed: () -> Unit = {
            file.status = File.Status.FAILED
            viewModel.viewModelScope.launch { viewModel.setIsLoading(false) }
        }
        if (file.status == File.Status.FAILED) return onFailed()
        val apolloClient = LocalApolloClient.getApolloClient()
        // The key set by createFile is the object key used for the S3 upload, so the backend is
        // told exactly which object was stored; a file without a key throws here.
        apolloClient.mutate(LorsavexAWSFileUploadMutation(file.key!!))
            .enqueue(object : ApolloCall.Callback<LorsavexAWSFileUploadMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    Log.e("Upload", "KO")
                    onFailed()
                }

                // A response with GraphQL errors is a failure even though the request itself
                // arrived, so it takes the same path as a network failure.
                override fun onResponse(response: Response<LorsavexAWSFileUploadMutation.Data>) {
                    val result: String
                    if (!response.hasErrors()) {
                        // A response without errors must carry data, the lorsavex node and
                        // awsFileUpload.
                        val upload = response.data()!!.lorsavex()!!.awsFileUpload()
                        val uploadedFile = converToCustomFileObjClass(upload!!)
                        // file.id holds the transfer id that uploadFileToS3 stored as a string;
                        // the view model uses it to find which selected file the returned one
                        // replaces, so this call must follow the S3 upload of the same file.
                        viewModel.updateSelectedFiles(uploadedFile!!, file.id!!)
                        result = "OK"
                    } else {
                        result = "KO"
                        onFailed()
                    }
                    // Logs OK or KO for every response that arrives, after the state has been
                    // updated.
                    Log.e("Upload", result)
                }
            })
    }

    /**
     * Each call builds its own credentials provider and TransferUtility and starts the upload at
     * once. Progress goes to progressListener, and so does the transfer's end (onFinished): a
     * completed one, or a failed or cancelled one with the file marked FAILED.
     */
    internal fun uploadFileToS3(context: Context, file: File, progressListener: OnProgressListener? = null) {
        // Captured by the listener below and local to this call, so each upload tracks its own
        // highest reported percentage.
        var lastProgress = 0
        // The credentials come from a Cognito identity pool in the given region and are built with
        // the application context, not the calling screen's.
        val credentialsProvider = uploadCredentialsProvider(
            LorsavexApplication.getContext(),
            "IDENTITY_POOL_ID",
            Regions.EU_WEST_1
        )
        // The default bucket set here is the same as the one passed to upload below.
        val transferUtility = TransferUtility.builder()
            .context(context)
            .defaultBucket("example-large-files")
            .s3Client(uploadS3Client(credentialsProvider))
            .build()
        // upload starts the transfer at once and returns a TransferObserver for it; the listener
        // is attached afterwards.
        val observer = transferUtility.upload(
            "example-large-files",
            file.key,
            file.file
        )
        // Stored as a string so that uploadFileToLorsavex can later tell the view model which
        // selected file its result belongs to.
        file.id = observer.id.toString()
        observer.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                if (state == TransferState.COMPLETED) progressListener?.onFinished(id)
                if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                    file.status = File.Status.FAILED
                    progressListener?.onFinished(id)
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // A total of zero or less, for an empty file or an unknown size, would divide by
                // zero, so such reports are ignored.
                if (bytesTotal <= 0) return
                // The multiplication is done on Long before dividing: 512 bytes of 2048 give 51200
                // / 2048 = 25 percent.
                val percent = (bytesCurrent * 100 / bytesTotal).toInt()
                // Only rising values are passed on, so 10, 10 and 25 are reported as 10 and 25,
                // and 0 is never reported.
                if (percent > lastProgress) {
                    lastProgress = percent
                    progressListener?.onProgress(percent)
                }
            }

            // Errors are only printed; the end of the transfer is reported through onStateChanged
            // when it reaches FAILED or CANCELED.
            override fun onError(id: Int, ex: Exception?) {
                ex?.printStackTrace()
            }
        })
    }

    /**
     * Shows a task's comments with a prompt when there are none, and below them the comment input.
     * Editing, replying and parent choices made in the comment list are stored in
     * ChecklistsViewModel, which then decides whether the input is in reply mode and which layout
     * the sheet shows.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun commentComponent(task: TaskNode) {
        //load comments
        val comment : CommentsViewModelCompose = hiltViewModel()

        // Keyed on Unit, so comments are loaded once each time this component enters composition;
        // if a different task is passed while it stays composed, the comments are not loaded
        // again.
        LaunchedEffect(Unit) {
            commentsLoad(commentViewModel = comment, task = task)
        }
        // The prompt and picture are shown in addition to the comment list below, which is drawn
        // in both cases.
        if (comment.comments.isEmpty()) {
            Text(
                text = stringResource(id = R.string.leave_first_comment),
                color = colorResource(id = R.color.v3_grey_08),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                modifier = Modifier.padding(bottom = 8.dp),
                fontFamily = openSansFamily,
                lineHeight = 19.sp
            )
            Image(
                painter = painterResource(id = R.drawable.v3_no_comments_checklist),
                contentDescription = "Image",
                modifier = Modifier.fillMaxWidth()
            )
        }
            // The callbacks feed the checklist view model: an edit stores the comment to edit,
            // then sends its text and attachments over the application bus to reset the input and
            // asks for focus, in that order. A reply turns reply mode on and asks for focus, and
            // an update refreshes the screen.
            CommentsModuleV2 (
                commentsSource = CommentSource.CHECKLIST,
                holderId = task.id ?: "",
                viewModel = comment,
                controller = null,
                onCommentsEdit = {
                    viewModel.setIsEditing(true)
                    viewModel.setCommentInput(it)
                    (LorsavexApplication.getContext() as LorsavexApplication).bus()
                        .send(
                            CommentsResetInput(
                                it?.text,
                                (it?.attachments)
                            )
                        )
                    (LorsavexApplication.getContext() as LorsavexApplication).bus()
                        .send(RequestFocusEvent())
                },
                onCommentsIsReply = {
                    viewModel.setIsReplying(true)
                    (LorsavexApplication.getContext() as LorsavexApplication).bus()
                        .send(RequestFocusEvent())
                },
                onCommentsIsEdit = {
                    viewModel.setIsEditing(it)
                },
                onCommentsParent = {
                    viewModel.setCommentParent(it)
                },
                onCommentsUpdate = {
                    viewModel.refreshScreen()
                }
            )
            // The comment box: a new comment on the task, a reply or an edit (CommentSubmitAction).
            CommentInputV2(
                isReplying = viewModel.isReplying(),
                onSendClicked = CommentSubmitAction(comment, this, viewModel.checklistsState.observeAsState(ChecklistsState.ChecklistInitialState))
            )

    }

    /**
     * Copies everything the URI's content provides into a new temp file and returns that file. It
     * returns null only when an IOException is thrown; if openInputStream returns null, nothing is
     * copied and an empty temp file is returned.
     */
    fun getFileFromUriDos(context: Context, uri: Uri): java.io.File? {
        // Create a temporary file in the external pictures directory
        var outputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            // The temp file is created before the source is opened, so it exists on disk even when
            // opening the source fails.
            val tempFile = createTempFile(context)

            // Open input stream from URI
            inputStream = context.contentResolver.openInputStream(uri)

            // Open output stream to the temp file
            outputStream = FileOutputStream(tempFile)

            // Copy the contents from InputStream to OutputStream
            inputStream?.copyTo(outputStream)

            // The finally block runs before this value is returned, so both streams are closed
            // first.
            return tempFile
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Close the streams
            try {
                // The input is closed before the output; both are null when the exception came
                // before they were opened.
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Return null if an exception occurs
        return null
    }
}
