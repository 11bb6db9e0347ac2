/*
 * Shows one task and lets the user edit it. The task comes either from the list already loaded in
 * the activity-scoped TasksViewModel or, when the screen is opened from a notification, from a
 * fetch by id that the fragment waits for through getTaskStatus. setInfo then fills the screen,
 * and unless the screen is read-only it wires every edit to a view model call. Observers on
 * tasksList swap the local task field for the fresh copy and refresh the due date, comments and
 * attachments. File upload progress arrives through a local broadcast receiver, and reply comments
 * arrive through the application bus.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.fragment.app.Fragment
import android.app.DatePickerDialog
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.core.model.ChipData
import com.lorsavex.connect.app.core.model.EnumStructure
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.receivers.file.FileUploadBroadcastListener
import com.lorsavex.connect.app.core.receivers.file.FileUploadReceiver
import com.lorsavex.connect.app.core.utils.AttachmentsUtils
import com.lorsavex.connect.app.core.utils.createPriorityChip
import com.lorsavex.connect.app.core.utils.diffDatesColor
import com.lorsavex.connect.app.core.utils.generateChip
import com.lorsavex.connect.app.core.utils.generateColorStateList
import com.lorsavex.connect.app.core.utils.getPriorityColor
import com.lorsavex.connect.app.core.utils.hideKeyboard
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.databinding.FragmentTasksDetailsBinding
import com.lorsavex.connect.app.graphql.type.DynamicAppEnum
import com.lorsavex.connect.app.ui.legacy.view.customView.chipPickerBottomSheet.ChipsAdapter
import com.lorsavex.connect.app.ui.legacy.view.customView.chipPickerBottomSheet.openChipsPicker
import com.lorsavex.connect.app.ui.legacy.view.customView.tagsPickerBottomSheet.openTagsPicker
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.openUserPicker
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.CommentCreatedEvent
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.CommentReplyFragment
import com.lorsavex.connect.app.v2.features.feature_news.adapter.AttachmentAdapter
import com.lorsavex.connect.app.v2.features.feature_news.presentation.view.FullScreenAttachmentActivity
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Board
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.CheckList
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTask
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTaskNode
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.UpdateTaskListEvent
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view.adapters.CheckListAdapter
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel.TasksViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Hilt injects this fragment through the generated base class it extends. The view model comes
 * from activityViewModels(), so this screen shares its TasksViewModel instance with the hosting
 * activity and its other fragments.
 */
@AndroidEntryPoint(Fragment::class)
@ExperimentalCoroutinesApi
class TasksDetailsFragment : Hilt_TasksDetailsFragment(), FileUploadBroadcastListener {

    /**
     * Shared with the activity, so tasksList and tasksFilters already hold what the list screen
     * loaded. Every filter-based picker on this screen reads its options from tasksFilters.
     */
    internal val viewModel: TasksViewModel by activityViewModels()
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var _binding: FragmentTasksDetailsBinding? = null
    /**
     * onCreateView overwrites this placeholder with the matching task from the list, which may be
     * null. Most handlers dereference it with !!, so they need a loaded task to run.
     */
    internal var task: Task? = Task()
    /**
     * Holds the sheet that openPriorityPicker opened most recently. It is internal so code outside
     * this class in the module can reach it.
     */
    internal var chipsBottomSheet: BottomSheetDialogFragment? = null
    /**
     * Read from the READONLY argument in onViewCreated. setInfo and addChecklists attach editing
     * listeners, delete buttons and add buttons only while this is false.
     */
    internal var readOnly = false
    /**
     * The assignee picker's callback receives the fragment and not the subtask, so the subtask
     * being edited travels through this field. It is set just before the picker opens.
     */
    internal var subtaskSelected: SubTask? = null
    /**
     * Holds one adapter per checklist, in the order of task.checklists. addChecklists clears and
     * refills it on every rebuild, so it never keeps adapters from an earlier build.
     */
    internal val checklistsAdapterList = mutableListOf<CheckListAdapter>()
    /**
     * Created and registered in setInfo. onDestroyView checks isInitialized before unregistering,
     * because setInfo may not have run yet.
     */
    private lateinit var broadcastReceiver: FileUploadReceiver
    /**
     * Rebuilt with the task's attachments each time setInfo runs.
     */
    private var attachmentAdapter: AttachmentAdapter? = null
    /**
     * Outlives the view, so a reply sent from CommentReplyFragment still reaches this task; replaced
     * when the view is created again and disposed with the fragment.
     */
    private var busSubscription: Disposable? = null

    /**
     * Created on the first openPriorityPicker call and reused after that. Each call replaces its
     * contents through updateList, so the callback object is built only once.
     */
    private val chipsPriorityAdapter by lazy {
        ChipsAdapter(
            mutableListOf(),
            PriorityChipSelectedCallback(this)
        )
    }

    /**
     * Throws if it is read outside the view's lifetime. A callback that fires after onDestroyView
     * will therefore crash if it touches binding.
     */
    internal val binding get() = _binding!!

