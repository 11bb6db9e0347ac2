/*
 * Returns the same fragment it was built with on every call.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.fragment.app.Fragment

class MomentsListFragmentFragmentProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
