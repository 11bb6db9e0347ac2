/*
 * A fragment screen that collects the fields of a new task and submits it through the
 * activity-scoped TasksViewModel. onCreateView creates a blank Task and binds it to the layout.
 * onViewCreated and setSpinnerContents then wire the category, board and list dropdowns, the
 * priority chip, the tag chips, the due date picker and the assignee picker. Each of these writes
 * straight into the shared `task` field. The floating button submits that object through
 * createTask, and the createTaskStatus observer switches between the form, a progress view and the
 * success or error outcome. The tag chip group is rebuilt from task.tags in three places with the
 * same steps, so they must be kept in step when changed.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.fragment.app.Fragment
import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.core.model.ChipData
import com.lorsavex.connect.app.core.utils.createPriorityChip
import com.lorsavex.connect.app.core.utils.diffDatesColor
import com.lorsavex.connect.app.core.utils.formatDate
import com.lorsavex.connect.app.core.utils.generateChip
import com.lorsavex.connect.app.core.utils.generateColorStateList
import com.lorsavex.connect.app.core.utils.getPriorityColor
import com.lorsavex.connect.app.core.utils.hideKeyboard
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.databinding.FragmentTasksCreateBinding
import com.lorsavex.connect.app.graphql.type.DynamicAppEnum
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.view.customView.chipPickerBottomSheet.ChipsAdapter
import com.lorsavex.connect.app.ui.legacy.view.customView.chipPickerBottomSheet.openChipsPicker
import com.lorsavex.connect.app.ui.legacy.view.customView.tagsPickerBottomSheet.openTagsPicker
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.openUserPicker
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabListener
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Board
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel.TasksViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@ExperimentalCoroutinesApi
@AndroidEntryPoint(Fragment::class)
class TasksCreateFragment : Hilt_TasksCreateFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The `binding` getter throws outside
     * that window, so any callback that touches views must run while the view exists.
     */
    private var _binding: FragmentTasksCreateBinding? = null
    /**
     * Holds the host, cast as MainTabListener, from onAttach until onDetach.
     */
    private var listener: MainTabListener? = null

    private val binding get() = _binding!!

    private val viewModel: TasksViewModel by activityViewModels()

    /**
     * The priority sheet last opened by openPriorityPicker. The priority adapter's click handler
     * dismisses it with `!!`, so clicks must come from a sheet opened through that method.
     */
    var chipsBottomSheet: BottomSheetDialogFragment? = null

    /**
     * The task being built. onCreateView replaces it with a fresh blank Task, so values entered
     * before the view is recreated are discarded.
     */
    var task: Task? = null

    /**
     * Created on first use in openPriorityPicker. There each chip's name is a priority
     * description, so a click looks up the priority with that description and stores its `name` in
     * task.priority, then redraws the single priority chip.
     */
    private val chipsPriorityAdapter by lazy {
        ChipsAdapter(
            onItemClicked = { item, _ ->
                binding.prioSpinner.setText(" ")
                task?.priority = viewModel.tasksFilters.value?.value?.priorities?.firstOrNull {
                    // The `!!` throws if any priority has a null description. If no description
                    // matches, task.priority becomes null and createPriorityChip receives null.
                    it.description?.equals(item.name)!!
                }?.name
                binding.taskPriorityChipGroup.removeAllViews()

                val priorityChip = createPriorityChip(requireContext(), viewModel.tasksFilters.value?.value?.priorities, task?.priority)
                priorityChip?.setOnClickListener {
                    openPriorityPicker()
                }

                if (priorityChip != null)
                    binding.taskPriorityChipGroup.addView(priorityChip)

                chipsBottomSheet!!.dismiss()
            }
        )
    }

    /**
     * The host activity must implement MainTabListener; attaching to any other host throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = if (context is MainTabListener) {
            context
        } else {
            throw Exception("This activity must implement MainTabListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTasksCreateBinding.inflate(inflater, container, false)
        // Blank starting task: app defaults to ALL_APPS (matching the category text set in
        // setSpinnerContents), collections are empty, and the due date and priority are null. The
        // fab stays hidden until task.name is non-empty.
        task = Task("", "", "", priority = null, app = DynamicAppEnum.ALL_APPS.name, board = null, list = null, tags = arrayListOf(), attachments = arrayListOf(), checklists = arrayListOf(), commentCount = 0, comments = arrayListOf(), dueDate = null, isPrivate = false, assignees = arrayListOf(), createdBy = null)
        with(binding) {
            // Hands the same Task object to the layout, so the layout's expressions and the
            // handlers below share one instance.
            task = this@TasksCreateFragment.task
            lifecycleOwner = this@TasksCreateFragment

            // The toolbar is a Compose view; its up button pops this fragment off the parent back
            // stack.
            appBar.setContent {
                LorsavexTheme {
                    AlkToolbarV2(
                        title = resources.getString(R.string.create_task),
                        upButton = true,
                        onUpClicked = {
                            parentFragmentManager.popBackStack()
                        }
                    )
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dropdowns are filled from the current tasksFilters value at this moment and are not
        // observed, so later filter changes do not reach them.
        setSpinnerContents()

        binding.taskPriorityChipGroup.removeAllViews()

        // A chip is shown only when task.priority is neither null nor empty. A freshly created
        // task has a null priority, so on first load no chip is added.
        val priorityChip = if (task?.priority != "") {
            if (task?.priority != null) {
                val chip = createPriorityChip(requireContext(), viewModel.tasksFilters.value?.value?.priorities, task?.priority)
                binding.prioSpinner.setText(" ")
                chip
            } else null
        } else null
        priorityChip?.setOnClickListener {
            openPriorityPicker()
        }

        if (priorityChip != null)
            binding.taskPriorityChipGroup.addView(priorityChip)

        binding.taskTagsChipGroup.removeAllViews()

        // A fresh task starts with an empty tag list, so on first load only the add-tag chip below
        // ends up in the group.
        task?.tags!!.forEach {
            val chip = generateChip(requireContext(), it.name, it.colour, 0, closeButton = true)
            // Closing a chip removes its view and its entry in task.tags.
            chip?.setOnCloseIconClickListener { view ->
                task?.tags = task?.tags?.minus(it)
                binding.taskTagsChipGroup.removeView(view)
            }
            binding.taskTagsChipGroup.addView(chip)
        }

        // The add-tag chip is always appended last, after the tag chips, and opens the tags
        // picker.
        val addTagChip = generateChip(requireContext(), getString(R.string.add_tag),
            "", 0, imageResourceId = R.drawable.ic_add_black_24dp)
        addTagChip?.setOnClickListener {
            openTagsPickerDialog()
        }
        binding.taskTagsChipGroup.addView(addTagChip)
        if (binding.taskTagsChipGroup.childCount < 1)
            binding.taskTagsChipGroup.visibility = View.GONE

        // Opens on focus gain, not on click. Tapping the field again while it already has focus
        // does not reopen the picker.
        binding.duedateSpinner.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                showDatePickerDialog()
        }

        binding.createChecklistButton.setOnClickListener {
        }

        // The view model is shared at activity level, and LiveData hands its latest value to new
        // observers. SUCCESS and ERROR are therefore reset to NONE, so a later instance of this
        // screen does not replay an old outcome.
        viewModel.createTaskStatus.observe(viewLifecycleOwner) { state ->
            when(state) {
                TasksViewModel.CreateTaskStatus.NONE -> {
                    binding.tasksCreateProgress.visibility = View.GONE
                    binding.createTaskLayout.visibility = View.VISIBLE
                    // The fab is made visible first; setFABButtonVisibility then hides it again if
                    // the task still has no name.
                    binding.fab.visibility = View.VISIBLE
                    setFABButtonVisibility()
                }
                TasksViewModel.CreateTaskStatus.LOADING -> {
                    binding.tasksCreateProgress.visibility = View.VISIBLE
                    binding.createTaskLayout.visibility = View.GONE
                    binding.fab.visibility = View.GONE
                }
                TasksViewModel.CreateTaskStatus.SUCCESS -> {
                    (requireActivity() as MainTabActivity).showSuccessBox(getString(R.string.task_successful), "")
                    // The status is reset before popping, so the reset is queued while this
                    // observer is still registered.
                    viewModel.createTaskStatus.postValue(TasksViewModel.CreateTaskStatus.NONE)
                    viewModel.startTrigger()
                    parentFragmentManager.popBackStack()
                }
                TasksViewModel.CreateTaskStatus.ERROR -> {
                    (requireActivity() as MainTabActivity).showErrorBox(getString(R.string.error), getString(R.string.something_wrong))
                    viewModel.createTaskStatus.postValue(TasksViewModel.CreateTaskStatus.NONE)
                }
            }
        }

        // Only a Success state does anything here. It fills the due date field when task.dueDate
        // is neither null nor empty, formatted like "Monday, 03 March 2025" in the default locale.
        viewModel.tasksList.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    if(task?.dueDate != "" && task!!.dueDate != null) {
                        binding.duedateSpinner.setText(task!!.dueDate?.let { it1 ->
                            printDateWithFormat(
                                it1,
                                "EEEE, dd MMMM yyyy"
                            )
                        })
                        binding.duedateSpinner.diffDatesColor(task!!.dueDate)
                        binding.duedateSpinner.visibility = View.VISIBLE
                    }
                }
                is ViewState.Error -> { }
                else -> { }
            }
        }

        // Losing focus on the description or the title pushes the current task to mutateTask.
        // Nothing is sent while the field keeps focus.
        binding.editTextDescription.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.mutateTask(task!!)
            }
        }

        binding.taskTitle.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.mutateTask(task!!)
            }
        }

        // Submits only when task.name is non-null and non-empty; otherwise it shows a toast asking
        // for a title.
        binding.fab.setOnClickListener {
            hideKeyboard()

            if (task?.name != null && task?.name != "") {
                viewModel.createTask(task!!)
            } else {
                Toast.makeText(context, getString(R.string.please_add_title), Toast.LENGTH_LONG).show()
            }
        }

        // The fab starts hidden. After each title edit it is re-evaluated from task.name rather
        // than from the edited text, so it follows the title only if task.name is updated from
        // that field.
        binding.fab.hide()
        binding.taskTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setFABButtonVisibility()
            }

        })
    }

    /**
     * Builds one chip per priority: the id is the priority name and the label is its description.
     * The colour comes from getPriorityColor, which falls back to the default chip colour.
     */
    private fun openPriorityPicker() {
        val data = mutableListOf<ChipData>()
        for (priority in viewModel.tasksFilters.value?.value?.priorities ?: listOf()) {
            data.add(ChipData(priority.name, priority.description,
                ColorStateList.valueOf(resources.getColor(
                    getPriorityColor(
                        priority.description,
                        R.color.default_chip_color
                    )
                ))))
        }

        // The shared adapter gets the fresh list before the sheet opens, and the returned sheet is
        // kept so the click handler can dismiss it.
        chipsPriorityAdapter.updateList(data)
        chipsBottomSheet = openChipsPicker(childFragmentManager, chipsPriorityAdapter)
    }

    private fun openTagsPickerDialog() {
        // Offers only tags that findTag does not report as already on the task. The `it.id!!`
        // throws for a filter tag without an id.
        var tags = mutableListOf<ChipData>()
        viewModel.tasksFilters.value?.value?.tags?.forEach {
            if (!viewModel.findTag(task!!, it.id!!))
                tags.add(ChipData(it.id, it.name, generateColorStateList(it.colour)))
        }

        openTagsPicker(childFragmentManager, tags, { item, _ ->
            // Rebuild the chip colour as a "#RRGGBB" string
            var string = "#"
            string += Integer.toHexString(Color.red(item.colour!!.getDefaultColor())).padStart(2, '0')
            string += Integer.toHexString(Color.green(item.colour!!.getDefaultColor())).padStart(2, '0')
            string += Integer.toHexString(Color.blue(item.colour!!.getDefaultColor())).padStart(2, '0')
            // The picked tag is stored as a Board holding its id, name and colour string.
            val board = Board(item.id, item.name, string, null)
            val tags = task?.tags?.toMutableList()
            tags?.add(board)
            task?.tags = tags?.toList()
            // The group is cleared and rebuilt from task.tags, so chip order always follows list
            // order with the add-tag chip last.
            binding.taskTagsChipGroup.removeAllViews()
            task?.tags!!.forEach {
                val chip = generateChip(requireContext(), it.name, it.colour, 0, closeButton = true)
                chip?.setOnCloseIconClickListener { view ->
                    task?.tags = task?.tags?.minus(it)
                    binding.taskTagsChipGroup.removeView(view)
                }
                binding.taskTagsChipGroup.addView(chip)
            }

            val addTagChip = generateChip(requireContext(), getString(R.string.add_tag),
                "", 0, imageResourceId = R.drawable.ic_add_black_24dp)
            addTagChip?.setOnClickListener {
                openTagsPickerDialog()
            }
            binding.taskTagsChipGroup.addView(addTagChip)
            if (binding.taskTagsChipGroup.childCount < 1)
                binding.taskTagsChipGroup.visibility = View.GONE
        }) { text, color ->
            viewModel.createTag(text, color) {
                val tags = task?.tags?.toMutableList()
                tags?.add(it)
                task?.tags = tags?.toList()
                binding.taskTagsChipGroup.removeAllViews()
                task?.tags!!.forEach {
                    val chip = generateChip(requireContext(), it.name, it.colour, 0, closeButton = true)
                    chip?.setOnCloseIconClickListener { view ->
                        task?.tags = task?.tags?.minus(it)
                        binding.taskTagsChipGroup.removeView(view)
                    }
                    binding.taskTagsChipGroup.addView(chip)
                }

                val addTagChip = generateChip(requireContext(), getString(R.string.add_tag),
                    "", 0, imageResourceId = R.drawable.ic_add_black_24dp)
                addTagChip?.setOnClickListener {
                    openTagsPickerDialog()
                }
                binding.taskTagsChipGroup.addView(addTagChip)
                if (binding.taskTagsChipGroup.childCount < 1)
                    binding.taskTagsChipGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Turns an enum name into a label, for example "ALL_APPS" to "all apps" to "All apps". It
     * throws on an empty string because of first().
     */
    fun getCaseReady(status: String): String {
        val lower = status.replace("_", " ").lowercase(Locale.getDefault())
        return lower.first().uppercase() + lower.substring(1).lowercase(Locale.getDefault())
    }

    /**
     * Reverses getCaseReady, for example "All apps" to "ALL_APPS", so the stored task.app is the
     * enum name.
     */
    fun revertCaseReady(status: String): String = status.replace(" ", "_").lowercase(Locale.getDefault()).uppercase()

    fun setFABButtonVisibility() {
        if (task?.name != null && task?.name != "") binding.fab.show() else binding.fab.hide()
    }

    fun setSpinnerContents() {
        // The switch writes task.isPrivate directly on every toggle.
        binding.switch2.setOnCheckedChangeListener { _, isChecked ->
            task!!.isPrivate = isChecked
        }

        val lstCategory = ArrayList<String>()

        // The generated unknown enum value is left out of the choices.
        for (name in DynamicAppEnum.values()) {
            if (name != DynamicAppEnum.`$UNKNOWN`)
                lstCategory.add(getCaseReady(name.name))
        }

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, lstCategory)
        binding.categorySpinner.setText(getCaseReady(DynamicAppEnum.ALL_APPS.name))
        binding.categorySpinner.setAdapter(adapter)
        binding.categorySpinner.setOnItemClickListener { _, _, i, _ ->
            val b = lstCategory[i]
            task!!.app = revertCaseReady(b)
        }

        // The priority field opens the priority sheet on focus gain.
        binding.prioSpinner.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openPriorityPicker()
            }
        }

        // The assignee list and its button both open the user picker, pre-selected with the ids of
        // the current assignees.
        binding.usersList.setOnClickListener {
            openUser(
                childFragmentManager,
                task?.assignees?.mapNotNull { it.id } ?: listOf()
            )
        }

        binding.usersListBtn.setOnClickListener {
            openUser(
                childFragmentManager,
                task?.assignees?.mapNotNull { it.id } ?: listOf()
            )
        }

        // Board names are read from the current filters; a board with a null name throws. A
        // selection maps back to the first board with that name, so duplicate names resolve to the
        // first match.
        val lstBoard = ArrayList<String>()
        for (board in viewModel.tasksFilters.value?.value?.boards ?: listOf()) {
            lstBoard.add(board.name!!)
        }
        val boardAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, lstBoard)
        binding.boardSpinner.setAdapter(boardAdapter)
        binding.boardSpinner.setOnItemClickListener { _, _, i, _ ->
            val b = lstBoard[i]
            task!!.board = viewModel.tasksFilters.value?.value?.boards?.firstOrNull {
                it.name == b
            }
        }

        // Same as for boards: a selected name maps to the first list with that name in the current
        // filters.
        val lstList = ArrayList<String>()
        for (board in viewModel.tasksFilters.value?.value?.lists ?: listOf()) {
            lstList.add(board.name!!)
        }
        val listAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, lstList)
        binding.listSpinner.setAdapter(listAdapter)
        binding.listSpinner.setOnItemClickListener { _, _, i, _ ->
            val b = lstList[i]
            task!!.list = viewModel.tasksFilters.value?.value?.lists?.firstOrNull {
                it.name == b
            }
        }
    }

    /**
     * Toggles the picked user: an assignee whose id matches is removed by equality, otherwise the
     * user is added. The list view is shown while there is at least one assignee; otherwise the
     * add button is shown instead.
     */
    private fun openUser(
        childFragmentManager: FragmentManager,
        usersSelectedIds: List<String>,
    ) {
        openUserPicker(childFragmentManager, usersSelectedIds, onUserSelected = {
            val userList = task?.assignees?.toMutableList()
            if (userList?.any { userItem -> userItem.id == it.id } == true)
                userList.remove(it)
            else
                userList?.add(it)

            task!!.assignees = userList

            binding.usersList.setUserList(task?.assignees)
            if (task?.assignees?.size!! > 0) {
                binding.usersList.visibility = View.VISIBLE
                binding.usersListBtn.visibility = View.GONE
            } else {
                binding.usersList.visibility = View.GONE
                binding.usersListBtn.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The dialog opens on today's date. The chosen day keeps the current time of day, because
     * newDate starts from the present instant and only year, month and day are replaced.
     */
    fun showDatePickerDialog() {
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        val dpd = DatePickerDialog(
            requireContext(),
            { view, year, monthOfYear, dayOfMonth ->

                val newDate = Calendar.getInstance()
                // Calendar.set(year, month, day); the month is zero-based, exactly as the dialog
                // delivers it.
                newDate[year, monthOfYear] = dayOfMonth

                // The due date is stored as text in the "MMM dd, yyyy HH:mm:ss" pattern, using the
                // device locale's month names.
                val dateFormatter = SimpleDateFormat("MMM dd, yyyy HH:mm:ss", Locale.getDefault())
                val strDate = dateFormatter.format(newDate.time)

                task?.dueDate = strDate
                binding.duedateSpinner.formatDate(strDate)
                binding.duedateSpinner.diffDatesColor(strDate)
                binding.duedateSpinner.visibility = View.VISIBLE
            }, year, month, day
        )
        dpd.show()
    }

    /**
     * TAG is the class's simple name, and newInstance attaches an empty argument bundle.
     */
    companion object {
        val TAG: String? = TasksCreateFragment::class.simpleName

        fun newInstance(): TasksCreateFragment {
            val args = Bundle()
            val fragment = TasksCreateFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