    /**
     * Does nothing unless both the task and its id are present. The reply screen replaces
     * main_content and goes on the back stack, so pressing back returns here and the view is
     * created again.
     */
    private fun goToCommentsReplyView(comment: Comment) {
        task?.let { taskItem ->
            taskItem.id?.let {
                val commentsReplyFragment =
                    CommentReplyFragment.newInstance(comment, it, CommentSource.CRM_TASK)

                parentFragmentManager.beginTransaction().apply {
                    addToBackStack(CommentReplyFragment.TAG)
                    replace(
                        R.id.main_content,
                        commentsReplyFragment,
                        CommentReplyFragment.TAG
                    )
                    commit()
                }
            }
        }
    }

    /**
     * With isTask true and a checklist given, the entered title becomes a new subtask in that
     * checklist. In every other case, including isTask true with a null checklist, it becomes a
     * new checklist on the task. The title reads "add subtask" whenever isTask is true.
     */
    private fun openCreateChecklistPopup(
        isTask: Boolean = false,
        checklist: Any? = null
    ) {
        val dialogBuilder = AlertDialog.Builder(requireContext())

        dialogBuilder.setTitle(if (isTask) getString(R.string.add_subtask) else getString(R.string.add_checklist))

        // The inflation uses the fragment's root view as parent only to get layout params.
        // attachToRoot is false, so the dialog owns the view.
        val customView = LayoutInflater.from(context)
            .inflate(R.layout.task_create_checklist_dialog, view as ViewGroup?, false)

        val editText = customView.findViewById<View>(R.id.input) as EditText
        val cancel = customView.findViewById<View>(R.id.cancel_button) as MaterialButton
        val accept = customView.findViewById<View>(R.id.accept_button) as MaterialButton

        dialogBuilder.setView(customView)
        // Starts disabled. ChecklistInputTextWatcher is given the button and the field to toggle it.
        accept.isEnabled = false

        // show() returns the dialog, which the custom accept and cancel buttons need because they
        // are not the builder's own buttons.
        val alertDialog: AlertDialog = dialogBuilder.show()
        accept.setOnClickListener {
            // The dialog is dismissed before the request goes out. The title is read from the
            // EditText afterwards, which still works because the view object stays alive.
            alertDialog.dismiss()
            if (isTask && checklist != null) {
                viewModel.createTaskSubTask(
                    task = task!!,
                    checkList = checklist as CheckList,
                    title = editText.text.toString(),
                    onTasksUpdated = CreateChecklistPopupSubTaskAction(this)
                )
            } else {
                viewModel.createTaskChecklist(
                    task = task!!,
                    title = editText.text.toString(),
                    onTasksUpdated = CreateChecklistPopupChecklistAction(this)
                )
            }
        }

        // The watcher is added after show(), so the accept button stays disabled until the user
        // types.
        editText.addTextChangedListener(ChecklistInputTextWatcher(accept, editText))
        cancel.setOnClickListener {
            alertDialog.cancel()
        }
    }

    /**
     * With isTask true, subtaskt must be a SubTask and checklist must be the checklist that holds
     * it. Otherwise the dialog renames checklist. In both cases the OK handler requires a non-null
     * checklist.
     */
    private fun openEditChecklistPopup(
        isTask: Boolean = false,
        subtaskt: Any? = null,
        checklist: CheckList? = null
    ) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val customView = LayoutInflater.from(context)
            .inflate(R.layout.task_edit_checklist_dialog, view as ViewGroup?, false)
        val editText = customView.findViewById<View>(R.id.input) as EditText
        if (isTask) {
            dialogBuilder.setTitle(getString(R.string.update_subtask))
            // Prefills the current name so the user edits it rather than retyping it.
            editText.setText((subtaskt as SubTask).name)
        } else {
            dialogBuilder.setTitle(getString(R.string.update_checklist))
            checklist?.let {
                editText.setText(it.name)
            }
        }

        dialogBuilder.setView(customView)

