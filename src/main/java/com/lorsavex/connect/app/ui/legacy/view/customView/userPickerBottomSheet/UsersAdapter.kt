/*
 * Shows User rows through ListAdapter, which compares each submitted list using UserDiffCallback.
 * Each row binds its User into the item layout with data binding. A tap flips the row's checkbox
 * and calls onItemClicked with that user. It then asks every row to rebind.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.databinding.ItemUsersBinding

class UsersAdapter(
    var onItemClicked: ((user: User) -> Unit)? = null,
) : ListAdapter<User, UsersAdapter.UsersViewHolder>(UserDiffCallback()) {

    override fun onBindViewHolder(holder: UsersViewHolder, position: Int) {
        val user = currentList[position]
        holder.bind(user)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsersViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_users, parent, false)
        return UsersViewHolder(view)
    }

    inner class UsersViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemUsersBinding.bind(view)

        fun bind(
            user: User,

        ) {
            binding.user = user

            itemView.setOnClickListener {
                // The checkbox shows the negated selected flag at once, before onItemClicked runs.
                binding.checkBox.isChecked = !user.selected
                onItemClicked?.invoke(user)
                // Rebinds rows 0 through currentList.size - 1, so every row redraws from its
                // current User, not only the tapped one.
                notifyItemRangeChanged(0,currentList.size)
            }
        }
    }
}

/** Users are the same row when their ids match, and unchanged when equal and equally selected. */
class UserDiffCallback : DiffUtil.ItemCallback<User>() {
    override fun areItemsTheSame(oldItem: User, newItem: User): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: User, newItem: User): Boolean =
        oldItem == newItem && oldItem.selected == newItem.selected
}
