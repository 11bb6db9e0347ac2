/*
 * Shows predefined answers as a numbered list that the user can reorder by dragging. Each row's
 * number comes from its position and its text from the answer, and each drag step swaps two
 * entries in the answers list itself, so whoever holds that list sees the new order.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.GraphQlQueryMyLorsavexDynamicFormsPackUserQuery

import java.util.Collections

class Qt11Adapter : RecyclerView.Adapter<Qt11Adapter.ViewHolder>,
    DragAndDropCallback.OnItemMoveListener {
    private var mContext: Context? = null
    var answers: List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedAnswer1>? = null

    /**
     * Leaves context and answers null, so getItemCount reports 0 until answers is assigned.
     */
    constructor() : super() {}
    constructor(
        context: Context,
        answers: List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedAnswer1>
    ) {
        this.mContext = context
        this.answers = answers
    }

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var answerOrder: TextView? = null
        var answerText: TextView? = null

        init {
            answerOrder = this.itemView.findViewById(R.id.answer_order)
            answerText = this.itemView.findViewById(R.id.answer_text)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The number depends only on the position, not on the answer, so the first row always
        // shows "1" whichever answer sits there.
        holder.answerOrder?.text = ((position + 1).toString())
        holder.answerText?.text = (answers?.get(position)?.text() ?: "")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.qt_11_answer_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return answers?.size ?: 0
    }

    /**
     * Exchanges only the two given positions; for example, moving from 2 to 3 swaps items 2 and 3.
     * Both rows are rebound after the move because their numbers depend on position, and
     * notifyItemMoved alone would leave the old numbers showing.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(answers, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        notifyItemChanged(fromPosition)
        notifyItemChanged(toPosition)
        return true
    }
}
