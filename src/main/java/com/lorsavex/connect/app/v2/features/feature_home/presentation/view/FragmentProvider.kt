/*
 * Hands back the same fragment it was built with on every call.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
