/*
 * Shows ChipData items as chips in a RecyclerView and reports taps to the caller. updateList
 * copies the given items into the private mList and redraws every row. onBindViewHolder sets each
 * chip's text and background, using the default chip colour when an item has no colour. It then
 * wires the chip's click to onItemClicked, passing the item and the chip view. The callback is
 * read when the tap happens, so it can be assigned after the adapter is built.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.chipPickerBottomSheet

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.ChipData
import com.lorsavex.connect.app.databinding.ItemChipsBinding

class ChipsAdapter(
    private val mList: MutableList<ChipData> = mutableListOf(),
    var onItemClicked: ((chip: ChipData, chipView: View) -> Unit)? = null,
) : RecyclerView.Adapter<ChipsAdapter.ChipsViewHolder>() {
    /**
     * Each onCreateViewHolder overwrites this, so it holds the binding of the most recently
     * created row.
     */
    var mBinding: ItemChipsBinding? = null
    class ChipsViewHolder(val binding: ItemChipsBinding) : RecyclerView.ViewHolder(binding.root)

    var chipsList : List<ChipData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.item_chips, parent, false
        )
        return ChipsViewHolder(mBinding!!)
    }

    override fun onBindViewHolder(holder: ChipsViewHolder, position: Int) {
        val item = mList[position]
        val chipDefaultColors = holder.itemView.context.getColor(R.color.default_chip_color)
        holder.binding.chip.apply {
            this.text = item.name

            this.chipBackgroundColor = item.colour?: ColorStateList.valueOf(chipDefaultColors)
        }
        // A recycled holder gets a new listener on every bind, so a tap reports the item that was
        // bound last.
        holder.binding.chip.setOnClickListener {
            onItemClicked?.invoke(item,holder.binding.chip)
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun updateList(_chipsList: List<ChipData>, filter: CharSequence? = "") {
        chipsList = _chipsList

        mList.clear()
        // The items are copied, so later changes to the caller's list do not appear until
        // updateList is called again.
        mList.addAll(chipsList)

        notifyDataSetChanged()

    }
}