        dialogBuilder.setPositiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
            // If isTask is true but subtaskt is null, the else branch renames the checklist
            // instead.
            if (isTask && subtaskt != null) {
                viewModel.mutateTitleSubtask(
                    task!!, checklist!!,
                    subtaskt as SubTask,
                    editText.text.toString(),
                    EditChecklistSubtaskCallback(this)
                )
            } else {
                viewModel.mutateTaskChecklist(
                    task = task!!,
                    checkList = checklist!!,
                    title = editText.text.toString(),
                    onTasksUpdated = EditChecklistCheckListCallback(this)
                )
            }
        }

        dialogBuilder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog.cancel()
        }

        dialogBuilder.show()
    }

    /**
     * Offers only the filter tags that findTag reports as absent from the task, so tags already
     * attached are not listed again. Each tag id must be non-null.
     */
    fun openTagsPickerDialog() {
        val chips: MutableList<ChipData> = arrayListOf()
        val filterTags =
            viewModel.tasksFilters.value?.value?.tags
                ?: emptyList()
        filterTags.forEach { board ->
            if (!viewModel.findTag(task!!, board.id!!)) {
                chips.add(
                    ChipData(
                        board.id,
                        board.name,
                        generateColorStateList(board.colour)
                    )
                )
            }
        }
        openTagsPicker(
            this@TasksDetailsFragment.childFragmentManager,
            chips,
            { chipData, _ ->
                var colorHex = getString(R.string.default_chip_color)
                if (chipData.colour != null) {
                    colorHex = "#"
                    colorHex += "%02x".format(Color.red(chipData.colour.defaultColor))
                    colorHex += "%02x".format(Color.green(chipData.colour.defaultColor))
                    colorHex += "%02x".format(Color.blue(chipData.colour.defaultColor))
                }

                val board = Board(
                    chipData.id,
                    chipData.name,
                    colorHex,
                    null
                )
                // After the add request, the chip group is rebuilt from task.tags as it stands at
                // that point, followed by a fresh add chip.
                viewModel.addTaskTag(
                    task!!,
                    board
                )
                binding.taskTagsChipGroup.removeAllViews()
                for (boardItem in task?.tags!!) {
                    val chip = generateChip(
                        context = requireContext(),
                        text = boardItem.name,
                        colour = boardItem.colour,
                        id = boardItem.id!!.toInt(),
                        closeButton = true
                    )
                    chip?.setOnCloseIconClickListener { chipView ->
                        binding.taskTagsChipGroup.removeView(chipView)
                        viewModel.removeTag(task!!, chipView.id.toString())
                    }
                    binding.taskTagsChipGroup.addView(chip)
                }

                // Uses id 0 and no close icon. Clicking it reopens this picker, so the user can
                // add tags one after another.
                val addTag = generateChip(
                    context = requireContext(),
                    text = getString(R.string.add_tag),
                    colour = "",
                    id = 0,
                    imageResourceId = R.drawable.ic_add_black_24dp
                )
                addTag?.setOnClickListener {
                    openTagsPickerDialog()
                }
                binding.taskTagsChipGroup.addView(addTag)
            },
            { tagName, tagColor ->
                viewModel.createTag(tagName, tagColor, TasksDetailsFragmentTagsPickerLambda(this))
            })
    }

    /**
     * Rebuilds the whole checklist section from task.checklists. Each checklist adds a header, a
     * RecyclerView and, when editable, an add-subtask chip, in that order. Clearing the container
     * and the adapter list first means repeated calls replace the section rather than duplicating
     * it.
     */
    internal fun addChecklists() {
        binding.checklistsContainer.removeAllViews()
        checklistsAdapterList.clear()

        // A null checklists value is replaced on the task object itself, so later code and later
        // rebuilds see an empty list rather than null.
        if (task?.checklists == null) {
            task?.checklists = emptyList()
        }
        for (list in task?.checklists!!) {
            // . . . . . . .  A D A P T E R   S E T U P . . . . . . .
            if (list.subtasks == null) {
                // Likewise, a null subtasks value becomes an empty node list on the checklist, so
                // the adapter always gets a list.
                list.subtasks = SubTaskNode(emptyList())
            }
            // click listeners:
            val adapter = CheckListAdapter(
                context = requireContext(),
                checkList = list,
                readOnly = readOnly,
                values = list.subtasks!!.nodes.toMutableList(),
                onItemDeleted = { checklist, task, _ ->
                    viewModel.deleteSubtask(
                        this@TasksDetailsFragment.task!!,
                        checklist,
                        task!!,
                        AddChecklistsCheckListCallback(this)
                    )
                },
                onTaskCompleted = { task, _ ->
                    viewModel.mutateCompleteSubtask(
                        this@TasksDetailsFragment.task!!,
                        task!!,
                        TasksDetailsFragmentSubtaskLambda(this)
                    )
                },
                onTaskCalendar = { checklist, task, _ ->
                    showSubtaskDatePickerDialog(
                        checklist,
                        task!!
                    )
                },
                onTaskAssignee = { task, _ ->
                    subtaskSelected = task
                    openUserPicker(
                        childFragmentManager,
                        this.subtaskSelected?.assignee?.let {
                            // The picker is preselected with the subtask's current assignee, whose
                            // id must then be non-null. With no assignee, nothing is preselected.
                            listOf(it.id!!)
                        } ?: emptyList(),
                        emptyList(),
                        true,
                        onUserSelected = ChecklistAssigneeSelected(this@TasksDetailsFragment)
                    )
                },
                onTaskUpdate = { taskCheckList, subtask, _ ->
                    openEditChecklistPopup(true, subtask, taskCheckList)
                }
            )

            // . . . . . . .  V I E W  C R E A T I O N  . . . . . . .
            // Checklist header with delete icon
            val rawView = layoutInflater.inflate(R.layout.item_checklist_header, null)
            val header = rawView.findViewById<TextView>(R.id.header_title)
            // In read-only mode the delete icon stays in its layout default state and the header
            // has no click handler.
            if (!readOnly) {
                // . . . . . . .  D E L E T E  C H E C K L I S T . . . . . . .
                val deleteButton = rawView.findViewById<ImageView>(R.id.delete_btn)
                deleteButton.visibility = View.VISIBLE
                deleteButton.setOnClickListener {
                    viewModel.deleteChecklist(
                        task!!,
                        list, AddChecklistsAdapterCallback(this)
                    )
                }
                // allow to edit checklist item title
                header.setOnClickListener {
                    // isTask defaults to false, so the dialog renames this checklist.
                    openEditChecklistPopup(
                        subtaskt = null,
                        checklist = list
                    )
                }
            }
            header.text = list.name
            binding.checklistsContainer.addView(rawView)
            //RecyclerView
            val recyclerView = RecyclerView(requireContext()).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
            recyclerView.adapter = adapter
            checklistsAdapterList.add(adapter)
            // Over-scroll is disabled on the inner list.
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.checklistsContainer.addView(recyclerView)

            if (!readOnly) {
                // Each editable list gets its own ItemTouchHelper built from
                // SimpleItemTouchCallback. Read-only lists get none.
                val itemTouchHelper = ItemTouchHelper(
                    SimpleItemTouchCallback(this)
                )
                itemTouchHelper.attachToRecyclerView(recyclerView)

                // Add task button
                val addTaskItem =
                    layoutInflater.inflate(R.layout.item_checklist_add, null)
                val addTaskButton =
                    addTaskItem.findViewById<Chip>(R.id.add_task_button)
                addTaskButton.setOnClickListener {
                    // Passes this checklist so the popup creates a subtask in it.
                    openCreateChecklistPopup(true, list)
                }
                binding.checklistsContainer.addView(addTaskItem)
            }
        }
    }

    private fun paintComments(updatedComments: List<Pair<Comment, Int>>) {
        // pair values:
        //   1 = Added
        //   2 = Updated
        //   3 = Removed

        // The comments that were added:
        val comments = ArrayList(updatedComments.filter { it.second == 1 }.map { it.first })
        binding.commentsComponent.addComments(comments)

        val updatedComment = ArrayList(updatedComments.filter { it.second == 2 }.map { it.first })
        binding.commentsComponent.updateComments(updatedComment)

        val removedComment = ArrayList(updatedComments.filter { it.second == 3 }.map { it.first })
        binding.commentsComponent.removeComments(removedComment)
    }

    /**
     * The arguments bundle carries the task id, the notification flag and the read-only flag.
     * TASK_ID and COME_FROM_NOTIFICATION are read with !!, so the fragment should be built through
     * newInstance, which always sets all three.
     */
    companion object {
        val TAG = TasksDetailsFragment::class.simpleName
        const val TASK_ID = "taskId"
        const val COME_FROM_NOTIFICATION = "comeFromNotification"
        private const val READONLY = "readOnly"

        fun newInstance(
            taskId: String,
            readOnly: Boolean = false,
            comeFromNotification: Boolean = false
        ): TasksDetailsFragment {

            val fragment = TasksDetailsFragment()
            val args = Bundle().run {
                putString(TASK_ID, taskId)
                putBoolean(COME_FROM_NOTIFICATION, comeFromNotification)
                putBoolean(READONLY, readOnly)
                this
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun registerReceiver() {
        // Only in-process broadcasts whose action matches this exact string reach
        // FileUploadReceiver.
        val filter =
            IntentFilter("packageName.file_broadcast")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadcastReceiver, filter)
    }

    /**
     * Unregisters the single receiver held in broadcastReceiver.
     */
    private fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(broadcastReceiver)
    }

    /**
     * Turns an enum-style name into display text. Underscores become spaces, the whole string is
     * lowercased, then only the first character is uppercased. For example, "SOCIAL_MEDIA" becomes
     * "social media" and then "Social media".
     */
    fun getCaseReady(status: String): String {
        val lowered = status
            .replace("_", " ")
            .lowercase(Locale.getDefault())
        return lowered.first().toString().uppercase() + lowered.substring(1).lowercase(Locale.getDefault())
    }

    /**
     * Maps display text back to the enum name. Spaces become underscores and the result is
     * uppercased, so "Social media" becomes "SOCIAL_MEDIA". This round-trips getCaseReady for
     * names made of letters and underscores.
     */
    fun revertCaseReady(status: String): String {
        return status
            .replace(" ", "_")
            .lowercase(Locale.getDefault())
            .uppercase()
    }

    // The picker that the attachment button opens answers here; processResult starts the upload service.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored.
        if (requestCode == AttachmentsUtils.MATISSE_REQUEST_CODE && resultCode == android.app.Activity.RESULT_OK) {
            AttachmentsUtils.processResult(requireContext(), data) { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The move transition animates shared elements into this screen.
        val animation =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = animation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTasksDetailsBinding.inflate(inflater, container, false)
        // The task id is compared as a string. The result is null when the list is not loaded or
        // lacks the id, which the notification path in onViewCreated then covers.
        task =
            viewModel.tasksList.value?.value?.tasks?.firstOrNull { task -> task.id.toString() == arguments?.getString(TASK_ID)!! }
        // Hands the task to data binding. The lifecycle owner set next lets LiveData in the layout
        // update.
        binding.task = task
        binding.lifecycleOwner = this
        binding.title.text = getString(if (readOnly) R.string.view_task else R.string.edit_task)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled && isAdded) {
                        // The callback is tied to the view's lifecycle, so it is removed with the
                        // view; isAdded guards a detached fragment. Disabling it first lets later
                        // back presses reach the next handler.
                        isEnabled = false
                        parentFragmentManager.popBackStack()
                    }
                }
            })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
        // broadcastReceiver is lateinit and assigned in setInfo, which registers it: from the
        // list when the view is created, from a notification once the task has arrived.
        if (::broadcastReceiver.isInitialized) unregisterReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        busSubscription?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        (LorsavexApplication.getContext() as LorsavexApplication).bus()
            .send(UpdateTaskListEvent())
    }

    override fun onFileUploadProgressUpdated(file: File) {
        viewModel.updateAttachment(task?.id, file)
    }

    /**
     * readOnly must be set before setInfo runs, because setInfo decides from it which listeners to
     * attach.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readOnly =
            arguments?.getBoolean(READONLY) == true
        // Opened from the list, the task is already known, so the screen is filled at once. Opened
        // from a notification, it is fetched by id and the screen waits for the status LiveData.
        if (!arguments?.getBoolean(COME_FROM_NOTIFICATION)!!) {
            setInfo()
        } else {
            viewModel.getTaskByID(arguments?.getString(TASK_ID)!!)
            // Until the fetch reports SUCCESS, this holds whatever taskRetrieved already
            // contained.
            task = viewModel.taskRetrieved
            // Posting LOADING makes the progress bar show even if the status still holds a value
            // from an earlier fetch.
            viewModel.getTaskStatus.postValue(TasksViewModel.GetTaskStatus.LOADING)
            viewModel.getTaskStatus.observe(viewLifecycleOwner) {
                when (it) {
                    TasksViewModel.GetTaskStatus.LOADING -> {
                        binding.progressBar2.visibility = View.VISIBLE
                    }
                    TasksViewModel.GetTaskStatus.SUCCESS -> {
                        binding.progressBar2.visibility = View.GONE
                        // Resetting the status to NONE means an observer attached later, such as
                        // one on a recreated view, sees NONE and does not run setInfo again.
                        viewModel.getTaskStatus.postValue(TasksViewModel.GetTaskStatus.NONE)
                        task = viewModel.taskRetrieved
                        setInfo()
                    }
                    TasksViewModel.GetTaskStatus.ERROR -> {
                        binding.progressBar2.visibility = View.GONE
                        // On a failed fetch the screen closes itself.
                        parentFragmentManager.popBackStack()
                    }
                    else -> {}
                }
            }
        }

        // Any earlier subscription is dropped before subscribing again, so a recreated view leaves
        // only one live subscription.
        busSubscription?.dispose()
        busSubscription = (LorsavexApplication.getContext() as LorsavexApplication).bus().toObservable()
            .subscribe { obj ->
                if (obj.javaClass == CommentCreatedEvent::class.java) {
                    // Insert newly created reply comments into this task
                    if (activity == null) return@subscribe
                    obj as CommentCreatedEvent
                    // Requires the task to have an id when a reply event arrives.
                    viewModel.insertCommentReply(task?.id!!, obj.comment)
                }
            }

        binding.backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Builds one chip per priority in the filters. The chip id is the priority name, the label is
     * its description, and the colour comes from getPriorityColor with default_chip_color as
     * fallback. The shared lazy adapter gets the new list before the sheet opens.
     */
    fun openPriorityPicker() {
        val chips: MutableList<ChipData> = arrayListOf()
        val filterPriorities =
            viewModel.tasksFilters.value?.value?.priorities
                ?: emptyList()
        for (priority in filterPriorities) {
            val needs_color =
                getPriorityColor(priority.name, R.color.default_chip_color)
            chips.add(
                ChipData(
                    priority.name,
                    priority.description,
                    ColorStateList.valueOf(resources.getColor(needs_color))
                )
            )
        }
        chipsPriorityAdapter.updateList(
            chips
        )
        chipsBottomSheet = openChipsPicker(childFragmentManager, chipsPriorityAdapter)
    }

    /**
     * Fills every part of the screen from task. It needs task to be non-null and its tags,
     * attachments and comments lists to be present, since they are dereferenced with !!. The
     * comments module, checklists and upload receiver are set up before the bindings below.
     */
    fun setInfo() {
        // The created-by line is written only when both the date and the creator are known.
        // Otherwise the layout's text stays as it is.
        if (task?.createdAt != null && task?.createdBy != null) binding.createdBy.text =
            getString(R.string.created_by) + task?.createdBy?.profile?.fullNameInitialized + getString(
                R.string.on
            ) + printDateWithFormat(task?.createdAt, "EEEE, dd MMMM yyyy")
        setUpCommentsModule()
        addChecklists()
        // A new receiver is created and registered on each call. onDestroyView unregisters
        // whichever one the field holds.
        broadcastReceiver = FileUploadReceiver(this)
        registerReceiver()
        binding.apply {
            taskTitle.setText(this@TasksDetailsFragment.task?.name)
            switch2.isChecked = this@TasksDetailsFragment.task?.isPrivate == true
            editTextDescription.setText(this@TasksDetailsFragment.task?.description)

            // Enables mentions in the chat bottom bar
            binding.apply {
                // Mentions are offered from the users in the task filters, or from no users if the
                // filters are not loaded.
                chatBottomBar.mentionsContainerView = binding.mentionsContainer
                chatBottomBar.mentionsUserList =
                    viewModel.tasksFilters.value?.value?.users ?: listOf()

            }


            taskPriorityChipGroup.removeAllViews()
            var chip: View? = null
            // A priority chip is built only for a non-empty priority. When chip stays null, no
            // priority click handler is attached further down.
            if (this@TasksDetailsFragment.task?.priority != "" && this@TasksDetailsFragment.task?.priority != null) chip =
                createPriorityChip(
                    requireContext(),
                    viewModel.tasksFilters.value?.value?.priorities,
                    this@TasksDetailsFragment.task?.priority
                )
            if (chip != null) taskPriorityChipGroup.addView(chip)
            taskTagsChipGroup.removeAllViews()
            // One closable chip per tag, using the same id scheme as the tag picker, so tag ids
            // must parse as Int.
            for (board in this@TasksDetailsFragment.task?.tags!!) {
                val newChip = generateChip(
                    context = requireContext(),
                    text = board.name,
                    colour = board.colour,
                    id = board.id!!.toInt(),
                    closeButton = true
                )
                newChip?.setOnCloseIconClickListener { chipView ->
                    taskTagsChipGroup.removeView(chipView)
                    viewModel.removeTag(this@TasksDetailsFragment.task!!, chipView.id.toString())
                }
                taskTagsChipGroup.addView(newChip)
            }

            val addTag = generateChip(
                context = requireContext(),
                text = getString(R.string.add_tag),
                colour = "",
                id = 0,
                imageResourceId = R.drawable.ic_add_black_24dp
            )
            // Added after the tags so it always comes last in the group.
            taskTagsChipGroup.addView(addTag)

            attachmentAdapter = AttachmentAdapter(
                this@TasksDetailsFragment.task!!.attachments,
                requireContext(),
                false,
                false,
                { file, _ ->
                    val intent = Intent(requireContext(), FullScreenAttachmentActivity::class.java)
                    intent.putExtra("file", file)
                    startActivity(intent)
                },
                { _, _ ->

                }
            )

            if (this@TasksDetailsFragment.task?.app != null) categorySpinner.setText(getCaseReady(this@TasksDetailsFragment.task?.app!!))
            // The priority field gets a single space rather than the priority name, since the chip
            // shows the priority.
            if (this@TasksDetailsFragment.task?.priority != null) prioSpinner.setText(" ")
            if (this@TasksDetailsFragment.task?.board != null) boardSpinner.setText(this@TasksDetailsFragment.task?.board?.name)
            if (this@TasksDetailsFragment.task?.list != null) listSpinner.setText(this@TasksDetailsFragment.task?.list?.name)
            if (!readOnly) {
                // Category, board and list pickers get their options and handlers only when the
                // screen is editable.
                setSpinnerContents()
                switch2.isEnabled = true
                // The listener is attached after isChecked was set above, so filling the screen
                // does not send an update.
                this.switch2.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.updateTaskPrivate(this@TasksDetailsFragment.task!!, isChecked)
                }
                chip?.setOnClickListener {
                    openPriorityPicker()
                }
                addTag?.setOnClickListener {
                    openTagsPickerDialog()
                }

                createChecklistButton.setOnClickListener {
                    openCreateChecklistPopup()
                }
                // ASSIGNEES
                assignees.setOnClickListener {
                    val taskAssignees = this@TasksDetailsFragment.task?.assignees?.mapNotNull { it.id } ?: emptyList()
                    openUserPicker(
                        childFragmentManager,
                        taskAssignees,
                        onUserSelected = TasksDetailsFragmentUserLambda(this@TasksDetailsFragment)
                    )
                }
                duedateSpinner.setOnClickListener {
                    showDatePickerDialog()
                }
                detailsCheckbox.setOnClickListener {
                    // The icon is flipped from the current completed value before the request. A
                    // completed task shows the outline icon, and an open one shows the filled
                    // icon.
                    detailsCheckbox.setImageDrawable(
                        resources.getDrawable(
                            if (this@TasksDetailsFragment.task?.completed == true) R.drawable.ic_checkmark_circle_outline
                            else R.drawable.ic_checkmark_circle
                        )
                    )
                    viewModel.updateTaskCompleted(this@TasksDetailsFragment.task!!, TasksDetailsFragmentCompleteTaskLambda(this@TasksDetailsFragment))
                }

                // Title and description are saved when their field loses focus, by sending the
                // whole task object, rather than on every keystroke.
                editTextDescription.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            viewModel.mutateTask(this@TasksDetailsFragment.task!!)
                        }
                    }
                taskTitle.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        viewModel.mutateTask(this@TasksDetailsFragment.task!!)
                    }
                }
                // Focusing the due-date field opens the picker too, so keyboard navigation reaches
                // it as well as a click.
                duedateSpinner.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        showDatePickerDialog()
                    }
                }
            } else {
                // The switch is only enabled in the editable branch, and the checklist button is
                // hidden here.
                createChecklistButton.visibility = View.GONE
                editTextDescription.isEnabled = false
                taskTitle.isEnabled = false
            }

            attachmentsView.setOnAddItemClickedListener {
                // The result returns through onActivityResult.
                AttachmentsUtils.loadFileFromDevice(this@TasksDetailsFragment)
            }

            attachmentsView.setOnRemoveItemClickedListener { file ->
                viewModel.removeFile(id = this@TasksDetailsFragment.task!!.id, file = file)

            }

            // The readonly flag is passed on, so the attachments view can drop its add and remove
            // actions.
            attachmentsView.loadFiles(filesList = this@TasksDetailsFragment.task!!.attachments ?: emptyList(),readonly = readOnly)

            attachmentsView.setOnItemClickedListener { file ->
                val intent = Intent(requireContext(), FullScreenAttachmentActivity::class.java)
                intent.putExtra("file", file)
                startActivity(intent)
            }

            // . . . .  C O M M E N T S  . . . . . . . . . . . . . . . . . . . . . .

            commentsComponent.setComments(this@TasksDetailsFragment.task!!.comments!!.toMutableList())

            viewModel.tasksList.observe(viewLifecycleOwner) {
                if (it is ViewState.Success) {
                    // task is replaced with the matching task from the new list. A list that no
                    // longer holds this id (emptied for a reload, or another set of tasks) leaves
                    // task and the screen as they are.
                    val currentTask = it.value?.tasks?.firstOrNull { item ->
                        item.id == this@TasksDetailsFragment.task!!.id
                    } ?: return@observe
                    this@TasksDetailsFragment.task = currentTask
                    // A non-empty due date is shown formatted and coloured by diffDatesColor. A
                    // null date clears the field. An empty string leaves it unchanged.
                    if (currentTask?.dueDate != "" && currentTask!!.dueDate != null) {
                        duedateSpinner.setText(
                            printDateWithFormat(
                                currentTask.dueDate,
                                "EEEE, dd MMMM yyyy"
                            )
                        )
                        duedateSpinner.diffDatesColor(
                            currentTask.dueDate
                        )
                        duedateSpinner.visibility = View.VISIBLE
                    } else if (currentTask!!.dueDate == null) {
                        duedateSpinner.setText("")
                        duedateSpinner.clearFocus()
                    }

                    // Replaces the whole comment list with the fresh task's comments, which must
                    // be non-null.
                    commentsComponent.setComments(currentTask.comments!!.toMutableList())
                }
            }

            // This second observer on tasksList was registered after the one above. On each
            // emission it sees task as that observer left it.
            viewModel.tasksList.observe(viewLifecycleOwner) {
                attachmentsView.loadFiles(this@TasksDetailsFragment.task!!.attachments ?: emptyList())
            }

            // Sends the text and mentions as a new comment on this task. Both the comment text and
            // the mention list must be non-null.
            chatBottomBar.sendMessageButtonClicked = {
                hideKeyboard()
                viewModel.createTaskComment(
                    this@TasksDetailsFragment.task!!.id!!, it.comment!!, null, it.mentions!!.toMutableList()
                )
            }
        }
    }

    /**
     * Fills the category, board and list pickers and wires their selections. Each selection looks
     * up the chosen entry again by the text shown in the list.
     */
    fun setSpinnerContents() {
        val categories = arrayListOf<String>()
        for (category in DynamicAppEnum.values()) {
            // The unknown constant is left out, so only real categories can be picked.
            if (category != DynamicAppEnum.`$UNKNOWN`) {
                categories.add(getCaseReady(category.name))
            }
        }

        val categoryAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, categories)
        binding.categorySpinner.setAdapter(categoryAdapter)
        binding.categorySpinner.setOnItemClickListener { _, _, position, _ ->
            val category = revertCaseReady(categories[position])
            viewModel.updateTaskCategory(
                task!!,
                EnumStructure(category, category)
            )
        }
        // PRIO
        binding.prioSpinner.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openPriorityPicker()
            }
        }

        // BOARD
        val boards = arrayListOf<String>()
        for (board in (viewModel.tasksFilters.value?.value?.boards
            ?: emptyList()))
            // Every board must have a non-null name.
            boards.add(board.name!!)
        ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, boards)
            .also { boardAdapter -> binding.boardSpinner.setAdapter(boardAdapter) }
        // The board is found by name, so when two boards share a name the first one wins. If the
        // filters changed since the picker was filled, null is sent.
        binding.boardSpinner.setOnItemClickListener { _, _, position, _ ->
            viewModel.updateTaskBoard(
                task!!,
                viewModel.tasksFilters.value?.value?.boards?.firstOrNull { it.name == boards[position] })
        }

        // LIST
        val lists = arrayListOf<String>()
        // Lists follow the same name-based scheme as boards, so each list needs a non-null name
        // and duplicate names resolve to the first match.
        for (list in (viewModel.tasksFilters.value?.value?.lists
            ?: emptyList())) lists.add(list.name!!)
        ArrayAdapter(context!!, android.R.layout.simple_list_item_1, lists)
            .also { listAdapter -> binding.listSpinner.setAdapter(listAdapter) }
        binding.listSpinner.setOnItemClickListener { _, _, position, _ ->
            viewModel.updateTaskList(
                task!!,
                viewModel.tasksFilters.value?.value?.lists?.firstOrNull { list -> list.name == lists[position] }
            )
        }

    }

    /**
     * The picker opens on today. The chosen date keeps the current time of day, because the
     * Calendar starts at now and only year, month and day are set. Month is 0-based: a pick of
     * month 2, day 5 at 14:07:09 gives "Mar 05, " then the four-digit year and " 14:07:09".
     * English locale keeps the month name the same on every device.
     */
    fun showDatePickerDialog() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog =
            DatePickerDialog(requireContext(),
                { _, chosenYear, chosenMonth, chosenDayOfMonth ->
                    val future = Calendar.getInstance().apply {
                        set(chosenYear, chosenMonth, chosenDayOfMonth)
                    }
                    val isoDate = SimpleDateFormat(
                        "MMM dd, yyyy HH:mm:ss",
                        Locale.ENGLISH
                    ).format(future.time)
                    viewModel.updateTaskDue(task!!, isoDate)
                }, year, month, day
            )
        // The neutral Delete button clears the due date by sending null.
        datePickerDialog.setButton(
            DatePickerDialog.BUTTON_NEUTRAL,
            getString(R.string.delete)
        ) { dialogInterface, i ->
            viewModel.updateTaskDue(
                task!!,
                null
            )
        }
        datePickerDialog.show()
    }

    /**
     * Same date handling as showDatePickerDialog, applied to one subtask of the given checklist.
     * Setting a date and clearing it report back through different callbacks.
     */
    fun showSubtaskDatePickerDialog(checklist: CheckList, subtask: SubTask) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog =
            DatePickerDialog(requireContext(),
                { _, chosenYear, chosenMonth, chosenDayOfMonth ->
                    val future = Calendar.getInstance().apply {
                        set(chosenYear, chosenMonth, chosenDayOfMonth)
                    }
                    val isoDate = SimpleDateFormat(
                        "MMM dd, yyyy HH:mm:ss",
                        Locale.ENGLISH
                    ).format(future.time)
                    viewModel.mutateDuedateSubtask(
                        task!!,
                        checklist,
                        subtask,
                        isoDate,
                        TasksDetailsFragmentSubtaskDpdLambda(this)
                    )
                }, year, month, day
            )
        datePickerDialog.setButton(
            DatePickerDialog.BUTTON_NEUTRAL,
            getString(R.string.delete)
        ) { dialogInterface, i ->
            viewModel.mutateDuedateSubtask(
                task!!,
                checklist,
                subtask,
                null,
                ChecklistSubtaskRefresh(this)
            )
        }
        datePickerDialog.show()
    }

    /**
     * Connects the comments view to the view model for removing, editing and loading replies, and
     * sends the reply action to goToCommentsReplyView. Remove and edit are skipped when the task
     * has no id. Loading replies needs both the task and the parent comment id.
     */
    private fun setUpCommentsModule() {
        binding.commentsComponent.apply {
            // Gives the component the hosting activity. canReply turns on the reply action handled
            // below, and expanded starts as false.
            mActivity = requireActivity()
            canReply = true
            expanded = false

            onRemoveListener = { comment ->
                this@TasksDetailsFragment.task?.id?.let { viewModel.removeComment(it, comment) }
            }
            onReplyClickedListener = { selectedComment ->
                goToCommentsReplyView(selectedComment)
            }
            onShowRepliesListener = { parentComment ->
                viewModel.queryTasksCommentReplies(this@TasksDetailsFragment.task!!.id.toString(), parentComment.id!!)
            }
            onEditListener = { comment, newText, mentions ->
                this@TasksDetailsFragment.task?.id?.let {
                    viewModel.updateComment(
                        it,
                        comment,
                        newText,
                        mentions
                    )
                }
            }
        }
    }
}
