/*
 * Displays a checklist's subtasks as RecyclerView rows, each with a title, a completion icon, an
 * optional due date and an optional assignee avatar. onCreateViewHolder inflates a data-bound row,
 * and onBindViewHolder fills it from subtasks. Which controls are visible depends on readOnly and
 * on whether the subtask has a due date or an assignee. In edit mode, taps on the row's controls
 * are passed to the nullable callback properties along with the subtask and, for some, the owning
 * checklist; the adapter itself never changes the data. updateList replaces the list contents and
 * redraws every row.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.databinding.ItemChecklistBinding
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.CheckList
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTask
import com.bumptech.glide.Glide
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each callback is optional, and a null one turns its tap into a no-op. Listeners are attached
 * only when readOnly is false.
 */
class CheckListAdapter(
        context: Context,
        checkList: CheckList,
        var readOnly: Boolean,
        values: MutableList<SubTask>,
        var onItemDeleted: ((CheckList, SubTask, View) -> Unit)? = null,
        var onTaskCompleted: ((SubTask, View) -> Unit)? = null,
        var onTaskCalendar: ((CheckList, SubTask, View) -> Unit)? = null,
        var onTaskAssignee: ((SubTask, View) -> Unit)? = null,
        var onTaskUpdate: ((CheckList, SubTask, View) -> Unit)? = null
) :

        RecyclerView.Adapter<CheckListAdapter.CheckListViewHolder>() {

    var mContext: Context = context
    /**
     * This is the same list object passed in as values, so updateList also changes the caller's
     * list. If updateList is given this very list, clear empties it before addAll runs, which
     * leaves no rows.
     */
    var subtasks: MutableList<SubTask> = values
    var checklist: CheckList = checkList

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: CheckListViewHolder, position: Int) {
        val task: SubTask = subtasks[position]
        holder.binding.title.text = task?.name

        if (task?.dueDate != null && task?.dueDate != "") {
            // The stored string must match this English pattern, or parse throws ParseException,
            // which nothing here catches. The parsed date is shown as day then month on two lines,
            // so day 5 in March becomes "5\nMar".
            val formatter: DateFormat = SimpleDateFormat("MMM dd, yyyy HH:mm:ss", Locale.ENGLISH)
            val date: Date = formatter.parse(task?.dueDate)
            val displayValue = SimpleDateFormat("d MMM", Locale.getDefault()).format(date).replace(" ", "\n")
            // Text is set only when a due date exists. Rows without one hide dueDateTv in both
            // modes, so text left over from a recycled row stays out of view.
            holder.binding.dueDateTv.setText(displayValue)
        }

        if (task?.assignee != null) {
            // Glide shows the placeholder while loading and gives up after 6000 ms. Rows without
            // an assignee hide this view rather than clearing its image.
            Glide.with(mContext)
                    .load(task?.assignee?.profile?.avatar?.thumb)
                    .timeout(6000)
                    .placeholder(R.drawable.v3_user_avatar)
                    .into(holder.binding.assignee)
        }

        // Comparing completed to true means a null value shows the outline icon.
        if (task != null && task.completed == true) {
            holder.binding.checkboxBtn.setImageDrawable(mContext.getDrawable(R.drawable.ic_checkmark_circle))
        } else {
            holder.binding.checkboxBtn.setImageDrawable(mContext.getDrawable(R.drawable.ic_checkmark_circle_outline))
        }

        if(readOnly){
            holder.binding.calendarBtn.visibility = View.GONE
            holder.binding.personBtn.visibility = View.GONE
            holder.binding.deleteBtn.visibility = View.GONE
            holder.binding.dueDateTv.visibility = if (task?.dueDate != null && task?.dueDate != "") View.VISIBLE else View.GONE
            holder.binding.assignee.visibility = if (task?.assignee != null) View.VISIBLE else View.GONE
        }else{
            // A set due date takes the calendar button's place, and both open the same calendar
            // callback.
            if (task?.dueDate != null && task?.dueDate != "") {
                holder.binding.dueDateTv.visibility = View.VISIBLE
                holder.binding.calendarBtn.visibility = View.GONE
            } else {
                holder.binding.dueDateTv.visibility = View.GONE
                holder.binding.calendarBtn.visibility = View.VISIBLE
            }

            val assignee = task?.assignee
            if (assignee == null) {
                holder.binding.assignee.visibility = View.GONE
                holder.binding.personBtn.visibility = View.VISIBLE
            } else {
                holder.binding.assignee.visibility = View.VISIBLE
                holder.binding.personBtn.visibility = View.GONE
            }

            // Delete fires on touch down and always consumes the event
            holder.binding.deleteBtn.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // checklist and task are captured at bind time, so every rebind points the
                        // listener at the row's current subtask.
                        onItemDeleted?.invoke(checklist, task, v)
                    }
                }
                true
            })

            // The icon is not toggled here; it changes only when the row is bound again with
            // updated data.
            holder.binding.checkboxBtn.setOnClickListener { v ->
                onTaskCompleted?.invoke(task, v)
            }

            holder.binding.calendarBtn.setOnClickListener { v ->
                onTaskCalendar?.invoke(checklist, task, v)
            }

            holder.binding.dueDateTv.setOnClickListener { v ->
                onTaskCalendar?.invoke(checklist, task, v)
            }

            holder.binding.personBtn.setOnClickListener { v ->
                onTaskAssignee?.invoke(task, v)
            }

            holder.binding.assignee.setOnClickListener { v ->
                onTaskAssignee?.invoke(task, v)
            }

            holder.binding.title.setOnClickListener { v ->
                onTaskUpdate?.invoke(checklist, task, v)
            }
        }
    }

    // Creates a new view for a row item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckListAdapter.CheckListViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ItemChecklistBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_checklist, parent, false)
        return CheckListViewHolder(binding)
    }

    // Returns the size of dataset
    override fun getItemCount(): Int {
        return subtasks.size
    }

    /**
     * Copies the new items into the existing list, then notifyDataSetChanged rebinds every visible
     * row.
     */
    fun updateList(_checklists: MutableList<SubTask>){
        subtasks.clear()
        subtasks.addAll(_checklists)
        notifyDataSetChanged()
    }

    class CheckListViewHolder(val binding: ItemChecklistBinding) : RecyclerView.ViewHolder(binding.root)

}
