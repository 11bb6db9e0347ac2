/*
 * Lets the user drag subtasks within a checklist and saves only the net move. onMove moves the row
 * on screen, keeps the first start position and updates the latest target. On release, clearView
 * sends dragFrom and dragTo to the view model if they differ, then resets the state. Swiping is
 * off because the swipe flags are zero.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view.adapters.CheckListAdapter

class SimpleItemTouchCallback(private val fragment: TasksDetailsFragment) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0
) {

    /**
     * The adapter of the list being dragged; its place in the fragment's adapter list selects the
     * checklist.
     */
    var adapterSelectedObj: CheckListAdapter? = null

    /**
     * A value of -1 means no drag is in progress.
     */
    var dragFrom = -1
    var dragTo = -1

    private fun reallyMoved(from: Int, to: Int) {
        // Retrieve current checklist
        var checklist = 0
        for (adapter in fragment.checklistsAdapterList) {
            if(adapter == adapterSelectedObj){
                break
            }
            checklist++
        }
        // The subtask is read at its original position: dragging row 2 to row 0 sends nodes[2]
        // with from 2 and to 0.
        fragment.viewModel.orderSubtask(fragment.task!!, fragment.task!!.checklists!![checklist]!!, fragment.task!!.checklists!![checklist]!!.subtasks!!.nodes!![from], from, to)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // not used
    }

    override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
        val fromPos = from.adapterPosition
        val toPos = to.adapterPosition
        // Only the first onMove of a drag sets dragFrom, and later steps only move dragTo, so
        // moves 1→2 then 2→3 are saved as 1 to 3.
        if (dragFrom == -1) {
            dragFrom = fromPos
        }
        dragTo = toPos

        val adapter = recyclerView.adapter as CheckListAdapter
        val fromId = from.adapterPosition
        val toId = to.adapterPosition
        adapterSelectedObj = adapter
        // Only the view is told about the move here; the view model is called once the drag ends.
        adapter.notifyItemMoved(fromId, toId)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if(actionState == ItemTouchHelper.ACTION_STATE_DRAG)
            viewHolder?.itemView?.alpha = 0.5F
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1f

        // A row dropped back where it started (dragFrom equals dragTo) sends nothing.
        if (dragFrom != -1 && dragTo != -1 && dragFrom != dragTo) {
            reallyMoved(dragFrom, dragTo)
        }
        // Both positions go back to -1 so the next drag starts fresh.
        dragTo = -1
        dragFrom = dragTo

        adapterSelectedObj = null
    }
}
