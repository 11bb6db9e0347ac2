/*
 * Returns the same fragment, given at construction, each time it is invoked.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
