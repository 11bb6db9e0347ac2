/*
 * Function object that calls hideBottomSheet on the given ProfileTabFragment each time it is
 * invoked.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view

internal class HideBottomSheetAction(private val fragment: ProfileTabFragment) : () -> Unit {
    override fun invoke() = fragment.hideBottomSheet()
}
