/*
 * LinearLayout that inflates its users-list layout into itself when constructed. It exposes the
 * binding so callers can attach an adapter and listeners to the inner RecyclerView.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsavex.connect.app.databinding.UsersListViewBinding

class UsersList @JvmOverloads constructor(
    ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(ctx, attributeSet, defStyleAttr) {

    var mBinding: UsersListViewBinding? = null


    init {
        mBinding = UsersListViewBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )

    }

    /**
     * Sets a vertical LinearLayoutManager together with the adapter. If mBinding is null, neither
     * is set.
     */
    fun setUsersListAdapter(adapter: UsersAdapter) {
        mBinding?.usersList?.layoutManager = LinearLayoutManager(context)
        mBinding?.usersList?.adapter = adapter
    }

}
