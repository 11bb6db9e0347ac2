/*
 * Adapts a mutable list of Task objects to RecyclerView rows. Each row shows the task's data-bound
 * fields, a formatted app label, a priority chip resolved against the current TaskFilter, a
 * completed/total subtask count and an icon strip. Clicks are forwarded to three optional
 * callbacks that the host assigns. The host supplies new data and filters through updateList,
 * which refreshes every row.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.createPriorityChip
import com.lorsavex.connect.app.databinding.ItemTasksBinding
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskFilter
import java.util.Locale

class TasksAdapter(
    private var mList: MutableList<Task> = mutableListOf(),
    private val mContext: Context,
    var onItemClicked: ((Task, View) -> Unit)? = null,
    var onCheckBoxClicked: ((Task, Int, View) -> Unit)? = null,
    var onAdminOptClicked: ((Task) -> Unit)? = null
) : RecyclerView.Adapter<TasksAdapter.TasksViewHolder>() {

    /**
     * Read while binding, so a change only shows on rows bound after it; updateFilters does not
     * trigger a refresh by itself.
     */
    var tasksFilters: TaskFilter? = null

    class TasksViewHolder(val binding: ItemTasksBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TasksViewHolder {
        val binding = DataBindingUtil.inflate<ItemTasksBinding>(
            LayoutInflater.from(parent.context), R.layout.item_tasks, parent, false
        )
        return TasksViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: TasksViewHolder, position: Int) {
        holder.binding.task = mList[position]
        val item = mList[position]
        // Each row gets its own transition name from the task id, and the click passes cardView,
        // so the host can run a shared-element transition.
        holder.binding.cardView.transitionName = item.id.toString()
        holder.binding.root.setOnClickListener {
            onItemClicked?.invoke(item, holder.binding.cardView)
        }

        holder.binding.completedCheckbox.setOnClickListener {
            onCheckBoxClicked?.invoke(item, position, holder.binding.completedCheckbox)
        }

        // Null app gives empty text, which clears any label left over from a recycled row; see
        // getCaseReady for the formatting.
        holder.binding.categoryTv.text = item.app?.let { getCaseReady(it) } ?: ""

        if (!item.priority.isNullOrEmpty()) {
            holder.binding.chipGroup.visibility = View.VISIBLE
            // Recycled holders still hold the previous task's chip, so the group is emptied before
            // a chip is added.
            holder.binding.chipGroup.removeAllViews()
            val chip = createPriorityChip(
                mContext,
                tasksFilters?.priorities,
                item.priority
            )
            chip?.let {
                holder.binding.chipGroup.addView(chip)
            }
        }else{
            holder.binding.chipGroup.visibility = View.GONE
        }

        // Counts across every checklist: two checklists with 3 and 2 subtasks, 2 of them
        // completed, show "2/5". Null subtask nodes still add to the total.
        if(!item.checklists.isNullOrEmpty()){
            // Completed subtasks over all subtasks across every checklist
            var checkedCount = 0
            var totalCount = 0

            item.checklists!!.forEach { checklist ->
                checklist.subtasks?.nodes?.forEach { task ->
                    if(task?.completed == true){
                        checkedCount++
                    }
                    totalCount++
                }
            }

            holder.binding.tasksCount.text = "$checkedCount/$totalCount"
        }else{
            holder.binding.tasksCount.text = ""
        }

        holder.binding.adminOpt.setOnClickListener {
            onAdminOptClicked?.invoke(item)
        }

        // The strip is hidden only when attachments and checklists are both non-null and empty. If
        // either is null, the strip stays visible.
        if (item.commentCount == 0 && item.attachments?.isEmpty() == true && item.checklists?.isEmpty() == true && item.isPrivate == false) {
            holder.binding.iconsContent.visibility = View.GONE
        }else{
            holder.binding.iconsContent.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces underscores, lowercases, then uppercases the first letter, so "IN_PROGRESS" becomes
     * "In progress". Empty input returns empty.
     */
    fun getCaseReady(status: String): String {
        val lower = status.replace("_", " ").lowercase(Locale.getDefault())
        if (lower.isEmpty()) return lower
        return lower.first().toString().uppercase(Locale.ROOT) +
            lower.substring(1).lowercase(Locale.getDefault())
    }

    fun updateFilters(_tasksFilters: TaskFilter?) {
        this.tasksFilters = _tasksFilters
    }

    /**
     * Filters are set before notifyDataSetChanged so the rebound rows use the new priorities. The
     * list passed to the constructor is emptied and refilled in place.
     */
    fun updateList(_tasksList: List<Task>, _tasksFilters: TaskFilter?) {
        this.tasksFilters = _tasksFilters
        mList.clear()
        mList.addAll(_tasksList)
        notifyDataSetChanged()
    }
}
