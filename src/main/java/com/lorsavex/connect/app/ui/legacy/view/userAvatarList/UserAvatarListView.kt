/*
 * Shows avatars for up to four users and, when there are more than four, a label giving the count
 * of the rest. Callers hand a list to setUserList, which sets each avatar slot's visibility from
 * the list size, fills in the overflow label, and then has Glide load each of the first four
 * users' thumbnails into the matching slot.
 */
package com.lorsavex.connect.app.ui.legacy.view.userAvatarList

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.databinding.UserAvatarListViewBinding
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class UserAvatarListView @JvmOverloads constructor(
  ctx: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attributeSet, defStyleAttr) {

  /**
   * Inflating with this view as parent and attach set to true makes the layout's views children of
   * this ConstraintLayout.
   */
  private val mBinding: UserAvatarListViewBinding = UserAvatarListViewBinding.inflate(
    LayoutInflater.from(context),
    this, true
  )

  /**
   * Any index above 2 maps to avatar4, and setUserList only passes 0 to 3.
   */
  private fun getImageView(index: Int): CircleImageView {
    return when (index) {
      0 -> mBinding.avatar1
      1 -> mBinding.avatar2
      2 -> mBinding.avatar3
      else -> mBinding.avatar4
    }
  }

  fun setUserList(users: List<User>?) {
    // A null list counts as zero, which hides the whole parent view.
    var count = users?.size ?: 0
    mBinding.parentview.visibility = if (count == 0) {
      View.GONE
    } else {
      View.VISIBLE
    }

    mBinding.avatar1.visibility = if (count > 0) {
      View.VISIBLE
    } else {
      View.GONE
    }
    mBinding.avatar2.visibility = if (count > 1) {
      View.VISIBLE
    } else {
      View.GONE
    }
    mBinding.avatar3.visibility = if (count > 2) {
      View.VISIBLE
    } else {
      View.GONE
    }
    mBinding.avatar4.visibility = if (count > 3) {
      View.VISIBLE
    } else {
      View.GONE
    }
    // The container follows the same rule as avatar4 itself.
    mBinding.avatar4Container.visibility = if (count > 3) {
      View.VISIBLE
    } else {
      View.GONE
    }

    mBinding.morePeopleTyping.visibility = if (count > 4) {
      View.VISIBLE
    } else {
      View.GONE
    }

    if (count > 4) {
      // With seven users, for example, the label is filled with 3.
      val countString = count - 4
      mBinding.morePeopleTypingLabel.text = context.getString(R.string.more_users, countString)
    }

    // Only the first four users get an avatar image
    var index = 0
    users?.forEach {
      // The index keeps counting past 3, but only the first four users are loaded.
      if (index <= 3) {
        Glide.with(this)
          .load(it.profile?.avatar?.thumb).timeout(6000)
          .placeholder(R.drawable.v3_user_avatar)
          .into(getImageView(index))
      }
      ++index
    }
  }
}
