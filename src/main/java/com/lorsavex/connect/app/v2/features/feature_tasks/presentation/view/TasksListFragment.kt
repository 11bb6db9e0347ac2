/*
 * Shows a paged, filterable list of tasks from an activity-scoped TasksViewModel, turning its
 * tasksList LiveData into RecyclerView rows and switching between the progress, list and empty
 * views. Filter chips in bottom sheets, the search box and messages from the application bus all
 * feed filter changes or refreshes into the view model, and its tasksFilters observer rebinds the
 * adapter. Swiping a row offers complete and change-list actions; change-list stores the swiped
 * task, opens a chip picker of its board's lists, and chipsListsAdapter's callback applies the
 * chosen list. The binding and the bus subscription live from onCreateView to onDestroyView, and
 * attaching to an activity that does not implement MainTabListener throws.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.core.model.ChipData
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.SwipeHelper
import com.lorsavex.connect.app.core.utils.TaskFilterTypes
import com.lorsavex.connect.app.core.utils.generateChip
import com.lorsavex.connect.app.databinding.FragmentTasksListBinding
import com.lorsavex.connect.app.ui.legacy.view.customView.chipPickerBottomSheet.ChipsAdapter
import com.lorsavex.connect.app.ui.legacy.view.customView.chipPickerBottomSheet.openChipsPicker
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabListener
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.UpdateTaskListEvent
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view.adapters.TasksAdapter
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel.TasksViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.ChipGroup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint(Fragment::class)
class TasksListFragment : Hilt_TasksListFragment() {

    /**
     * Scoped to the host activity, so this state outlives the fragment's view and is shared with
     * other fragments that ask for TasksViewModel in the same activity.
     */
    private val viewModel: TasksViewModel by activityViewModels()
    private var _binding: FragmentTasksListBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null
     * outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Holds the most recently opened filter sheet; chip click handlers cancel it with !!, so they
     * rely on openBottomSheet having set it.
     */
    private var bottomSheet: BottomSheetDialog? = null
    private var listener: MainTabListener? = null
    /**
     * Set in onCreateView to the bus subscription's dispose, then invoked and cleared in
     * onDestroyView so bus events stop reaching a destroyed view.
     */
    private var disposeBusSubscription: (() -> Unit)? = null
    /**
     * The first "RefreshTaskScreen" bus message is swallowed and only later ones call
     * startTrigger; the flag belongs to the fragment instance, so view recreation does not reset
     * it.
     */
    var firstTime = true
    internal var chipsBottomSheet: BottomSheetDialogFragment? = null
    /**
     * Written by the change-list swipe button before the picker opens, then read with !! and
     * cleared by chipsListsAdapter's callback.
     */
    internal var swippedTask: Task? = null

    /**
     * Created on first access in onViewCreated, so requireContext has an attached fragment.
     * Callbacks in order: a row tap opens editable details, the completion toggle updates the task
     * and rebinds on its result, and the third opens the admin options dialog.
     */
    private val tasksAdapter: TasksAdapter by lazy {
        TasksAdapter(
            mutableListOf(), requireContext(),{ task, view ->
                showTaskDetails(task, view, false)
            },
            { task, position, _ ->
                viewModel.updateTaskCompleted(task) {
                    // Runs only after updateTaskCompleted calls back, so the rebind and
                    // mutateCompleteTask see the updated task passed as it.
                    refreshTaskInList(position)
                    viewModel.mutateCompleteTask(it)
                }
            },{ task ->
                //Tab admin
                showAdminOptions(task)
            }
        )
    }
    /**
     * The chip id is matched against the list ids in the current filter data; if none matches,
     * null is passed as the list to updateTaskList. A list with a null id met before the match
     * throws at !!.
     */
    val chipsListsAdapter: ChipsAdapter by lazy {
        ChipsAdapter(mutableListOf(), { chip, view ->
            val lists =
                viewModel.tasksFilters.value?.value?.lists
            val taskList = lists?.firstOrNull { list -> list.id!! == chip.id }
            // Assumes the picker was opened from the swipe action; a chip click with no stored
            // task throws here.
            this.viewModel.updateTaskList(swippedTask!!, taskList)
            swippedTask = null
            chipsBottomSheet!!.dismiss()
        })
    }

    /**
     * Adds the first chip of each sheet, labelled with the category name, which clears the filter
     * of that type and closes the sheet.
     */
    private fun addRemoveFiltersButton(chipTemplate: ChipGroup, text: String, type : TaskFilterTypes) {
        
        generateChip(requireContext(), text, "", 0).apply {

            chipTemplate.addView(this)

            this?.setOnClickListener {
                viewModel.removeTaskFilter(type)
                bottomSheet!!.cancel()
            }
        }
    }
    private fun observeLiveData() {
        // Shared by the tasksFilters and tasksList observers: a filter change sets it, so the next
        // Success result rebinds every row instead of inserting a range.
        var filterHaveChange = false
        viewModel.tasksList.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is ViewState.Success -> {
                        // Read before updateList so that the count after it shows how many rows
                        // the last page added.
                        val itemCount =  tasksAdapter.itemCount
                        // The let yields false when tasks is null, since null is not 0; the empty
                        // text then shows only if filteredTasks is empty. Example: 20 fetched
                        // tasks with a search text matching none gives filteredTasks size 0, so
                        // the empty text shows.
                        if(state.value?.tasks?.size.let {
                                return@let it == 0
                            } || viewModel.filteredTasks().size == 0) {
                            binding.tasksFetchProgress.visibility = View.GONE
                            binding.tasksRv.visibility = View.GONE
                            binding.tasksEmptyText.visibility = View.VISIBLE
                        } else {
                            binding.tasksRv.visibility = View.VISIBLE
                            binding.tasksEmptyText.visibility = View.GONE
                        }
                        // Runs in both branches so the adapter keeps the filtered list even while
                        // the empty text is showing.
                        tasksAdapter.updateList(viewModel.filteredTasks(), viewModel.tasksFilters.value?.value)
                        binding.tasksFetchProgress.visibility = View.GONE
                        if(filterHaveChange) {
                            tasksAdapter.notifyDataSetChanged()
                            filterHaveChange = false
                        } else if (state.value?.tasks != null) {
                            // The inserted range starts at the old item count and spans the rows
                            // the adapter gained. Any other change rebinds the whole list.
                            val newItemCount = tasksAdapter.itemCount
                            if (newItemCount > itemCount) {
                                // Example: 20 rows before and 35 after loadMoreTasks inserts the
                                // range starting at 20 with 15 items; 20 before and 19 after
                                // rebinds all rows.
                                tasksAdapter.notifyItemRangeInserted(
                                    itemCount, newItemCount - itemCount)
                            } else {
                                tasksAdapter.notifyDataSetChanged()
                            }
                        }

                    }
                    is ViewState.Error -> {
                       // On error the adapter still gets the filtered list, but the list is hidden
                       // behind the empty text.
                       tasksAdapter.updateList(viewModel.filteredTasks(), viewModel.tasksFilters.value?.value)
                        binding.tasksFetchProgress.visibility = View.GONE
                        binding.tasksRv.visibility = View.GONE
                        binding.tasksEmptyText.visibility = View.VISIBLE
                    }
                    is ViewState.Loading -> {
                        // Success hides the progress again, so a Loading state followed by Success
                        // ends with the progress gone.
                        binding.tasksRv.visibility = View.GONE
                        binding.tasksFetchProgress.visibility = View.VISIBLE
                    }
                }
            }
            // Sets the same two views as the tasksList observer, so whichever observer fires last
            // decides whether the list or the progress is visible.
            viewModel.fetchingData.observe(viewLifecycleOwner) { response ->
                if (response) {
                    binding.tasksRv.visibility = View.GONE
                    binding.tasksFetchProgress.visibility = View.VISIBLE
                } else {
                    binding.tasksRv.visibility = View.VISIBLE
                    binding.tasksFetchProgress.visibility = View.GONE
                }
            }

        // Pushes the new filter state into the adapter and rebinds every row at once.
        viewModel.tasksFilters.observe(viewLifecycleOwner) { state ->
            filterHaveChange = true
            tasksAdapter.updateFilters(
                 state.value)
            tasksAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds a new dialog on every call and replaces the stored reference. Chip ids come from each
     * entity's id parsed as an Int, or 0 when it is null or not numeric. Each click handler looks
     * up the entity whose id string equals the clicked view's id and passes null to
     * updateTaskFilters when none matches.
     */
    private fun openBottomSheet(type : TaskFilterTypes) {
        bottomSheet = BottomSheetDialog(this.requireContext())
        val bottomSheetView = layoutInflater.inflate(R.layout.tasks_bottom_sheet, null)
        bottomSheet!!.setContentView(bottomSheetView)
        val chipGroup = bottomSheetView.findViewById(R.id.bottom_sheet_chip_group) as ChipGroup
        // Clears any chips the freshly inflated layout declares, so the sheet holds only the ones
        // added below.
        chipGroup.removeAllViews()

        // Any other TaskFilterTypes value still shows the sheet, with no chips.
        when(type) {
            TaskFilterTypes.BOARD -> {
                addRemoveFiltersButton(chipGroup, getString(R.string.boards), type)
                viewModel.tasksFilters.value?.value?.boards?.forEach {
                    generateChip(requireContext(), it.name, it.colour, it.id?.toIntOrNull() ?: 0).apply {

                        this?.setOnClickListener {adapViews ->
                            val selectedBoard =
                                viewModel.tasksFilters.value?.value?.boards?.firstOrNull { it.id == adapViews.id.toString() }

                            viewModel.updateTaskFilters(board = selectedBoard)

                            bottomSheet!!.cancel()
                        }
                        chipGroup.addView(this)
                    }
                }
            }
            TaskFilterTypes.LIST -> {
                addRemoveFiltersButton(chipGroup, getString(R.string.lists), type)

                viewModel.tasksFilters.value?.value?.lists?.forEach {
                    generateChip(requireContext(), it.name, it.colour, it.id?.toIntOrNull() ?: 0).apply {

                        chipGroup.addView(this)

                        this?.setOnClickListener {adapViews ->
                            val selectedList =
                                viewModel.tasksFilters.value?.value?.lists?.firstOrNull { it.id == adapViews.id.toString() }

                            viewModel.updateTaskFilters(list = selectedList)

                            bottomSheet!!.cancel()
                        }
                    }
                }
            }
            TaskFilterTypes.USER -> {
                addRemoveFiltersButton(chipGroup, getString(R.string.assigned_to_me), type)
                viewModel.tasksFilters.value?.value?.users?.forEach {
                    // User chips show the first name and avatar thumbnail and pass no colour.
                    generateChip(requireContext(), it.profile?.firstName, null, it.id?.toIntOrNull() ?: 0, it.profile?.avatar?.thumb).apply {

                        chipGroup.addView(this)

                        this?.setOnClickListener {adapViews ->
                            val selectedUser =
                                viewModel.tasksFilters.value?.value?.users?.firstOrNull { it.id == adapViews.id.toString() }

                            viewModel.updateTaskFilters(user = selectedUser)

                            bottomSheet!!.cancel()
                        }

                    }
                }
            }
            TaskFilterTypes.TAG -> {
                addRemoveFiltersButton(chipGroup, getString(R.string.tags), type)

                viewModel.tasksFilters.value?.value?.tags?.forEach {
                    generateChip(requireContext(), it.name, it.colour, it.id?.toIntOrNull() ?: 0).apply {

                        // Tag chips only get a listener when generateChip returned a chip, but are
                        // added to the group either way.
                        if (this != null) {
                            this.setOnClickListener {adapViews ->

                                val selectedBoard =
                                    viewModel.tasksFilters.value?.value?.tags?.firstOrNull { it.id == adapViews.id.toString() }

                                viewModel.updateTaskFilters(tag = selectedBoard)

                                bottomSheet!!.cancel()
                            }

                        }

                        chipGroup.addView(this)
                    }
                }
            }
            else -> {}
        }

        // Shown only after every chip and listener is in place.
        bottomSheet!!.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept until onDetach; any other host fails fast here.
        if (context is MainTabListener) {
            listener = context
        } else {
            throw Exception("This activity must implement MainTabListener")
        }
    }

    /**
     * Each keystroke replaces the text filter; submit returns true without doing anything else.
     * The cast throws if the search item has no action view.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.crm_tasks_list, menu)
        val myActionMenuItem = menu.findItem(R.id.action_search)
        val searchView = myActionMenuItem?.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.updateTaskFilters(textFilter = newText)
                return true
            }
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTasksListBinding.inflate(inflater, container, false)
            .apply {
                viewmodel = viewModel
                currentUser = UserSession.currentUser
                lifecycleOwner = this@TasksListFragment
            }
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
        // Bus events may arrive off the main thread, which is why UpdateTaskListEvent hops to the
        // UI thread before touching the adapter. A HashMap with key "filterTasks" sets the text
        // filter from its value's toString(), and the string "RefreshTaskScreen" reloads except on
        // its first arrival.
        val busSubscription = (LorsavexApplication.getContext() as LorsavexApplication).bus().toObservable()
            .subscribe { o ->
                if(o is UpdateTaskListEvent) {
                    activity?.runOnUiThread {
                        tasksAdapter.notifyDataSetChanged()
                    }
                }
                if (o is HashMap<*, *>) {
                    if (o.containsKey("filterTasks")) {
                        viewModel.updateTaskFilters(textFilter = o["filterTasks"].toString())                    }
                }
                if(o == "RefreshTaskScreen") {
                    if(firstTime) {
                        firstTime = false
                    } else {
                        viewModel.startTrigger()
                    }
                }
            }
        // Keeps only the dispose function, which onDestroyView invokes.
        disposeBusSubscription = busSubscription::dispose
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before the binding is cleared, so a late event does not meet a null binding.
        disposeBusSubscription?.invoke()
        disposeBusSubscription = null
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Replaces main_content with the create screen and adds a back-stack entry, so back
            // returns to this list.
            R.id.action_add -> {
                val fragment = TasksCreateFragment.newInstance()

                val fm = parentFragmentManager.beginTransaction()
                fm.addToBackStack(TasksCreateFragment.TAG)
                fm.replace(
                    R.id.main_content,
                    fragment,
                    TasksCreateFragment.TAG
                )
                fm.commit()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    @ExperimentalCoroutinesApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds the enter transition until the first draw, so shared-element transitions run
        // against a laid-out list.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }

        binding.tasksRv.adapter = tasksAdapter
        observeLiveData()

        // The helper is built for its effect on tasksRv and is not stored. Button positions index
        // filteredTasks, so the adapter must show exactly that list in the same order.
        object : SwipeHelper(context, binding.tasksRv) {
            override fun instantiateUnderlayButton(
                viewHolder: RecyclerView.ViewHolder,
                underlayButtons: MutableList<UnderlayButton>
            ) {

                underlayButtons.add(
                    UnderlayButton(getString(R.string.complete), Color.parseColor("#27C088"), { pos ->
                        val task = viewModel.filteredTasks()[pos]
                        // Unlike the row toggle, this passes no callback and calls
                        // mutateCompleteTask at once with the task as it was before the update.
                        viewModel.updateTaskCompleted(task)
                        viewModel.mutateCompleteTask(task)
                    })
                )
                underlayButtons.add(
                    UnderlayButton(getString(R.string.changelist), Color.parseColor("#4a90e2"), { pos ->
                        val task = viewModel.filteredTasks()[pos]
                        swippedTask = task
                        // The stored task is what chipsListsAdapter's callback later moves to the
                        // chosen list.
                        openListsPicker(task)
                    })
                )
            }
        }

        val layoutManager = LinearLayoutManager(this.requireContext())
        binding.tasksRv.layoutManager = layoutManager

        binding.tasksRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Paging triggers on a scroll state change when the last fully visible row is
                // within three of the unfiltered task count, no fetch is running and hasMore is
                // true. Example: with 20 tasks, position 17 or more calls loadMoreTasks.
                if (viewModel.tasksList.value != null) {
                    if (viewModel.tasksList.value?.value?.tasks?.size != null) {
                        if (layoutManager.findLastCompletelyVisibleItemPosition() >= viewModel.tasksList.value?.value?.tasks?.size!! - 3
                            && viewModel.fetchingMoreData.value == false
                        ) {
                            if (viewModel.tasksList.value?.value?.hasMore == true)
                                viewModel.loadMoreTasks()
                        }
                    }

                }
            }

        })

    }

    /**
     * Rebuilds the adapter from filteredTasks and the current filters, then rebinds every row.
     */
    internal fun refreshTaskInList(position: Int){
        tasksAdapter.updateList(viewModel.filteredTasks(), viewModel.tasksFilters.value?.value)
        tasksAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces main_content with the details screen and a back-stack entry; when a view is given,
     * it becomes a shared element named by the task id.
     */
    internal fun showTaskDetails(task: Task, view: View?, readOnly: Boolean){
        if (task.id.toString().isNotBlank()) {
            val fragment = TasksDetailsFragment.newInstance(task.id!!, readOnly)

            val fm = parentFragmentManager.beginTransaction()
            fm.addToBackStack(TasksDetailsFragment.TAG)

            view?.let {target ->
                fm.addSharedElement(target, task.id!!)
            }

            fm.replace(
                R.id.main_content,
                fragment,
                TasksDetailsFragment.TAG
            )
            fm.commit()
        }
    }

    /**
     * Offers only the lists whose boardId equals the task's board id. Example: for a task on board
     * 5, lists from other boards are left out. Color.parseColor throws on a colour it cannot
     * parse.
     */
    fun openListsPicker(task: Task) {
        val lists =
            viewModel.tasksFilters.value?.value?.lists

        val chips = ArrayList<ChipData>()

        lists?.forEach { _list ->
            if(_list.boardId == task.board?.id) {
                chips.add(
                    ChipData(
                        _list.id,
                        _list.name,
                        ColorStateList.valueOf(Color.parseColor(_list.colour))
                    )
                )
            }
        }
        // The adapter is reused across openings, so its chips are replaced before the picker
        // opens.
        chipsListsAdapter.updateList(chips)
        chipsBottomSheet = openChipsPicker(childFragmentManager, chipsListsAdapter)
    }

    fun showAdminOptions(task: Task) {
        // The second option's label depends on the current completed flag, so the same item either
        // completes or un-completes the task.
        val editString = if (task.completed == true) R.string.no_complete_task else R.string.complete_task
        val options = arrayOf<CharSequence>(LorsavexApplication.getContext().getString(R.string.edit_task),
            LorsavexApplication.getContext().getString(editString))
        val builder = AlertDialog.Builder(requireActivity())
        builder.setItems(
            options
        ){ _, item ->
            when (item){
                // Item indexes follow the order of options: 0 opens editable details, 1 toggles
                // completion and rebinds when the update calls back.
                0 ->{
                    showTaskDetails(task, null, false)
                }
                1 ->{
                    viewModel.updateTaskCompleted(task) {
                        refreshTaskInList(MainTabActivity.position)
                        viewModel.mutateCompleteTask(it)
                    }
                }
            }
        }
        builder.setCancelable(true)
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }

    companion object {

        /**
         * Null only if the class has no simple name.
         */
        val TAG: String? = TasksListFragment::class.simpleName

        const val TASK_ID = "taskId"
        private const val READONLY = "readOnly"
        const val COME_FROM_NOTIFICATION = "comeFromNotification"

        /**
         * Builds a TasksDetailsFragment, not a list fragment, storing taskId, comeFromNotification
         * and readOnly under the keys above.
         */
        fun newInstance(
            taskId: String,
            readOnly: Boolean = false,
            comeFromNotification: Boolean = false
        ): TasksDetailsFragment {
            val fragment = TasksDetailsFragment()

            val args = Bundle()
            args.putString(TASK_ID, taskId)
            args.putBoolean(COME_FROM_NOTIFICATION, comeFromNotification)
            args.putBoolean(READONLY, readOnly)

            fragment.arguments = args

            return fragment
        }
    }
}
