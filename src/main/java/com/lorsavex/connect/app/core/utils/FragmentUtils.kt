/*
 * Shows a fragment in the main_content container and adds the swap to the back stack, so Back
 * restores the previous fragment. Both helpers do nothing when the FragmentManager is null. They
 * differ only in which animation slot holds the slide.
 */
package com.lorsavex.connect.app.core.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorsavex.connect.app.R

object FragmentUtils {
    fun backWithAnimation(
        fragmentManager: FragmentManager?,
        fragment: Fragment,
        tag: String? = null
    ) {
        fragmentManager?.apply {
            beginTransaction().apply {
                // The arguments are enter, exit, popEnter and popExit, and 0 means no animation.
                // Only the outgoing fragment slides out to the left.
                setCustomAnimations(
                    0, R.anim.slide_out_left_transition, 0, 0
                )
                replace(R.id.main_content, fragment, tag)
                // The back stack entry has no name, so a plain Back press undoes this replace.
                addToBackStack(null)
                commit()
            }
        }
    }

    fun replaceFragmentWithAnimation(fragmentManager: FragmentManager?, fragment: Fragment, tag: String? = null){
        fragmentManager?.apply {
            beginTransaction().apply {
                // Only the incoming fragment slides in from the right. Popping it back plays no
                // animation.
                setCustomAnimations(
                    R.anim.slide_in_right_transition, 0,
                    0, 0
                )
                replace(R.id.main_content,fragment,tag)
                addToBackStack(null)
                commit()
            }
        }
    }
}
